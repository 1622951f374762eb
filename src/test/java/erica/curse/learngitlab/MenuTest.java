/*
 * Robolectric tests of the options menu on three screens. choose lets the screen fill a RoboMenu,
 * selects one item and returns the intent that selection started, which each test takes apart.
 * Rate is tried twice. The second time, activity starts are checked against the package manager,
 * so the store app's link fails and the web page is used instead.
 */
package erica.curse.learngitlab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/** The options menu's Rate, Share and More apps. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private static final String STORE = "play.google.com/store/apps/details?id=erica.curse.learngitlab";

    @Test
    public void rateOpensTheStorePage() {
        Intent started = choose(Robolectric.buildActivity(Home_Activity.class).setup().get(), R.id.mnurate);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=erica.curse.learngitlab", started.getDataString());
        // Only these three flags must be set; the mask ignores any others.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        assertEquals(flags, started.getFlags() & flags);
    }

    @Test
    public void rateWithNoStoreAppOpensTheWebStorePage() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // With activity checking on, starting an intent that nothing resolves throws. Here only
        // the http store URL resolves, to a dummy browser, so the market: link fails and Rate
        // falls back to the web page.
        shadowOf(home.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(home.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + STORE)), browser);
        assertEquals("http://" + STORE, choose(home, R.id.mnurate).getDataString());
    }

    @Test
    public void shareSendsTheTextWithTheStoreLink() {
        Intent list = new Intent().putExtra("otherbtn", "btn1");
        Intent chooser = choose(Robolectric.buildActivity(Tutorial_List.class, list).setup().get(), R.id.mnushare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Share this App", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed: a blank line, then the https store link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\nhttps://" + STORE));
    }

    @Test
    public void moreAppsOpensThePublisherSearch() {
        Intent page = new Intent().putExtra("otherbtn", "btn1").putExtra("position", 0);
        Intent started = choose(Robolectric.buildActivity(Tutorial_Detail.class, page).setup().get(), R.id.mnuview);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/search?q=pub:Example Studio", started.getDataString());
    }

    /** Fills a menu through the screen's own onCreateOptionsMenu and picks one of its items. */
    private static Intent choose(AppCompatActivity screen, int item) {
        Menu menu = new RoboMenu(screen);
        // The screen fills the menu itself, so the items and ids match what it really offers.
        screen.onCreateOptionsMenu(menu);
        screen.onOptionsItemSelected(menu.findItem(item));
        // Takes the next started intent off the shadow's queue; this is null if the item started
        // nothing.
        return shadowOf(screen).getNextStartedActivity();
    }
}
