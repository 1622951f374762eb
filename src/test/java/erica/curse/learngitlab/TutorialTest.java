/*
 * Robolectric tests of the tutorial path. Home's five buttons start Tutorial_List with otherbtn
 * set to btn1 through btn5. A tapped row starts Tutorial_Detail with the section and the row
 * position, and the page's WebView loads an asset. openList builds a list screen for one section,
 * and tap clicks a row and returns the intent it started. The last test walks every row of every
 * section and reads each loaded asset.
 */
package erica.curse.learngitlab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Home's sections open their lists, and each row opens its page. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {
    @Test
    public void eachSectionButtonOpensItsList() {
        Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};
        // Button i, counting from 0, must send section btn(i+1); for example, the first button
        // sends btn1.
        for (int i = 0; i < buttons.length; i++) {
            ViewGroup button = home.findViewById(buttons[i]);
            assertTrue(((TextView) button.getChildAt(0)).getText().length() > 0);
            button.performClick();
            // Taking the intent removes it from the queue, so each pass sees only its own click's
            // intent.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(Tutorial_List.class.getName(), started.getComponent().getClassName());
            assertEquals("btn" + (i + 1), started.getStringExtra("otherbtn"));
        }
    }

    @Test
    public void listShowsItsSectionAndOpensTheTappedRow() {
        Tutorial_List list = openList("btn3");
        ListView rows = list.findViewById(R.id.lsttutoriallist);
        // The btn3 list must show the issue array in the same order, checked row by row.
        String[] titles = list.getResources().getStringArray(R.array.issue);
        String[] shown = new String[rows.getCount()];
        for (int p = 0; p < shown.length; p++) {
            // A null convertView makes the adapter build each row fresh.
            TextView row = (TextView) rows.getAdapter().getView(p, null, rows);
            shown[p] = row.getText().toString();
        }
        assertArrayEquals(titles, shown);

        Intent started = tap(list, 2);
        assertEquals(Tutorial_Detail.class.getName(), started.getComponent().getClassName());
        assertEquals("btn3", started.getStringExtra("otherbtn"));
        // The default of -1 makes a missing position fail instead of matching row 0.
        assertEquals(2, started.getIntExtra("position", -1));
    }

    @Test
    public void pageLoadsItsAssetWithScriptsAndZoom() {
        Intent intent = new Intent().putExtra("otherbtn", "btn3").putExtra("position", 4);
        WebView web = Robolectric.buildActivity(Tutorial_Detail.class, intent).setup().get()
                .findViewById(R.id.webviewdetail);
        ShadowWebView shadow = shadowOf(web);
        // Section btn3, row 4 loads the asset 02_4.html.
        assertEquals("file:///android_asset/02_4.html", shadow.getLastLoadedUrl());
        WebSettings settings = web.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getBuiltInZoomControls());
        // The WebViewClient must be a class declared inside Tutorial_Detail.
        assertEquals(Tutorial_Detail.class, shadow.getWebViewClient().getClass().getEnclosingClass());
    }

    @Test
    public void everyRowOfEverySectionOpensAPageHeadedWithItsTitle() throws Exception {
        // Row counts of sections btn1 to btn5, 30 pages in all.
        int[] sizes = {10, 4, 5, 3, 8};
        for (int s = 0; s < sizes.length; s++) {
            Tutorial_List list = openList("btn" + (s + 1));
            ListView rows = list.findViewById(R.id.lsttutoriallist);
            assertEquals(sizes[s], rows.getCount());
            for (int p = 0; p < sizes[s]; p++) {
                Tutorial_Detail page = Robolectric.buildActivity(Tutorial_Detail.class, tap(list, p)).setup().get();
                String url = shadowOf((WebView) page.findViewById(R.id.webviewdetail)).getLastLoadedUrl();
                // Strips the asset URL prefix to get the path that AssetManager.open expects.
                try (InputStream in = page.getAssets().open(url.replace("file:///android_asset/", ""))) {
                    String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    // The page's h1 must equal the row's text exactly; the URL in the message
                    // names the failing page.
                    assertTrue(url, html.contains("<h1>" + rows.getItemAtPosition(p) + "</h1>"));
                }
            }
        }
    }

    private static Tutorial_List openList(String section) {
        return Robolectric.buildActivity(Tutorial_List.class, new Intent().putExtra("otherbtn", section))
                .setup().get();
    }

    private static Intent tap(Tutorial_List list, int position) {
        // Clicks through the ListView's item click handling, as a tap would.
        shadowOf((ListView) list.findViewById(R.id.lsttutoriallist)).performItemClick(position);
        return shadowOf(list).getNextStartedActivity();
    }
}
