/*
 * Runs a daily captcha game. Each code shown is a random four-digit number, and every exact match
 * uses up one of a per-day allowance and earns 5 session points. The allowance is stored in
 * preferences under "captcha_limit". It is refilled to 25 when CheckSameDay reports false for
 * "captcha_date", and a "Sorry" dialog blocks play once it reaches zero. After five correct
 * answers the session total hits 25 and the input area is swapped for a transfer view. Its button
 * adds the points to the stored "reward_coins" balance and restarts the activity, so a fresh
 * session starts at zero points.
 */
package com.example.spc.earnmoneynew;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class Daily_Task extends BaseActivity {
    ImageView back, transfer_points, bt_submit;
    TextView total_coins_txt, total_points, captcha_text, total_captcha_left, total_point_transfer_txt;
    EditText captcha_edit_text;
    /**
     * The current code exactly as shown on screen, zero-padded; it is compared as text with what
     * the user typed.
     */
    String randomNumber;
    Preferenc preferenc;
    LinearLayout inflate_view;
    /**
     * total_point holds points earned in this activity instance only; captcha_limit mirrors the
     * stored daily allowance and is written back after each decrement.
     */
    int total_point = 0, total_coins, captcha_limit = 0;
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags are set before super.onCreate and setContentView so the fullscreen layout
        // applies from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_task);
        preferenc = new Preferenc(this);
        // The ad helper is a static field on MainActivity shared across screens; when it is
        // missing, this screen creates and preloads it instead of showing an ad.
        if (MainActivity.adsClass != null) {
            MainActivity.adsClass.show_facebook_ad();
        } else {
            MainActivity.adsClass = new AdsClass(this);
            MainActivity.adsClass.loadGoogleFullScreenAd();
            MainActivity.adsClass.loadFacebookFullScreenAd();
        }
        // When CheckSameDay reports false for "captcha_date" the allowance is refilled to 25;
        // otherwise the stored remaining count carries over from the earlier visit.
        boolean same_day = CheckSameDay("captcha_date");
        if (same_day == false) {
            preferenc.putInt("captcha_limit", 25);
        }
        captcha_limit = preferenc.getInt("captcha_limit", 0);
        // With no captcha left, the blocking dialog opens before the views are bound; it uses its
        // own layout and does not depend on them.
        if (captcha_limit <= 0) {
            display_dialog();
        }
        back = findViewById(R.id.back);
        total_points = findViewById(R.id.total_points);
        total_coins_txt = findViewById(R.id.total_coins_txt);
        inflate_view = findViewById(R.id.inflate_view);
        bt_submit = findViewById(R.id.bt_submit);
        total_captcha_left = findViewById(R.id.total_captcha_left);
        captcha_edit_text = findViewById(R.id.captcha_edit_text);
        captcha_text = findViewById(R.id.captcha_text);
        total_coins_txt.setText("Coins:" + String.valueOf(preferenc.getInt("reward_coins", 0)));
        total_captcha_left.setText("Captcha Left:" + String.valueOf(captcha_limit));
        // generate_captcha writes into captcha_text, so it must run after the view lookups above.
        generate_captcha();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is an exact string match that includes leading zeros: a drawn 42 is shown
                // as "0042", and typing "42" is rejected.
                if (randomNumber.equals(captcha_edit_text.getText().toString())) {
                    captcha_edit_text.setText("");
                    // A correct answer with no allowance left uses up nothing and reopens the
                    // blocking dialog instead.
                    if (captcha_limit > 0) {
                        captcha_limit = captcha_limit - 1;
                        preferenc.putInt("captcha_limit", captcha_limit);
                        total_captcha_left.setText("Captcha Left:" + String.valueOf(captcha_limit));
                        total_point = total_point + 5;
                        total_points.setText("Coins:" + String.valueOf(total_point));
                        // Points start at 0 and grow by 5, so this equality is reached on the
                        // fifth correct answer of a session: 5, 10, 15, 20, 25.
                        if (total_point == 25) {
                            inflate_view.removeAllViews();
                            bt_submit.setVisibility(View.GONE);

                            // Inflating with inflate_view as root attaches the transfer layout
                            // into it and returns that root, so the lookups below search inside
                            // the new content.
                            View view =LayoutInflater.from(getApplicationContext()).inflate(R.layout.transfer_point_view, inflate_view);
                            total_point_transfer_txt=view.findViewById(R.id.total_point_transfer_txt);
                            transfer_points=view.findViewById(R.id.transfer_points);
                            LinearLayout ad_preview=view.findViewById(R.id.ad_view);
                            if (MainActivity.adsClass!=null){
                                MainActivity.adsClass.loadFacebookNativeAds(Daily_Task.this,ad_preview,400);
                            } else {
                                MainActivity.adsClass=new AdsClass(Daily_Task.this);
                                MainActivity.adsClass.loadFacebookFullScreenAd();
                                MainActivity.adsClass.loadGoogleFullScreenAd();
                            }

                            total_point_transfer_txt.setText("Total Points:" + String.valueOf(total_point));

                            transfer_points.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A transfer needs a connection; offline it only shows a toast
                                    // and keeps the points unmoved.
                                    if (ConnectivityReceiver.isConnected()){
                                        if (total_point >= 25) {
                                            total_coins = preferenc.getInt("reward_coins", 0);
                                            // Adds the whole session total to the stored balance,
                                            // e.g. a balance of 100 plus 25 points stores 125.
                                            total_coins = total_coins + total_point;
                                            preferenc.putInt("reward_coins", total_coins);
                                            total_coins_txt.setText("Coins:" + String.valueOf(total_coins));
                                            total_point = total_point - 25;
                                            total_point_transfer_txt.setText("Total Pints:" + String.valueOf(total_point));
                                            // Restarting discards this instance's fields, so
                                            // total_point begins again at 0 while the decremented
                                            // allowance survives in preferences.
                                            Intent intent = new Intent(getApplicationContext(), Daily_Task.class);
                                            startActivity(intent);
                                            finish();
                                            if (MainActivity.adsClass!=null){
                                                MainActivity.adsClass.show_facebook_ad();
                                            } else {
                                                MainActivity.adsClass=new AdsClass(Daily_Task.this);
                                                MainActivity.adsClass.loadGoogleFullScreenAd();
                                                MainActivity.adsClass.loadFacebookFullScreenAd();
                                            }
                                        }
                                    }else {
                                        Toast.makeText(Daily_Task.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                            inflate_view.addView(v);
                        }
                        generate_captcha();
                    }else{
                        display_dialog();
                    }
                } else {
                    Toast.makeText(Daily_Task.this, "Please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows a full-screen "Sorry" dialog whose button leaves the screen only when connected;
     * offline it shows a toast and the dialog stays open.
     */
    private void display_dialog() {
        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        ImageView dialog_image = dialog.findViewById(R.id.dialog_image);
        LinearLayout dialog_btn = dialog.findViewById(R.id.dialog_btn);
        TextView dialog_title = dialog.findViewById(R.id.dialog_title);
        TextView reward_text = dialog.findViewById(R.id.reward_text);
        dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
        dialog_title.setText("Sorry");
        reward_text.setText("You have to wait for the next day");
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConnectivityReceiver.isConnected()){
                    dialog.dismiss();
                    onBackPressed();
                }else {
                    Toast.makeText(Daily_Task.this, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void generate_captcha() {
        Random rnd = new Random();
        // nextInt(9999) draws 0 to 9998, so the code shown ranges from "0000" to "9998".
        int number = rnd.nextInt(9999);

        // pads the number to 4 digits with leading zeros.
        randomNumber = String.format("%04d", number);
        System.out.println(randomNumber);
        captcha_text.setText(randomNumber);
    }

}
