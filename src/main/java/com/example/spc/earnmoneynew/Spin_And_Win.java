package com.example.spc.earnmoneynew;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import java.util.Random;

/**
 * Spin & Win: a tap turns the wheel and credits the value it stops on.
 */
public class Spin_And_Win extends BaseActivity {
    // The wheel's values, one per slice; spin_win_sub names them too
    static final int[] WHEEL_VALUES = {10, 20, 30, 50, 75, 100};
    ImageView back, wheel, spin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spin_and_win);
        back = findViewById(R.id.back);
        wheel = findViewById(R.id.wheel);
        spin = findViewById(R.id.spin);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        spin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spin_wheel();
            }
        });
    }

    //Turns the wheel five times and on to the won slice, then credits its value
    private void spin_wheel() {
        final int slice = new Random().nextInt(WHEEL_VALUES.length);
        ObjectAnimator turn = ObjectAnimator.ofFloat(wheel, "rotation", 0f,
                1800f + slice * 360f / WHEEL_VALUES.length);
        turn.setDuration(3000);
        turn.setInterpolator(new DecelerateInterpolator());
        turn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                reward_dialog(WHEEL_VALUES[slice]);
            }
        });
        turn.start();
    }
}
