/*
 * Plays the launcher: it gets the package's launch intent, builds that activity and idles 2000 ms
 * of virtual time. It then builds whatever that first screen started and prints the new screen's
 * class name and the label of each section button. Both steps go through launch, which turns an
 * intent into a built activity.
 */
package erica.curse.learngitlab;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command. Robolectric plays Android's host: it launches the
 * manifest's launcher activity, lets the splash's 2000 ms pass and prints the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The splash's delay; after it, the splash has started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Activity screen = launch(shadowOf(splash).getNextStartedActivity());
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (int id : new int[] {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5}) {
            ViewGroup button = screen.findViewById(id);
            // Each button is a layout whose first child is the label TextView.
            System.out.println("  [" + ((TextView) button.getChildAt(0)).getText() + "]");
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        // The class comes from the intent's component by reflection; a class that isn't an
        // Activity throws ClassCastException.
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Passing the intent lets its extras reach the screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
