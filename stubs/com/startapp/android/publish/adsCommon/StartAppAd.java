/*
 * Stand-in for the StartApp SDK's ad entry point (an ad service, not rebuilt here): no splash
 * ad is fetched or shown; showSplash only logs the splash that was asked for.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {
    private static boolean autoInterstitial = true;

    public StartAppAd(Context context) {
    }

    public static void disableAutoInterstitial() {
        autoInterstitial = false;
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.i("StartAppAd", "splash for " + config + ", auto interstitial " + autoInterstitial);
    }
}
