/*
 * A LinearLayout that inflates one survey question row, shows its answer choices and advances the
 * survey when the next button is tapped. loadQuestion writes the numbered question text, triggers
 * a full-screen ad on every fifth question, and reveals and labels as many radio buttons as
 * getNum_off reports. The button's click handler needs a network connection and a checked answer,
 * and then either calls ThirdActivity.change_page or credits reward coins through Preferenc and
 * opens MainActivity. The is_last flag links the two paths: loadQuestion sets it and the click
 * handler reads it, so a question must be loaded before the tap for the finish path to run.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

public class QutionRawActivity extends LinearLayout {
    /**
     * Used for toasts, the Preferenc store, drawable lookup and starting MainActivity from the
     * click handler.
     */
    Context mcontext;
    TextView tvque;
    RadioGroup btnradio;
    /**
     * The thirteen answer buttons. loadQuestion shows the first N of them, where N is the
     * question's getNum_off value.
     */
    RadioButton option1, option2, option3, option4, option5, option6, option7, option8, option9, option10, option11, option12, option13;
    ImageView btnnext;
    /**
     * Holds the "survey_complete" flag and the "reward_coins" total that the finish path reads and
     * writes.
     */
    Preferenc preferenc;
    /**
     * Set to true only in loadQuestion, in the six-option case, and never set back to false in this
     * class.
     */
    Boolean is_last = false;
    /**
     * Scratch value for the read, add and write of "reward_coins". After a finish tap that credits
     * coins it holds the new stored total.
     */
    int total_coins = 0;
    Activity activity;

    /**
     * If inflation or any lookup throws, the exception is only printed, so later fields may stay
     * null and loadQuestion would then fail on them.
     */
    public QutionRawActivity(Context context) {
        super(context);
        this.mcontext = context;
        preferenc = new Preferenc(mcontext);
        try {
            LayoutInflater.from(context).inflate(R.layout.question_raw, this, true);
            tvque = findViewById(R.id.tvque);
            btnradio = findViewById(R.id.btnradio);
            option1 = findViewById(R.id.option1);
            option2 = findViewById(R.id.option2);
            option3 = findViewById(R.id.option3);
            option4 = findViewById(R.id.option4);
            option5 = findViewById(R.id.option5);
            option6 = findViewById(R.id.option6);
            option7 = findViewById(R.id.option7);
            option8 = findViewById(R.id.option8);
            option9 = findViewById(R.id.option9);
            option10 = findViewById(R.id.option10);
            option11 = findViewById(R.id.option11);
            option12 = findViewById(R.id.option12);
            option13 = findViewById(R.id.option13);
            btnnext = findViewById(R.id.btnnext);

            // The listener is attached once, here, and reads is_last at tap time, so it follows
            // whatever the latest loadQuestion call set.
            btnnext.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked first. With no connection the answer check is
                    // skipped and only the connect toast is shown.
                    if (ConnectivityReceiver.isConnected()) {
                        // RadioGroup reports NO_ID when no button is checked. Every question,
                        // the last one too, requires an answer.
                        if (btnradio.getCheckedRadioButtonId() == NO_ID) {
                            Toast.makeText(mcontext, "Please select atleast one answer", Toast.LENGTH_SHORT).show();
                        } else if (!is_last) {
                            // While the loaded question is not the last, the tap is handed to
                            // ThirdActivity through a static call, and this view keeps no page
                            // state.
                            ThirdActivity.change_page();
                        } else {
                            // The completion flag is written before the coins, then the stored
                            // total is read, increased and written back. For example, a stored
                            // 2500 becomes 3500. Only the tap that sets the flag adds the 1000.
                            if (preferenc.getInt("survey_complete", 0) != 1) {
                                preferenc.putInt("survey_complete", 1);
                                total_coins = preferenc.getInt("reward_coins", 0);
                                total_coins = total_coins + 1000;
                                preferenc.putInt("reward_coins", total_coins);
                            }

                            Intent i = new Intent(mcontext, MainActivity.class);
                            // NEW_TASK lets the start succeed when mcontext is not an Activity.
                            // CLEAR_TOP brings an existing MainActivity forward and finishes the
                            // screens above it. This part runs on every finish tap, including
                            // later taps that add no coins.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            mcontext.startActivity(i);
                        }
                    } else {
                        Toast.makeText(mcontext, "Please Connect Internet", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The attribute set is ignored, so attributes given to this view in XML are not applied, and
     * the layout comes only from the inflate in the main constructor.
     */
    public QutionRawActivity(Context context, AttributeSet attrs) {
        this(context);
    }

    /**
     * As with the two-argument form, both attrs and defStyleAttr are dropped.
     */
    public QutionRawActivity(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context);
    }

    /**
     * Fills this row for one question. count is used only in the label and in the ad rule. Calling
     * this before inflation has succeeded fails on the null view fields.
     */
    public void loadQuestion(model question, int count) {
        // For example, count 3 gives the label "Q3:- " followed by the question text.
        tvque.setText("Q" + count + ":- " + question.getQuestion());
        // This matches counts 5, 10, 15 and so on, and also 0. When no AdsClass exists yet, one is
        // created and both full-screen ads are loaded, but nothing is shown on this call.
        if (count % 5 == 0) {
            if (MainActivity.adsClass != null) {
                MainActivity.adsClass.show_facebook_ad();
            } else {
                MainActivity.adsClass = new AdsClass(mcontext);
                MainActivity.adsClass.loadGoogleFullScreenAd();
                MainActivity.adsClass.loadFacebookFullScreenAd();
            }
        }

            // Only the listed counts (2, 4, 5, 6, 7, 8, 10, 12, 13) change the view. Any other
            // value, such as 3 or 9, leaves every button as it was. No branch hides a button, so
            // buttons shown by an earlier call on the same view stay visible.
            switch (question.getNum_off()) {
                case 2:
                    option1.setVisibility(VISIBLE);
                    option2.setVisibility(VISIBLE);
                    option1.setText(question.getOption1());
                    option2.setText(question.getOption2());
                    break;
                case 4:
                    option1.setVisibility(VISIBLE);
                    option2.setVisibility(VISIBLE);
                    option3.setVisibility(VISIBLE);
                    option4.setVisibility(VISIBLE);
                    option1.setText(question.getOption1());
                    option2.setText(question.getOption2());
                    option3.setText(question.getOption3());
                    option4.setText(question.getOption4());
                    break;
                case 5:
                    option1.setVisibility(VISIBLE);
                    option2.setVisibility(VISIBLE);
                    option3.setVisibility(VISIBLE);
                    option4.setVisibility(VISIBLE);
                    option5.setVisibility(VISIBLE);
                    option1.setText(question.getOption1());
                    option2.setText(question.getOption2());
                    option3.setText(question.getOption3());
                    option4.setText(question.getOption4());
                    option5.setText(question.getOption5());
                    break;
                case 6:
                    option1.setVisibility(VISIBLE);
                    option2.setVisibility(VISIBLE);
                    option3.setVisibility(VISIBLE);
                    option4.setVisibility(VISIBLE);
                    option5.setVisibility(VISIBLE);
                    option6.setVisibility(VISIBLE);
                    option1.setText(question.getOption1());
                    option2.setText(question.getOption2());
                    option3.setText(question.getOption3());
                    option4.setText(question.getOption4());
                    option5.setText(question.getOption5());
                    option6.setText(question.getOption6());
                    // Only the six-option case checks getIs_last. A last question with any other
                    // option count leaves is_last false, so the next tap still goes to
                    // change_page.
                    if (question.getIs_last()) {
                        is_last = true;
                        // The next button's image is swapped for the finish drawable, so the user
                        // can see that the tap will end the survey.
                        btnnext.setImageDrawable(mcontext.getResources().getDrawable(R.drawable.ic_finish));
                    }
                    break;
                case 7:
                    option1.setVisibility(VISIBLE);
                    option2.setVisibility(VISIBLE);
                    option3.setVisibility(VISIBLE);
                    option4.setVisibility(VISIBLE);
                    option5.setVisibility(VISIBLE);
                    option6.setVisibility(VISIBLE);
                    option7.setVisibility(VISIBLE);
                    option1.setText(question.getOption1());
                    option2.setText(question.getOption2());
                    option3.setText(question.getOption3());
                    option4.setText(question.getOption4());
                    option5.setText(question.getOption5());
                    option6.setText(question.getOption6());
                    option7.setText(question.getOption7());
                    break;
                case 8:
                    option1.setVisibility(VISIBLE);
                    option2.setVisibility(VISIBLE);
                    option3.setVisibility(VISIBLE);
                    option4.setVisibility(VISIBLE);
                    option5.setVisibility(VISIBLE);
                    option6.setVisibility(VISIBLE);
                    option7.setVisibility(VISIBLE);
                    option8.setVisibility(VISIBLE);
                    option1.setText(question.getOption1());
                    option2.setText(question.getOption2());
                    option3.setText(question.getOption3());
                    option4.setText(question.getOption4());
                    option5.setText(question.getOption5());
                    option6.setText(question.getOption6());
                    option7.setText(question.getOption7());
                    option8.setText(question.getOption8());
                    break;
                case 10:
                    option1.setVisibility(VISIBLE);
                    option2.setVisibility(VISIBLE);
                    option3.setVisibility(VISIBLE);
                    option4.setVisibility(VISIBLE);
                    option5.setVisibility(VISIBLE);
                    option6.setVisibility(VISIBLE);
                    option7.setVisibility(VISIBLE);
                    option8.setVisibility(VISIBLE);
                    option9.setVisibility(VISIBLE);
                    option10.setVisibility(VISIBLE);
                    option1.setText(question.getOption1());
                    option2.setText(question.getOption2());
                    option3.setText(question.getOption3());
                    option4.setText(question.getOption4());
                    option5.setText(question.getOption5());
                    option6.setText(question.getOption6());
                    option7.setText(question.getOption7());
                    option8.setText(question.getOption8());
                    option9.setText(question.getOption9());
                    option10.setText(question.getOption10());
                    break;
                case 12:
                    option1.setVisibility(VISIBLE);
                    option2.setVisibility(VISIBLE);
                    option3.setVisibility(VISIBLE);
                    option4.setVisibility(VISIBLE);
                    option5.setVisibility(VISIBLE);
                    option6.setVisibility(VISIBLE);
                    option7.setVisibility(VISIBLE);
                    option8.setVisibility(VISIBLE);
                    option9.setVisibility(VISIBLE);
                    option10.setVisibility(VISIBLE);
                    option11.setVisibility(VISIBLE);
                    option12.setVisibility(VISIBLE);
                    option1.setText(question.getOption1());
                    option2.setText(question.getOption2());
                    option3.setText(question.getOption3());
                    option4.setText(question.getOption4());
                    option5.setText(question.getOption5());
                    option6.setText(question.getOption6());
                    option7.setText(question.getOption7());
                    option8.setText(question.getOption8());
                    option9.setText(question.getOption9());
                    option10.setText(question.getOption10());
                    option11.setText(question.getOption11());
                    option12.setText(question.getOption12());
                    break;
                case 13:
                    option1.setVisibility(VISIBLE);
                    option2.setVisibility(VISIBLE);
                    option3.setVisibility(VISIBLE);
                    option4.setVisibility(VISIBLE);
                    option5.setVisibility(VISIBLE);
                    option6.setVisibility(VISIBLE);
                    option7.setVisibility(VISIBLE);
                    option8.setVisibility(VISIBLE);
                    option9.setVisibility(VISIBLE);
                    option10.setVisibility(VISIBLE);
                    option11.setVisibility(VISIBLE);
                    option12.setVisibility(VISIBLE);
                    option13.setVisibility(VISIBLE);
                    option1.setText(question.getOption1());
                    option2.setText(question.getOption2());
                    option3.setText(question.getOption3());
                    option4.setText(question.getOption4());
                    option5.setText(question.getOption5());
                    option6.setText(question.getOption6());
                    option7.setText(question.getOption7());
                    option8.setText(question.getOption8());
                    option9.setText(question.getOption9());
                    option10.setText(question.getOption10());
                    option11.setText(question.getOption11());
                    option12.setText(question.getOption12());
                    option13.setText(question.getOption13());
                    break;
            }

    }

}
