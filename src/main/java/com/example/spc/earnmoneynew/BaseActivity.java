package com.example.spc.earnmoneynew;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared base of the app's screens: the preferences, the app font and the once-a-day check.
 */
public class BaseActivity extends AppCompatActivity {
    Preferenc preference;
    Typeface typeface;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = new Preferenc(this);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/SEGOEUI.TTF");
    }

    //Gives every TextView under the group the app font
    public void setMyFont(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                setMyFont((ViewGroup) child);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }

    //True when the day stored under KEY_DATE is today, else today is stored and false returned
    public boolean CheckSameDay(String KEY_DATE) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (today.equals(preference.getString(KEY_DATE))) {
            return true;
        }
        preference.putString(KEY_DATE, today);
        return false;
    }

    //Adds coins to the balance and shows the congratulation dialog that says so
    void reward_dialog(int coins) {
        preference.putInt("reward_coins", preference.getInt("reward_coins", 0) + coins);
        final Dialog dialog = new Dialog(this, R.style.creativeDialogTheme);
        dialog.setContentView(R.layout.congretulation_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((ImageView) dialog.findViewById(R.id.dialog_image)).setImageResource(R.drawable.ic_happy_emoji);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText("Congretulations");
        ((TextView) dialog.findViewById(R.id.reward_text)).setText("You are rewarded with " + coins + " coins");
        dialog.findViewById(R.id.dialog_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
