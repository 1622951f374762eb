/*
 * Start-up splash. When online it shows the splash layout full-screen and, after
 * DELAY_IN_MILLISECONDS (2000 ms), starts Home_Activity and finishes itself. When offline it shows
 * only CheckInternet's dialog, and Retry relaunches this activity once a connection exists.
 */
package erica.curse.learngitlab;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class Splash_Screen extends AppCompatActivity {
    int DELAY_IN_MILLISECONDS =2000;
    Context context=this;
CheckInternet chk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chk = new CheckInternet();
        // The full-screen window flag hides the status bar for the splash.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (!chk.isConnected(context)) {
            chk.buildDialog(context).show();

        }  else {
            setContentView(R.layout.activity_splash_screen);

            pauseForSomeTime();

            }

    }




    private void pauseForSomeTime() {

        //this will pause our splash with some time then redirect to the home page
        Handler mHandler = new Handler();
        // new Handler() binds to the looper of onCreate's thread, the main thread, so sendUser
        // runs on the UI thread 2000 ms later.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                sendUser();
            }

        }, DELAY_IN_MILLISECONDS);
    }

    // take user to the home page and close the splash
    private void sendUser() {

            Intent myIntent = new Intent(Splash_Screen.this,
                    Home_Activity.class);
            startActivity(myIntent);


        // Finishing removes the splash from the back stack, so back from the home screen does not
        // return to it.
        finish();

    }
}
