/*
 * Shows one tutorial page from the app's bundled HTML assets in a WebView, with a banner ad and an
 * interstitial ad. onCreate checks connectivity first. Offline, it shows only CheckInternet's
 * dialog. Online, allocatememory sets up both ads and the WebView, then getIntentFromActivity
 * picks the page from the "otherbtn" and "position" extras. The interstitial, once loaded, is
 * shown when the activity stops, and both ads are destroyed in onDestroy. The options menu matches
 * Home_Activity's: rate, share and view publisher listing.
 */
package erica.curse.learngitlab;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Tutorial_Detail extends AppCompatActivity {
    AdView adView3;
    /**
     * Holds "btn1" to "btn5" from the intent; it selects the section.
     */
    String Intentdata1;
    /**
     * Zero-based row index from the intent; it selects the page within the section.
     */
    int position;
    int pp;
    WebView webviewdetail;
    Context context=this;
    CheckInternet chk;
    Intent AutomaticIntent;
    /**
     * The simple class name, used as the tag for the ad callback logs.
     */
    private final String TAG = Tutorial_Detail.class.getSimpleName();
    private InterstitialAd interstitialAd;
    public static boolean isAdLoadedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // The SDK is initialized before allocatememory creates the ad objects.
            AudienceNetworkAds.initialize(this);
            chk = new CheckInternet();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Offline path: allocatememory never runs, so interstitialAd, adView3 and
            // webviewdetail stay null. onStop and onDestroy check for this.
            if (!chk.isConnected(context)) {

                chk.buildDialog(context).show();
            } else {
                // The layout must be set before allocatememory, which looks up banner_container1
                // and webviewdetail in it.
                setContentView(R.layout.activity_tutorial__detail);
                allocatememory();
                loadADS();
                // Runs after allocatememory because it loads the page into webviewdetail, which is
                // found there.
                getIntentFromActivity();
            }
    }

    /**
     * Called whenever the activity is no longer visible, for example when going back to the list
     * or leaving the app. A loaded interstitial is therefore shown at that moment.
     */
    @Override
    protected void onStop() {
        // the ad is only created when a connection was available
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // Show the ad
            interstitialAd.show();
        }
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // Both ad objects are null when onCreate took the offline branch.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView3 != null) {
            adView3.destroy();
        }
        super.onDestroy();
    }

    private void allocatememory() {

        // The interstitial and banner placement ids come from the R.string.fullscreenId and
        // R.string.BannerID resources.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fullscreenId));
        adView3 = new AdView(this, getResources().getString(R.string.BannerID), AdSize.BANNER_HEIGHT_50);

        // Every callback only logs. When the ad appears is decided solely by isAdLoaded in onStop.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd();
        // The layout must contain banner_container1, or adContainer is null.
        LinearLayout adContainer = findViewById(R.id.banner_container1);
        adContainer.addView(adView3);
        adView3.loadAd();
        // The listener is attached before the final loadAd, so that load's outcome reaches the
        // logging callbacks.
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
        webviewdetail = findViewById(R.id.webviewdetail);
        WebSettings webSettings = webviewdetail.getSettings();
        // Enables built-in pinch zoom, and enables JavaScript so scripts in the loaded pages can
        // run.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // Resolves to the nested WebViewClient declared below, which shadows the android.webkit
        // name. Setting any client keeps navigation inside this WebView.
        webviewdetail.setWebViewClient(new WebViewClient());


    }

    private void loadADS() {


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same mymenu resource and the same three handlers as Home_Activity.
        MenuInflater inflater = this.getMenuInflater();
       inflater.inflate(R.menu.mymenu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mnurate:
                // Rate: tries the market: scheme first and falls back to the store's web page when
                // no app handles it.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id="
                                    +  context.getPackageName())));
                }
                break;
            case R.id.mnushare:
                // Share text ends with a store link built from the runtime package name.
                String shareBody ="GitLab is great way to manage git repositories on centralized server. GitLab gives you complete control over your repositories or projects. \n\nhttps://play.google.com/store/apps/details?id=" +  context.getPackageName();
                AutomaticIntent = new Intent(Intent.ACTION_SEND);
                AutomaticIntent.setType("text/plain");
                AutomaticIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                AutomaticIntent.putExtra(Intent.EXTRA_SUBJECT, "Share this App");
                startActivity(Intent.createChooser(AutomaticIntent, "Share"));
                break;
            case R.id.mnuview:
                Uri uri1 = Uri.parse("https://play.google.com/store/search?q=pub:Example Studio");
                Intent goToMarket1 = new Intent(Intent.ACTION_VIEW, uri1);
                goToMarket1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    // Without a handler, the catch retries with a plain VIEW intent for the same
                    // address, without the task flags.
                    startActivity(goToMarket1);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/search?q=pub:Example Studio")));
                }
                break;

        }
        // Handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }
    private void getIntentFromActivity() {

        // Requires non-null extras and an "otherbtn" string: a null string makes the switch below
        // throw NullPointerException. A missing "position" reads as 0.
        Intentdata1 = getIntent().getExtras().getString("otherbtn");
        position = getIntent().getExtras().getInt("position");
        // Stays -1 when otherbtn is not one of btn1 to btn5; the second switch then loads nothing
        // and the WebView stays blank.
        int section = -1;
        switch (Intentdata1) {
            case "btn1":
                section = 0;
                break;
            case "btn2":
                section = 1;
                break;
            case "btn3":
                section = 2;
                break;
            case "btn4":
                section = 3;
                break;
            case "btn5":
                section = 4;
                break;

        }
        // The asset name is the two-digit section, an underscore, then the position. For example,
        // otherbtn "btn3" with position 2 gives section 2 and loads 02_2.html.
        switch (section) {
            case 0:
                // Section 0 accepts positions 0 to 9. In every section, a position outside its
                // range matches no case and loads nothing.
                switch (position) {
                    case 0:
                        webviewdetail.loadUrl("file:///android_asset/00_0.html");
                        break;
                    case 1:
                        webviewdetail.loadUrl("file:///android_asset/00_1.html");
                        break;
                    case 2:
                        webviewdetail.loadUrl("file:///android_asset/00_2.html");
                        break;
                    case 3:
                        webviewdetail.loadUrl("file:///android_asset/00_3.html");
                        break;
                    case 4:
                        webviewdetail.loadUrl("file:///android_asset/00_4.html");
                        break;
                    case 5:
                        webviewdetail.loadUrl("file:///android_asset/00_5.html");
                        break;
                    case 6:
                        webviewdetail.loadUrl("file:///android_asset/00_6.html");
                        break;
                    case 7:
                        webviewdetail.loadUrl("file:///android_asset/00_7.html");
                        break;
                    case 8:
                        webviewdetail.loadUrl("file:///android_asset/00_8.html");
                        break;
                    case 9:
                        webviewdetail.loadUrl("file:///android_asset/00_9.html");
                        break;
                }
                break;
            case 1:
                // Section 1 accepts positions 0 to 3.
                switch (position) {
                    case 0:
                        webviewdetail.loadUrl("file:///android_asset/01_0.html");
                        break;
                    case 1:
                        webviewdetail.loadUrl("file:///android_asset/01_1.html");
                        break;
                    case 2:
                        webviewdetail.loadUrl("file:///android_asset/01_2.html");
                        break;
                    case 3:
                        webviewdetail.loadUrl("file:///android_asset/01_3.html");
                        break;

                }
                break;
            case 2:
                // Section 2 accepts positions 0 to 4.
                switch (position) {
                    case 0:
                        webviewdetail.loadUrl("file:///android_asset/02_0.html");
                        break;
                    case 1:
                        webviewdetail.loadUrl("file:///android_asset/02_1.html");
                        break;
                    case 2:
                        webviewdetail.loadUrl("file:///android_asset/02_2.html");
                        break;
                    case 3:
                        webviewdetail.loadUrl("file:///android_asset/02_3.html");
                        break;
                    case 4:
                        webviewdetail.loadUrl("file:///android_asset/02_4.html");
                        break;

                }
                break;
            case 3:
                // Section 3 accepts positions 0 to 2.
                switch (position) {
                    case 0:
                        webviewdetail.loadUrl("file:///android_asset/03_0.html");
                        break;
                    case 1:
                        webviewdetail.loadUrl("file:///android_asset/03_1.html");
                        break;
                    case 2:
                        webviewdetail.loadUrl("file:///android_asset/03_2.html");
                        break;


                }
                break;
            case 4:
                // Section 4 accepts positions 0 to 7.
                switch (position) {
                    case 0:
                        webviewdetail.loadUrl("file:///android_asset/04_0.html");
                        break;
                    case 1:
                        webviewdetail.loadUrl("file:///android_asset/04_1.html");
                        break;
                    case 2:
                        webviewdetail.loadUrl("file:///android_asset/04_2.html");
                        break;
                    case 3:
                        webviewdetail.loadUrl("file:///android_asset/04_3.html");
                        break;
                    case 4:
                        webviewdetail.loadUrl("file:///android_asset/04_4.html");
                        break;
                    case 5:
                        webviewdetail.loadUrl("file:///android_asset/04_5.html");
                        break;
                    case 6:
                        webviewdetail.loadUrl("file:///android_asset/04_6.html");
                        break;
                    case 7:
                        webviewdetail.loadUrl("file:///android_asset/04_7.html");
                        break;

                }
                break;
        }
    }


    /**
     * Delegating to the superclass lets the WebView load each requested URL itself rather than
     * handing it to another app.
     */
    private class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

    }
}
