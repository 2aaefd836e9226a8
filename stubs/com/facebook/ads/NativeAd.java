/*
 * Stand-in for the Facebook Audience Network native ad (an ad service, not rebuilt here):
 * loadAd marks the ad ready; NativeAdView renders it as a plain labelled view.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd {
    boolean loaded;

    public NativeAd(Context context, String placementId) {
    }

    public void loadAd() {
        loaded = true;
    }
}
