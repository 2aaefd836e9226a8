/*
 * On each tap, shows the full-screen ad shared through MainActivity.adsClass and credits
 * VIDEO_COINS. When no shared AdsClass exists yet, the tap only creates one and starts loading
 * both networks' ads, so no ad shows on that tap.
 */
package com.example.spc.earnmoneynew;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Watch video: a tap shows the shared full-screen ad and credits the coins watch_video_sub names.
 */
public class Watch_Video extends BaseActivity {
    static final int VIDEO_COINS = 20;
    ImageView back, watch;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The fullscreen flag is set before super.onCreate and setContentView, that is, before the
        // window's content is built.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_video);
        back = findViewById(R.id.back);
        watch = findViewById(R.id.watch);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.adsClass != null) {
                    MainActivity.adsClass.show_facebook_ad();
                } else {
                    MainActivity.adsClass = new AdsClass(Watch_Video.this);
                    MainActivity.adsClass.loadGoogleFullScreenAd();
                    MainActivity.adsClass.loadFacebookFullScreenAd();
                }
                // Coins are credited on every tap, whichever branch ran: with VIDEO_COINS at 20,
                // three taps add 60.
                reward_dialog(VIDEO_COINS);
            }
        });
    }
}
