/*
 * Runs a pick-three card game over nine face-down cards. Each of the first three taps flips a card
 * and reveals a random reward of 10 to 100 coins, added to a running total. The third flip records
 * the current time under "get_extra_time", shows a result dialog and adds the total to the stored
 * "reward_coins" balance. On entry, CheckTime tests that timestamp against a 120-minute cooldown.
 * While the cooldown is active, the same dialog opens at once in a "Sorry" form, with a countdown
 * driven by the remaining time kept in the time field, and onDestroy cancels that countdown.
 */
package com.example.spc.earnmoneynew;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Get_Extra_Coins extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "Get_Extra_Coins";
    ImageView option1, option2, option3, back;
    ImageView img_rotate, img_rotate1, img_rotate2, img_rotate3, img_rotate4, img_rotate5, img_rotate6, img_rotate7, img_rotate8;
    TextView txt_rotate, txt_rotate1, txt_rotate2, txt_rotate3, txt_rotate4, txt_rotate5, txt_rotate6, txt_rotate7, txt_rotate8;
    /**
     * Inclusive bounds for one card's reward, used by generate_random_number.
     */
    final int min = 10;
    final int max = 100;
    Dialog dialog;
    ImageView dialog_image;
    TextView reward_text;
    LinearLayout dialog_btn;
    /**
     * Milliseconds left in the cooldown, set by CheckTime and read when display_dialog starts the
     * countdown; it goes negative once the cooldown has passed.
     */
    long time;
    TextView dialog_title, dialog_wait_message;
    /**
     * Set only when the screen opens during the cooldown; it switches display_dialog to its
     * "Sorry" form with a countdown.
     */
    Boolean Display_Timer = false;
    /**
     * total_coins sums the rewards revealed in this visit; counter counts card taps and decides
     * which small indicator flips and when the game ends.
     */
    int total_coins = 0, counter = 0;
    CountDownTimer timer;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_extra_coins);

        if (MainActivity.adsClass != null) {
            MainActivity.adsClass.show_facebook_ad();
        } else {
            MainActivity.adsClass = new AdsClass(this);
            MainActivity.adsClass.loadGoogleFullScreenAd();
            MainActivity.adsClass.loadFacebookFullScreenAd();
        }
        // This check runs before the views are bound; the dialog has its own layout and cannot be
        // cancelled, so the cards underneath stay unusable until its button closes the screen.
        boolean in_cooldown = CheckTime("get_extra_time");
        if (in_cooldown == true) {
            Display_Timer = true;
            display_dialog();
        }
        option1 = findViewById(R.id.option1);
        option2 = findViewById(R.id.option2);
        option3 = findViewById(R.id.option3);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        img_rotate = findViewById(R.id.img_rotate);
        img_rotate.setOnClickListener(this);

        img_rotate1 = findViewById(R.id.img_rotate1);
        img_rotate1.setOnClickListener(this);

        img_rotate2 = findViewById(R.id.img_rotate2);
        img_rotate2.setOnClickListener(this);

        img_rotate3 = findViewById(R.id.img_rotate3);
        img_rotate3.setOnClickListener(this);

        img_rotate4 = findViewById(R.id.img_rotate4);
        img_rotate4.setOnClickListener(this);

        img_rotate5 = findViewById(R.id.img_rotate5);
        img_rotate5.setOnClickListener(this);

        img_rotate6 = findViewById(R.id.img_rotate6);
        img_rotate6.setOnClickListener(this);

        img_rotate7 = findViewById(R.id.img_rotate7);
        img_rotate7.setOnClickListener(this);

        img_rotate8 = findViewById(R.id.img_rotate8);
        img_rotate8.setOnClickListener(this);

        txt_rotate = findViewById(R.id.txt_rotate);
        txt_rotate1 = findViewById(R.id.txt_rotate1);
        txt_rotate2 = findViewById(R.id.txt_rotate2);
        txt_rotate3 = findViewById(R.id.txt_rotate3);
        txt_rotate4 = findViewById(R.id.txt_rotate4);
        txt_rotate5 = findViewById(R.id.txt_rotate5);
        txt_rotate6 = findViewById(R.id.txt_rotate6);
        txt_rotate7 = findViewById(R.id.txt_rotate7);
        txt_rotate8 = findViewById(R.id.txt_rotate8);
    }

    /**
     * Returns true while no more than 120 minutes have passed since the stored time, and false
     * when the stored value is 0. Example: a game finished 30 minutes ago leaves time = 7,200,000
     * − 1,800,000 = 5,400,000 ms, so the cooldown holds. After 150 minutes time is −1,800,000 and
     * it has ended; at exactly 120 minutes time is 0, which still counts as cooldown.
     */
    private boolean CheckTime(String KEY_DATE) {
        boolean in_cooldown = false;
        Long lastdate = preference.getLong(KEY_DATE, 0);
        if (lastdate > 0) {
            long difference = getCurrentTime() - lastdate;
            time = TimeUnit.MINUTES.toMillis(120) - difference;
            if (time >= 0) {
                in_cooldown = true;
            }
        }
        return in_cooldown;
    }

    //Get Current Time Or System Time
    private long getCurrentTime() {
        return new Date().getTime();
    }

    @Override
    public void onClick(View v) {
        // counter rises on every tap routed here, but each flipped card drops its listener below,
        // so no card can be tapped twice. Only three distinct cards can be revealed; taps from the
        // fourth on do nothing.
        counter++;
        if (counter < 4) {
            v.setOnClickListener(null);
            // Each case shows the label under the tapped card; generate_random_number adds the
            // reward to total_coins before the label text is built.
            switch (v.getId()) {
                case R.id.img_rotate:
                    txt_rotate.setVisibility(View.VISIBLE);
                    txt_rotate.setText(String.valueOf(generate_random_number()) + " coins");
                    rotate_animation(img_rotate);
                    break;
                case R.id.img_rotate1:
                    txt_rotate1.setVisibility(View.VISIBLE);
                    txt_rotate1.setText(String.valueOf(generate_random_number()) + " coins");
                    rotate_animation(img_rotate1);
                    break;
                case R.id.img_rotate2:
                    txt_rotate2.setVisibility(View.VISIBLE);
                    txt_rotate2.setText(String.valueOf(generate_random_number()) + " coins");
                    rotate_animation(img_rotate2);
                    break;
                case R.id.img_rotate3:
                    txt_rotate3.setVisibility(View.VISIBLE);
                    txt_rotate3.setText(String.valueOf(generate_random_number()) + " coins");
                    rotate_animation(img_rotate3);
                    break;
                case R.id.img_rotate4:
                    txt_rotate4.setVisibility(View.VISIBLE);
                    txt_rotate4.setText(String.valueOf(generate_random_number()) + " coins");
                    rotate_animation(img_rotate4);
                    break;
                case R.id.img_rotate5:
                    txt_rotate5.setVisibility(View.VISIBLE);
                    txt_rotate5.setText(String.valueOf(generate_random_number()) + " coins");
                    rotate_animation(img_rotate5);
                    break;
                case R.id.img_rotate6:
                    txt_rotate6.setVisibility(View.VISIBLE);
                    txt_rotate6.setText(String.valueOf(generate_random_number()) + " coins");
                    rotate_animation(img_rotate6);
                    break;
                case R.id.img_rotate7:
                    txt_rotate7.setVisibility(View.VISIBLE);
                    txt_rotate7.setText(String.valueOf(generate_random_number()) + " coins");
                    rotate_animation(img_rotate7);
                    break;
                case R.id.img_rotate8:
                    txt_rotate8.setVisibility(View.VISIBLE);
                    txt_rotate8.setText(String.valueOf(generate_random_number()) + " coins");
                    rotate_animation(img_rotate8);
                    break;
            }
        }

    }

    // Random reward between 10 and 100 inclusive, added to the running total
    private int generate_random_number() {
        Random r = new Random();
        // max - min + 1 is 91, so nextInt yields 0 to 90 and adding min shifts that range up; a
        // draw of 0 gives 10 and a draw of 90 gives 100.
        int reward = r.nextInt(max - min + 1) + min;
        total_coins = total_coins + reward;
        return reward;
    }

    //ANimation Built here
    private void rotate_animation(ImageView img_rotate) {
        // A flip is two scaleX animations: the card shrinks to zero width, swaps to the opened
        // image when that ends, then expands back, so the swap happens while the card is edge-on.
        ObjectAnimator shrink = ObjectAnimator.ofFloat(img_rotate, "scaleX", 1.0f, 0.0f);
        ObjectAnimator expand = ObjectAnimator.ofFloat(img_rotate, "scaleX", 0.0f, 1.0f);
        shrink.setInterpolator(new DecelerateInterpolator());
        expand.setInterpolator(new AccelerateDecelerateInterpolator());
        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                img_rotate.setImageResource(R.drawable.ic_card_opened);
                expand.start();
            }
        });
        shrink.start();

        // counter is 1 to 3 here because onClick only calls this while counter is below 4; the
        // third flip ends the game.
        if (counter == 1) {
            rotate_small_animation(option1);
        } else if (counter == 2) {
            rotate_small_animation(option2);
        } else {
            rotate_small_animation(option3);
            // The time is stamped before the dialog appears; this starts the 120-minute cooldown
            // that CheckTime tests on the next visit.
            preference.putLong("get_extra_time", getCurrentTime());
            display_dialog();
        }
    }

    /**
     * Builds the result dialog and credits total_coins to "reward_coins" each time it is shown. In
     * the cooldown case it runs from onCreate before any card is flipped, so total_coins is 0 and
     * the balance is unchanged. The earned-coins text is then overwritten by the countdown.
     */
    private void display_dialog() {
        dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        dialog_image = dialog.findViewById(R.id.dialog_image);
        reward_text = dialog.findViewById(R.id.reward_text);
        dialog_title = dialog.findViewById(R.id.dialog_title);
        dialog_wait_message = dialog.findViewById(R.id.dialog_wait_message);
        dialog_btn = dialog.findViewById(R.id.dialog_btn);
        reward_text.setText("You have earned " + String.valueOf(total_coins) + " Coins");
        // Example: a stored balance of 200 and revealed rewards of 35, 80 and 12 give a total of
        // 127 and a new balance of 327.
        int get_coins = preference.getInt("reward_coins", 0);
        int addtion = get_coins + total_coins;
        preference.putInt("reward_coins", addtion);
        if (Display_Timer == true) {
            dialog_title.setText("Sorry");
            dialog_wait_message.setVisibility(View.VISIBLE);
            dialog_wait_message.setText("Please try after");
            dialog_image.setImageResource(R.drawable.ic_sorry_emoji);
            // Counts down from the remaining cooldown in time, ticking once per second.
            startTimer(time, 1000);
        }
        dialog_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing shows the shared ad, or creates and preloads the helper when it is
                // absent, and then leaves the screen.
                if (MainActivity.adsClass != null) {
                    MainActivity.adsClass.show_facebook_ad();
                } else {
                    MainActivity.adsClass = new AdsClass(Get_Extra_Coins.this);
                    MainActivity.adsClass.loadGoogleFullScreenAd();
                    MainActivity.adsClass.loadFacebookFullScreenAd();
                }
                dialog.dismiss();
                onBackPressed();
            }
        });
        dialog.show();
    }

    /**
     * Writes the remaining time into reward_text as hours:minutes:seconds on each tick; when the
     * count ends, a fixed zero display replaces it.
     */
    public void startTimer(long millisInFuture, long countDownInterval) {
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                long secondsInMilli = 1000;
                long minutesInMilli = secondsInMilli * 60;

                // Example: 5,400,000 ms gives 1 hour, 5,400,000 / 60,000 − 60 = 30 minutes and
                // 5,400 % 60 = 0 seconds, shown as "1:30:0" because the parts are not zero-padded.
                long hoursLeft = millisUntilFinished / (minutesInMilli * 60);
                long minutesLeft = millisUntilFinished / minutesInMilli - hoursLeft * 60;
                long secondsLeft = millisUntilFinished / secondsInMilli % 60;
                reward_text.setText("" + hoursLeft + ":" + minutesLeft + ":" + secondsLeft);
            }

            @Override
            public void onFinish() {
                reward_text.setText("00:00:00");
                cancel();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would keep writing into the dialog after the activity is
        // gone; timer is null unless the cooldown dialog started it.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Uses the same shrink, swap and expand flip as rotate_animation on one of the three small
     * indicators, marking how many picks are used.
     */
    private void rotate_small_animation(ImageView option) {
        ObjectAnimator shrink = ObjectAnimator.ofFloat(option, "scaleX", 1.0f, 0.0f);
        ObjectAnimator expand = ObjectAnimator.ofFloat(option, "scaleX", 0.0f, 1.0f);
        shrink.setInterpolator(new DecelerateInterpolator());
        expand.setInterpolator(new AccelerateDecelerateInterpolator());
        shrink.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                option.setImageResource(R.drawable.ic_card_open_small);
                expand.start();
            }
        });
        shrink.start();
    }
}
