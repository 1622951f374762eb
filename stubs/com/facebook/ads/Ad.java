// Stand-in for the ad network's SDK, which this build cannot reach: it never fills an ad and sends nothing.
package com.facebook.ads;

public interface Ad {
}
