// Stand-in for the ad network's SDK, which this build cannot reach: it never fills an ad and sends nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
