/*
 * Reports whether the device has a usable network connection, and builds a modal dialog that holds
 * an activity until the connection returns. isConnected first requires an active network that is
 * connected or connecting. It then accepts that network only if the mobile or the Wi-Fi network
 * info is also up. The dialog's Retry button calls isConnected again and either shows a fresh
 * dialog or relaunches the calling activity. The Context given to buildDialog must be an Activity,
 * because both buttons cast it to one.
 */
package erica.curse.learngitlab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds no state, so each activity simply creates its own instance.
 */
public class CheckInternet {
    public CheckInternet(){

    }

    /**
     * Returns true only for an active mobile or Wi-Fi connection that is connected or connecting.
     * No active network, or an active network of any other type, gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
        NetworkInfo activenetwork = cm.getActiveNetworkInfo();

        if (activenetwork != null && activenetwork.isConnectedOrConnecting()) {

            // wifi network connection
            NetworkInfo wificheck = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            // mobile network connection
            NetworkInfo mobilecheck = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // if mobile network connection is open
            if (mobilecheck != null && mobilecheck.isConnectedOrConnecting()) {

                return true;

            } else if (wificheck != null && wificheck.isConnectedOrConnecting()) {

                return true;

            } else {
                // default false
                return false;
            }

        } else {

            return false;
        }
    }

    public AlertDialog buildDialog(final Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Connection");
        builder.setIcon(R.mipmap.logo);
        // Not cancelable, so back or a tap outside cannot dismiss it; Retry and Exit are the only
        // ways out.
        builder.setCancelable(false);


        builder.setMessage("Internet Connection is not available..");
        // Each Retry press while still offline shows a new dialog built by this same method, so
        // the user stays in this loop until isConnected succeeds.
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // retry internet connectivity

                if (!isConnected(c)) {
                    buildDialog(c).show();
                } else {
                    // Back online: starts a new instance of the caller's own activity class, with
                    // the extras it was opened with.
                    c.startActivity(new Intent(c,c.getClass()).putExtras(((Activity)c).getIntent()));
                }
            }
        });

        // cancel
        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {

            // Exit finishes the calling activity, which is why c must be an Activity.
            @Override
            public void onClick(DialogInterface dialog, int which) {
               ((Activity)c).finish();
            }
        });

        return builder.create();

    }
}
