/*
 * Shows one section of tutorial titles as a list, chosen by the "otherbtn" string extra of the
 * launching intent, with a banner ad under it. On create, the activity first checks the
 * connection. If offline, it only shows a dialog and never sets up the layout. If online, it maps
 * the extra to a string-array resource, fills the list from it and loads the ad. Tapping a row
 * opens Tutorial_Detail with the same extra plus the row position. The options menu offers share,
 * rate and store links.
 */
package erica.curse.learngitlab;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class Tutorial_List extends AppCompatActivity {
    Intent AutomaticIntent;
    Context context=this;
    /**
     * Section key from the launching intent, such as "btn1". It is kept so that each row click can
     * pass it on unchanged.
     */
    String Intentdata;
    ListView lsttutoriallist;
    TutorialAdapter adapter;
    /**
     * Titles for the chosen section. It stays null when the key matches no case in
     * getdataResource.
     */
    String[] tutorialList;
    AdView adView;
    CheckInternet chk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        AudienceNetworkAds.initialize(this);
        chk=new CheckInternet();
        // When offline, the layout is never inflated and adView stays null. onDestroy relies on
        // that null check.
        if(!chk.isConnected(context))
        {
            chk.buildDialog(context).show();
        }else
        {
            setContentView(R.layout.activity_tutorial__list);
            // Must run before getdataResource, which switches on this value. A switch on a null
            // String throws NullPointerException.
            Intentdata=getIntent().getExtras().getString("otherbtn");
            // Order matters: allocatememory builds the adapter from tutorialList, which only
            // getdataResource fills.
            getdataResource();
            allocatememory();
            loadADS();
        }
    }
    private void loadADS() {
        // The placement ID comes from a string resource, so the banner unit can change without
        // touching this code.
        adView = new AdView(this, getResources().getString(R.string.BannerID),AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
    @Override
    protected void onDestroy() {
        // Null when onCreate took the offline branch, so the destroy call is skipped there.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.mnushare:
                String Details;
                Details = "GitLab is great way to manage git repositories on centralized server. GitLab gives you complete control over your repositories or projects. ";
                // The share text ends with a store link built from this app's package name.
                Details+="\n\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
                AutomaticIntent = new Intent(android.content.Intent.ACTION_SEND);
                AutomaticIntent.setType("text/plain");
                AutomaticIntent.putExtra(android.content.Intent.EXTRA_TEXT,Details);
                AutomaticIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Share this App");
                startActivity(Intent.createChooser(AutomaticIntent, "Share"));
                break;
            case R.id.mnurate:
                final Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
                final Intent goMarket = new Intent(Intent.ACTION_VIEW, marketUri);
                goMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The market: scheme needs a store app installed. Without one,
                // ActivityNotFoundException triggers the web URL fallback.
                try {
                    startActivity(goMarket);
                } catch (ActivityNotFoundException e) {
                    // No store app installed: open the store page in a browser
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
                break;
            case R.id.mnuview:
                final Uri marketmore = Uri.parse("https://play.google.com/store/search?q=pub:Sample Developer");
                final Intent gomarketmore = new Intent(Intent.ACTION_VIEW, marketmore);
                gomarketmore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(gomarketmore);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:Sample Developer")));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    private void getdataResource() {
        // Starts at -1 so an unknown key falls through the second switch with no match. That
        // leaves tutorialList unset.
        int section =-1;
        // Maps the key to an index in two steps: "btn3" gives section 2, which loads
        // R.array.issue. Only "btn1" to "btn5" are recognised.
        switch(Intentdata)
        {
            case "btn1":
                section =0;
                break;
            case "btn2":
                section =1;
                break;
            case "btn3":
                section =2;
                break;
            case "btn4":
                section =3;
                break;
            case "btn5":
                section =4;
                break;
        }
        switch (section) {
            case 0:
                tutorialList = getResources().getStringArray(R.array.basic);
                break;
            case 1:
                tutorialList = getResources().getStringArray(R.array.user);
                break;
            case 2:
                tutorialList = getResources().getStringArray(R.array.issue);
                break;
            case 3:
                tutorialList = getResources().getStringArray(R.array.instance);
                break;
            case 4:
                tutorialList = getResources().getStringArray(R.array.ci);
                break;
        }
    }
    private void allocatememory() {
        lsttutoriallist = findViewById(R.id.lsttutoriallist);
        // The adapter gets the array loaded by getdataResource; its row order defines the
        // positions passed on click.
        adapter = new TutorialAdapter(context,tutorialList);
        lsttutoriallist.setAdapter(adapter);
        lsttutoriallist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               Intent myIntent = new Intent(context, Tutorial_Detail.class);
               // Tutorial_Detail receives the same section key and the tapped index. For example,
               // the third row of "btn2" sends "btn2" and 2.
               myIntent.putExtra("otherbtn",Intentdata);
               myIntent.putExtra("position",position);
               startActivity(myIntent);
            }
        });
    }

}
