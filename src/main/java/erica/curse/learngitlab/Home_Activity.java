/*
 * Main menu screen. onCreate checks connectivity first; when offline it shows only the blocking
 * dialog from CheckInternet and wires no buttons or ads. When online it looks up five button
 * layouts, attaches a banner ad, and makes each button open Tutorial_List. Each button passes an
 * "otherbtn" extra, "btn1" to "btn5", the same key Tutorial_Detail reads to choose a section. The
 * options menu offers rating the app, sharing a text that ends with its store link, and viewing
 * the publisher's store listing. onDestroy releases the banner only if it was created.
 */
package erica.curse.learngitlab;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class Home_Activity extends AppCompatActivity {
    /**
     * The buttons are LinearLayouts, assigned only in the online branch of onCreate, so they stay
     * null when the device is offline.
     */
    LinearLayout btn1,btn2,btn3,btn4,btn5;
    AdView adView2;

    /**
     * Shared fields, overwritten on every button click or share action.
     */
    Intent SwitchIntent,AutomaticIntent;
    /**
     * Captures this activity, which CheckInternet's dialog later casts back to Activity for finish
     * and relaunch.
     */
    Context context=this;
    CheckInternet chk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_);
        // The Audience Network SDK is initialized before loadADS creates any AdView.
        AudienceNetworkAds.initialize(this);
        chk = new CheckInternet();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Offline: only the dialog is shown, and allocatememory, loadADS and setEvents are
        // skipped. This is why onDestroy null-checks adView2.
        if (!chk.isConnected(context)) {

            chk.buildDialog(context).show();
        } else {
            setContentView(R.layout.activity_home_);

            // Order matters: setEvents dereferences the buttons found here, so allocatememory must
            // run before it.
            allocatememory();
            loadADS();
            setEvents();



        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.mymenu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mnurate:
                // Rate: tries the market: scheme first. If no app handles it,
                // ActivityNotFoundException falls back to the store's web page for the same
                // runtime package name.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Opens the store in a new task of its own that is not kept in the back stack once
                // the user leaves it.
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
                // The link is built from the runtime package name, so it keeps matching the
                // installed app's id.
                String shareBody ="GitLab is great way to manage git repositories on centralized server. GitLab gives you complete control over your repositories or projects. \n\nhttps://play.google.com/store/apps/details?id=" +  context.getPackageName();
                AutomaticIntent = new Intent(Intent.ACTION_SEND);
                AutomaticIntent.setType("text/plain");
                AutomaticIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                AutomaticIntent.putExtra(Intent.EXTRA_SUBJECT, "Share this App");
                // createChooser shows the app picker on every share instead of using a saved
                // default.
                startActivity(Intent.createChooser(AutomaticIntent, "Share"));
                break;
            case R.id.mnuview:
                Uri uri1 = Uri.parse("https://play.google.com/store/search?q=pub:Example Studio");
                Intent goToMarket1 = new Intent(Intent.ACTION_VIEW, uri1);
                goToMarket1.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    // If no app handles the VIEW intent, the catch retries with a plain VIEW
                    // intent for the same address, without the task flags.
                    startActivity(goToMarket1);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/search?q=pub:Example Studio")));
                }
                break;

        }
        // Handled items also fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
    private void loadADS() {
        // Banner unit ID comes from R.string.BannerID at 50dp height. The layout must contain
        // banner_container2 or adContainer is null.
        adView2 = new AdView(this, getResources().getString(R.string.BannerID), AdSize.BANNER_HEIGHT_50);
        // loadAd fetches asynchronously after the view is attached to the container.
        LinearLayout adContainer = findViewById(R.id.banner_container2);
        adContainer.addView(adView2);
        adView2.loadAd();
    }

    private void allocatememory() {
        btn1=findViewById(R.id.btn1);
        btn2=findViewById(R.id.btn2);
        btn3=findViewById(R.id.btn3);
        btn4=findViewById(R.id.btn4);
        btn5=findViewById(R.id.btn5);

    }

    @Override
    protected void onDestroy() {
        // adView2 is null when onCreate took the offline branch.
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }
    private void setEvents() {

        // The five listeners differ only in the "otherbtn" value: for example, tapping btn3 starts
        // Tutorial_List with otherbtn set to "btn3".
        btn1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwitchIntent = new Intent(context,Tutorial_List.class);
                        SwitchIntent.putExtra("otherbtn", "btn1");
                        startActivity(SwitchIntent);

                    }
                });
        btn2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwitchIntent = new Intent(context,Tutorial_List.class);
                        SwitchIntent.putExtra("otherbtn", "btn2");
                        startActivity(SwitchIntent);

                    }
                });
        btn3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwitchIntent = new Intent(context,Tutorial_List.class);
                        SwitchIntent.putExtra("otherbtn", "btn3");
                        startActivity(SwitchIntent);

                    }
                });
        btn4.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwitchIntent = new Intent(context,Tutorial_List.class);
                        SwitchIntent.putExtra("otherbtn", "btn4");
                        startActivity(SwitchIntent);

                    }
                });
        btn5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SwitchIntent = new Intent(context,Tutorial_List.class);
                        SwitchIntent.putExtra("otherbtn", "btn5");
                        startActivity(SwitchIntent);
                    }
                });
    }


}
