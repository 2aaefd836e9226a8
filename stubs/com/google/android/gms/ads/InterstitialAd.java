/*
 * Stand-in for the Google Mobile Ads interstitial ad (an ad service, not rebuilt here):
 * loadAd marks the ad ready, show uses it up and logs that it was shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("GoogleAds", "interstitial shown: " + adUnitId);
        }
    }
}
