/*
 * Walks each earning screen from the main list and checks what it credits to reward_coins, its
 * messages and dialogs, and its refusals when offline or over a limit. Each test opens the main
 * screen, taps a row by position, opens the screen that tap started and drives it with clicks and
 * looper time.
 */
package com.example.spc.earnmoneynew;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EarnScreensTest extends AppTestBase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void spinTurnsTheWheelAndCreditsTheWonValue() {
        ActivityController<MainActivity> main = mainScreen();
        tapRow(main.get(), 0);
        Spin_And_Win spin = openStarted(main.get(), Spin_And_Win.class).get();
        spin.findViewById(R.id.spin).performClick();
        // Four seconds outlast the 3000 ms spin animation, so its end listener has already
        // credited the slice it stopped on.
        idle(4000);
        int won = coins();
        boolean onWheel = false;
        // The amount won must equal one of the wheel's slice values, such as 50 for the fourth
        // slice.
        for (int value : Spin_And_Win.WHEEL_VALUES) onWheel |= value == won;
        assertTrue(onWheel);
        assertEquals("You are rewarded with " + won + " coins", dialogText(R.id.reward_text));

        // The test expects the main screen's total_coin to show the new balance after a pause and
        // resume.
        main.pause().resume();
        assertEquals(String.valueOf(won), text(main.get(), R.id.total_coin));
    }

    @Test
    public void watchVideoShowsTheAdAndCreditsTwentyCoins() {
        ActivityController<MainActivity> main = mainScreen();
        // Row 2 opens Watch video, and the log is cleared so that only entries written by the tap
        // are counted.
        tapRow(main.get(), 2);
        Watch_Video video = openStarted(main.get(), Watch_Video.class).get();
        ShadowLog.clear();
        video.findViewById(R.id.watch).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("FacebookAds").size());
        // 20 is VIDEO_COINS, credited once by the single tap.
        assertEquals(20, coins());
        assertEquals("Congretulations", dialogText(R.id.dialog_title));

        main.pause().resume();
        assertEquals("20", text(main.get(), R.id.total_coin));
    }

    @Test
    public void dailyTaskCountsCaptchasAndTransfersTwentyFivePoints() {
        MainActivity main = mainScreen().get();
        tapRow(main, 3);
        Daily_Task task = openStarted(main, Daily_Task.class).get();
        EditText answer = task.findViewById(R.id.captcha_edit_text);
        answer.setText("wrong");
        task.findViewById(R.id.bt_submit).performClick();
        assertEquals("Please try again", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) {
            String captcha = text(task, R.id.captcha_text);
            // Each captcha shown is four digits, and typing it back counts as solved.
            assertTrue(captcha.matches("\\d{4}"));
            answer.setText(captcha);
            task.findViewById(R.id.bt_submit).performClick();
        }
        // After five solved captchas, both the screen and the stored captcha_limit show 20 left.
        assertEquals("Captcha Left:20", text(task, R.id.total_captcha_left));
        assertEquals(20, preferenc.getInt("captcha_limit", 0));

        // Offline, the transfer is refused with a toast and adds nothing to the balance.
        setOnline(false);
        task.findViewById(R.id.transfer_points).performClick();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, coins());
        setOnline(true);
        task.findViewById(R.id.transfer_points).performClick();
        // Online, the transfer credits 25 coins, finishes the task and starts it again, and the
        // new instance shows the balance and the same 20 left.
        assertEquals(25, coins());
        assertTrue(task.isFinishing());
        Daily_Task restarted = openStarted(task, Daily_Task.class).get();
        assertEquals("Coins:25", text(restarted, R.id.total_coins_txt));
        assertEquals("Captcha Left:20", text(restarted, R.id.total_captcha_left));
    }

    @Test
    public void dailyTaskWithNoCaptchasLeftSaysWaitAndItsButtonNeedsTheNetwork() {
        // With no captchas left, CheckSameDay stores today's date under captcha_date, so the
        // stored day matches when the task checks it.
        preferenc.putInt("captcha_limit", 0);
        MainActivity main = mainScreen().get();
        main.CheckSameDay("captcha_date");
        tapRow(main, 3);
        Daily_Task task = openStarted(main, Daily_Task.class).get();
        // With nothing left, the task opens a dialog saying to wait for the next day.
        assertEquals("You have to wait for the next day", dialogText(R.id.reward_text));
        setOnline(false);
        // Offline, the dialog's button only shows a toast and the dialog stays open; online, the
        // same button finishes the task.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn).performClick();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        setOnline(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn).performClick();
        assertTrue(task.isFinishing());
    }

    @Test
    public void surveyNeedsAnAnswerMovesOnAndPaysOnceAtTheEnd() {
        MainActivity main = mainScreen().get();
        tapRow(main, 4);
        Survey survey = openStarted(main, Survey.class).get();
        // Tapping Next with no answer selected is refused with a toast.
        survey.findViewById(R.id.btnnext).performClick();
        assertEquals("Please select atleast one answer", ShadowToast.getTextOfLatestToast());
        int questions = survey.questions.size();
        // Pages 1 to n-1 each show their number, such as Q3 on the third page, and move on once
        // the first option is checked.
        for (int page = 1; page < questions; page++) {
            assertTrue(text(survey, R.id.tvque).startsWith("Q" + page + ":- "));
            ((RadioButton) survey.findViewById(R.id.option1)).setChecked(true);
            survey.findViewById(R.id.btnnext).performClick();
        }
        assertTrue(text(survey, R.id.tvque).startsWith("Q" + questions + ":- "));
        // The last question shows six options, with option7 hidden.
        assertEquals(View.VISIBLE, survey.findViewById(R.id.option6).getVisibility());
        assertEquals(View.GONE, survey.findViewById(R.id.option7).getVisibility());
        ((RadioButton) survey.findViewById(R.id.option6)).setChecked(true);

        setOnline(false);
        survey.findViewById(R.id.btnnext).performClick();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, coins());
        setOnline(true);
        // Two taps online pay 1000 coins and set survey_complete to 1, not double that, then go
        // back to the main screen with FLAG_ACTIVITY_CLEAR_TOP.
        survey.findViewById(R.id.btnnext).performClick();
        survey.findViewById(R.id.btnnext).performClick();
        assertEquals(1, preferenc.getInt("survey_complete", 0));
        assertEquals(1000, coins());
        Intent back = shadowOf(survey).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        shadowOf(survey).clearNextStartedActivities();

        // With survey_complete set, the survey row only shows a toast and starts nothing.
        tapRow(main, 4);
        assertEquals("You Alredy Take Part Of Survey", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void extraCoinsOpensThreeCardsCreditsTheSumThenWaitsTwoHours() {
        MainActivity main = mainScreen().get();
        tapRow(main, 5);
        Get_Extra_Coins extra = openStarted(main, Get_Extra_Coins.class).get();
        int sum = 0;
        int[][] cards = {{R.id.img_rotate, R.id.txt_rotate}, {R.id.img_rotate4, R.id.txt_rotate4}, {R.id.img_rotate8, R.id.txt_rotate8}};
        for (int[] card : cards) {
            extra.findViewById(card[0]).performClick();
            String won = text(extra, card[1]);
            assertTrue(won.matches("\\d+ coins"));
            // Each opened card shows its win, for example "40 coins", between 10 and 100, and the
            // sum is what the dialog must report.
            int value = Integer.parseInt(won.split(" ")[0]);
            assertTrue(value >= 10 && value <= 100);
            sum += value;
        }
        // After one second of looper time the reward dialog is checked: with cards of 20, 55 and
        // 90 it reads "You have earned 165 Coins".
        idle(1000);
        assertEquals("You have earned " + sum + " Coins", dialogText(R.id.reward_text));
        assertEquals(sum, coins());

        ShadowDialog.reset();
        tapRow(main, 5);
        openStarted(main, Get_Extra_Coins.class);
        assertEquals("Sorry", dialogText(R.id.dialog_title));
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wait_message).getVisibility());
        idle(1000);
        // A second visit right away shows the Sorry dialog, and a second later its countdown reads
        // just under two hours, such as 1:59:58.
        assertTrue(dialogText(R.id.reward_text).matches("1:59:5\\d"));

        ShadowDialog.reset();
        // A stored last time 121 minutes ago is past the two-hour wait, so the screen opens with
        // no dialog.
        preferenc.putLong("get_extra_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(121));
        tapRow(main, 5);
        openStarted(main, Get_Extra_Coins.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void referFriendKeepsOneCodeAndSharesItWithTheStoreLink() {
        MainActivity main = mainScreen().get();
        main.findViewById(R.id.share_app).performClick();
        Refer_friend refer = openStarted(main, Refer_friend.class).get();
        String code = text(refer, R.id.refer_code);
        // The code is six capital letters or digits and is stored under refer_code.
        assertTrue(code.matches("[A-Z0-9]{6}"));
        assertEquals(code, preferenc.getString("refer_code"));
        assertEquals(1, ((LinearLayout) refer.findViewById(R.id.ad_container)).getChildCount());

        refer.findViewById(R.id.share_app).performClick();
        Intent chooser = shadowOf(refer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(refer.getString(R.string.share_using), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is share_text, a space, the code, a space, share_text1, then the app's
        // Play Store page, sent through a chooser titled share_using.
        assertEquals(refer.getString(R.string.share_text) + " " + code + " " + refer.getString(R.string.share_text1)
                        + "https://play.google.com/store/apps/details?id=com.example.spc.earnmoneynew",
                share.getStringExtra(Intent.EXTRA_TEXT));
        refer.findViewById(R.id.back).performClick();
        assertTrue(refer.isFinishing());

        main.findViewById(R.id.share_app).performClick();
        // Reopening shows the stored code instead of a new one.
        assertEquals(code, text(openStarted(main, Refer_friend.class).get(), R.id.refer_code));
    }
}
