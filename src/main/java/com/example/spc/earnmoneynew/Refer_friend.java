/*
 * An activity that shows the user's referral code and shares it as text. onCreate goes
 * full-screen, shows or loads ads into ad_container, and then displays the stored "refer_code"
 * from Preferenc. If no code is stored yet, it uses a new six-character one from
 * create_randon_code, which also saves it so later launches show the same code. shareapp puts that
 * stored code between two string resources, appends a store link built from the package name, and
 * opens a chooser.
 */
package com.example.spc.earnmoneynew;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Refer_friend extends AppCompatActivity {

    private static final String ALPHA_NUMERIC_STRING = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    TextView refer_code;
    ImageView share_app,back;
    Preferenc preferenc;
    Typeface typeface;
    LinearLayout ad_container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The full-screen flag is set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_friend);

        preferenc = new Preferenc(this);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/referal_font.ttf");
        ad_container = findViewById(R.id.ad_container);
        // Same pattern as in the survey row: an existing AdsClass shows its full-screen ad,
        // otherwise one is created and loads its ads. The native ad goes into ad_container with
        // the same arguments in both branches.
        if(MainActivity.adsClass!=null){
            MainActivity.adsClass.show_facebook_ad();
            MainActivity.adsClass.loadFacebookNativeAds(this,ad_container,400);

        }else{
            MainActivity.adsClass = new AdsClass(this);
            MainActivity.adsClass.loadGoogleFullScreenAd();
            MainActivity.adsClass.loadFacebookFullScreenAd();
            MainActivity.adsClass.loadFacebookNativeAds(this,ad_container,400);

        }

        refer_code = findViewById(R.id.refer_code);
        share_app = findViewById(R.id.share_app);
        back = findViewById(R.id.back);

        // create_randon_code stores what it returns, so the generating branch runs until a code is
        // saved, and later launches take the else branch.
        if (preferenc.getString("refer_code").equals("") || preferenc.getString("refer_code").equals(null)) {
            refer_code.setText(create_randon_code(6));
        } else {
            refer_code.setText(preferenc.getString("refer_code"));
        }
        refer_code.setTypeface(typeface);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        share_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareapp();
            }
        });
    }

    /**
     * Runs length times, because the loop tests before the decrement. Each pick scales
     * Math.random() in [0, 1) by 36 and truncates it to an index from 0 to 35; for example 0.5
     * gives 18, which is 'S'. The result overwrites any stored "refer_code".
     */
    private String create_randon_code(int length) {
        StringBuilder builder = new StringBuilder();
        while (length-- != 0) {
            int character = (int) (Math.random() * ALPHA_NUMERIC_STRING.length());
            builder.append(ALPHA_NUMERIC_STRING.charAt(character));
        }
        preferenc.putString("refer_code", builder.toString());
        return builder.toString();
    }

    public void shareapp() {
        try {
            String string = getResources().getString(R.string.share_text);

            // The code is read back from preferences rather than from the text view, and single
            // spaces separate the three parts.
            string = string + " " + preferenc.getString("refer_code") + " " + getResources().getString(R.string.share_text1);

            Intent in = new Intent();
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.setAction(Intent.ACTION_SEND);
            // The store link is appended straight after share_text1, with no separator.
            in.putExtra(Intent.EXTRA_TEXT,
                    string + "https://play.google.com/store/apps/details?id="
                            + getPackageName());
            in.setType("text/plain");
            // The chooser lets the user pick the target app each time. Any exception while
            // building or starting the share is only printed.
            startActivity(Intent.createChooser(in,
                    getResources().getString(R.string.share_using)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
