// Stand-in for the ad network's SDK, which this build cannot reach: it never fills an ad and sends nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: loadAd shows nothing. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
