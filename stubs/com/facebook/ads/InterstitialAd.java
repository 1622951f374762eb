// Stand-in for the ad network's SDK, which this build cannot reach: it never fills an ad and sends nothing.
package com.facebook.ads;

import android.content.Context;

/** Never loads: loadAd tells the listener, through onError, that no ad is available. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad available"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }
}
