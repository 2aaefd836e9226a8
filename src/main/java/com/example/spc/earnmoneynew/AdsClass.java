package com.example.spc.earnmoneynew;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads and shows the full-screen ads of both networks and fills layouts with native ads.
 */
public class AdsClass {
    private static final String FACEBOOK_INTERSTITIAL_ID = "YOUR_PLACEMENT_ID";
    private static final String FACEBOOK_NATIVE_ID = "YOUR_NATIVE_PLACEMENT_ID";
    private static final String GOOGLE_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    private final Context context;
    private InterstitialAd facebookAd;
    private com.google.android.gms.ads.InterstitialAd googleAd;

    public AdsClass(Context context) {
        this.context = context;
    }

    public void loadFacebookFullScreenAd() {
        facebookAd = new InterstitialAd(context, FACEBOOK_INTERSTITIAL_ID);
        facebookAd.loadAd();
    }

    public void loadGoogleFullScreenAd() {
        googleAd = new com.google.android.gms.ads.InterstitialAd(context);
        googleAd.setAdUnitId(GOOGLE_INTERSTITIAL_ID);
        googleAd.loadAd(new AdRequest.Builder().build());
    }

    //Shows the Facebook ad where loaded, else the Google one, and loads the next
    public void show_facebook_ad() {
        if (facebookAd.isAdLoaded()) {
            facebookAd.show();
            facebookAd.loadAd();
        } else if (googleAd.isLoaded()) {
            googleAd.show();
            googleAd.loadAd(new AdRequest.Builder().build());
        }
    }

    //Puts a native ad of the given height into the layout
    public void loadFacebookNativeAds(Context context, LinearLayout layout, int height) {
        NativeAd nativeAd = new NativeAd(context, FACEBOOK_NATIVE_ID);
        nativeAd.loadAd();
        layout.removeAllViews();
        layout.addView(NativeAdView.render(context, nativeAd),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }
}
