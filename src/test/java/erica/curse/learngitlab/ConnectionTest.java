/*
 * Robolectric tests of the offline path and of CheckInternet's rules. goOffline runs before each
 * test: it keeps the shadow connectivity manager in network and the default active network in
 * online, then clears the active network, so every screen is built offline. The screen tests read
 * the latest alert dialog and press its buttons through click. The last test sets per-type network
 * info directly and calls isConnected after each change.
 */
package erica.curse.learngitlab;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.view.ViewGroup;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Offline, each screen shows only the No Connection dialog, with Retry and Exit. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {
    /**
     * Shadow of the app's connectivity manager; tests change what it reports between steps.
     */
    private ShadowConnectivityManager network;
    /**
     * The active network as it stood before goOffline, kept so a test can go back online.
     */
    private NetworkInfo online;

    @Before
    public void goOffline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        network = shadowOf(manager);
        online = manager.getActiveNetworkInfo();
        // This must happen before any screen is built, because the dialog is already showing right
        // after setup.
        network.setActiveNetworkInfo(null);
    }

    @Test
    public void offlineScreenShowsOnlyTheDialogAndExitFinishesIt() {
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        // The newest alert dialog shown so far, which is the screen's No Connection dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Connection", shadowOf(dialog).getTitle().toString());
        // Not cancelable, so only Retry or Exit closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        // The content view stays empty: offline, the screen's layout is never put in place.
        assertEquals(0, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        // Even after the splash's 2000 ms nothing starts, so the timed handoff does not happen
        // offline.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The negative button is Exit.
        click(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void retryStillOfflineShowsTheDialogAgain() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is Retry. While still offline, a fresh dialog replaces the first,
        // and assertNotSame tells the two apart.
        click(first, DialogInterface.BUTTON_POSITIVE);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void retryOnlineOpensTheSameListWithItsSection() {
        Intent opened = new Intent().putExtra("otherbtn", "btn3");
        Tutorial_List offline = Robolectric.buildActivity(Tutorial_List.class, opened).setup().get();
        // Going back online before Retry lets the retry pass the check.
        network.setActiveNetworkInfo(online);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);

        // Retry starts a new Tutorial_List that carries the section extra of the intent the screen
        // was opened with.
        Intent retried = shadowOf(offline).getNextStartedActivity();
        assertEquals(Tutorial_List.class.getName(), retried.getComponent().getClassName());
        assertEquals("btn3", retried.getStringExtra("otherbtn"));
        // Built online from the retried intent; section btn3 has 5 rows.
        Tutorial_List list = Robolectric.buildActivity(Tutorial_List.class, retried).setup().get();
        assertEquals(5, ((ListView) list.findViewById(R.id.lsttutoriallist)).getCount());
    }

    @Test
    public void connectedOnlyWithAnActiveNetworkAndMobileOrWifiUp() {
        CheckInternet check = new CheckInternet();
        Context context = RuntimeEnvironment.getApplication();
        // With the active network cleared in goOffline, the answer is false.
        assertFalse("no active network", check.isConnected(context));

        // An Ethernet active network that is up is not enough while mobile and Wi-Fi are both
        // down.
        network.setActiveNetworkInfo(info(ConnectivityManager.TYPE_ETHERNET, State.CONNECTED));
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, State.DISCONNECTED));
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, State.DISCONNECTED));
        assertFalse("neither mobile nor Wi-Fi", check.isConnected(context));

        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, State.CONNECTED));
        assertTrue("Wi-Fi", check.isConnected(context));

        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, State.DISCONNECTED));
        // Connecting counts: mobile still connecting gives true even with Wi-Fi down.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, State.CONNECTING));
        assertTrue("mobile connecting", check.isConnected(context));

        // If the active network itself is disconnected, the answer is false.
        network.setActiveNetworkInfo(info(ConnectivityManager.TYPE_MOBILE, State.DISCONNECTED));
        assertFalse("active network down", check.isConnected(context));
    }

    /**
     * Builds a NetworkInfo whose detailed state matches its coarse state. CONNECTED and CONNECTING
     * map to themselves and anything else maps to DISCONNECTED; subtype is 0 and the network is
     * marked available.
     */
    private static NetworkInfo info(int type, State state) {
        DetailedState detail = state == State.CONNECTED ? DetailedState.CONNECTED
                : state == State.CONNECTING ? DetailedState.CONNECTING : DetailedState.DISCONNECTED;
        return ShadowNetworkInfo.newInstance(detail, type, 0, true, state);
    }

    /**
     * Clicks, then drains the main looper. This makes the click's follow-up (a new dialog, a
     * started activity or the screen finishing) happen before the test asserts.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
