/*
 * Robolectric tests on the main looper, whose virtual clock moves only when a test idles it. The
 * splash test brackets the 2000 ms handoff by one millisecond on either side. The banner test
 * passes each screen to assertBanner along with that screen's own container id.
 */
package erica.curse.learngitlab;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash opens Home after 2000 ms, and each screen shows its banner. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void splashOpensHomeAfterItsDelayAndFinishes() {
        // Read before setup, so the deadline below counts from before the splash was created.
        long created = SystemClock.uptimeMillis();
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // Masks out just the fullscreen bit, so other window flags don't matter.
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Idles to 1 ms before the 2000 ms mark. If setup spent no virtual time this is exactly
        // 1999 ms, and by then nothing may have started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(created + 1999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The last millisecond reaches 2000 ms, after which Home must be started and the splash
        // must be finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Home_Activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachScreenHasItsBannerInItsContainer() {
        // One intent serves both tutorial screens: section btn1, row 0.
        Intent page = new Intent().putExtra("otherbtn", "btn1").putExtra("position", 0);
        assertBanner(Robolectric.buildActivity(Home_Activity.class).setup().get(), R.id.banner_container2);
        assertBanner(Robolectric.buildActivity(Tutorial_List.class, page).setup().get(), R.id.banner_container);
        assertBanner(Robolectric.buildActivity(Tutorial_Detail.class, page).setup().get(), R.id.banner_container1);
    }

    /**
     * The container needs exactly one child, and it must be an AdView. If the id is missing from
     * the layout, findViewById returns null and the count call throws.
     */
    private static void assertBanner(Activity screen, int container) {
        ViewGroup banner = screen.findViewById(container);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
