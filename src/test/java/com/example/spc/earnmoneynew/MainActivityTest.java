/*
 * Robolectric tests that drive MainActivity through its buttons, list rows, drawer menu and back
 * key, then check the balance text, dialogs, toasts, started activities and stored coins that
 * result. Each test seeds preferences through preferenc before mainScreen() builds the activity,
 * so values read at startup are already in place. The ad classes it uses are stubs, so shown
 * interstitials are counted through their log tag rather than through any ad service. Dialog and
 * toast shadows are reset between actions in a loop, so each check reads the output of the action
 * just taken.
 */
package com.example.spc.earnmoneynew;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void mainScreenShowsBalanceNameFontsAndRowsThatOpenTheirScreens() {
        // Seeded before mainScreen() so the activity reads 120 coins and this name when it starts.
        preferenc.putInt("reward_coins", 120);
        preferenc.putString("user_name", "Annie");
        MainActivity main = mainScreen().get();
        TextView balance = main.findViewById(R.id.total_coin);
        assertEquals("120", balance.getText().toString());
        assertEquals("Annie", main.user_name.getText().toString());
        // assertSame requires the very typeface object held in the activity's field, not just an
        // equal font.
        assertSame(main.typeface, balance.getTypeface());
        CharSequence menuTitle = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().getItem(0).getTitle();
        // Exactly one CustomTypefaceSpan must cover the first drawer title, so the menu font is
        // applied as a span over the text.
        assertEquals(1, ((Spanned) menuTitle).getSpans(0, menuTitle.length(), CustomTypefaceSpan.class).length);

        RecyclerView list = main.findViewById(R.id.list);
        assertEquals(6, list.getAdapter().getItemCount());
        String[] titles = {"Spin & Win", "Daily Reward", "Watch Video", "Daily Task", "Survey", "Get Extra Coins"};
        // Null marks Daily Reward, which opens a dialog instead of a screen;
        // dailyRewardPaysOnceADay covers it.
        Class<?>[] screens = {Spin_And_Win.class, null, Watch_Video.class, Daily_Task.class, Survey.class, Get_Extra_Coins.class};
        for (int row = 0; row < 6; row++) {
            // findViewHolderForAdapterPosition gives null for rows that are not laid out, so this
            // relies on all six rows being bound.
            View item = list.findViewHolderForAdapterPosition(row).itemView;
            assertEquals(titles[row], ((TextView) item.findViewById(R.id.item_title)).getText().toString());
            if (screens[row] != null) {
                tapRow(main, row);
                // getNextStartedActivity takes the intent off the queue, so each row checks only
                // the launch its own tap caused.
                assertEquals(screens[row].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void dailyRewardPaysOnceADay() {
        // A stored date in the past lets the first tap pay 30 coins, while a second tap on the
        // same day shows Sorry and leaves the balance at 30.
        preferenc.putString("daily_attandance", "2000-01-01");
        MainActivity main = mainScreen().get();
        tapRow(main, 1);
        assertEquals("Congretulations", dialogText(R.id.dialog_title));
        assertEquals(30, coins());
        // The balance view is updated in place, without restarting the activity.
        assertEquals("30", ((TextView) main.findViewById(R.id.total_coin)).getText().toString());

        tapRow(main, 1);
        assertEquals("Sorry", dialogText(R.id.dialog_title));
        assertEquals(30, coins());
    }

    @Test
    public void walletShowsSixCardsEachShortOfCoinsAndHomeClearsThem() {
        MainActivity main = mainScreen().get();
        FrameLayout inflateView = main.findViewById(R.id.inflate_view);
        int[] cards = {R.id.card_view, R.id.card_view1, R.id.card_view2, R.id.card_view3, R.id.card_view4, R.id.card_view5};
        main.findViewById(R.id.redeem_reward).performClick();
        for (int card : cards) {
            // Cleared so the latest dialog is the one this card opened, not one left from an
            // earlier card.
            ShadowDialog.reset();
            inflateView.findViewById(card).performClick();
            assertEquals("You have not enough coins", dialogText(R.id.reward_text));
        }
        // The offer button empties inflate_view, which removes the wallet that redeem_reward
        // added.
        main.findViewById(R.id.offer).performClick();
        assertEquals(0, inflateView.getChildCount());

        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        assertEquals(1, inflateView.getChildCount());
        nav.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertEquals(0, inflateView.getChildCount());
    }

    @Test
    public void rateOffersCoinsOnceThenSaysAlreadyRated() {
        MainActivity main = mainScreen().get();
        main.findViewById(R.id.rate_app).performClick();
        assertEquals("Get 500 Coins", dialogText(R.id.dialog_title));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn).performClick();
        assertEquals(1, preferenc.getInt("Rate_Complete", 0));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.example.spc.earnmoneynew", store.getDataString());
        // The 500 coins arrive on a delay: none after 4900 ms, all after 5100 ms, so the credit
        // falls between those two times.
        idle(4900);
        assertEquals(0, coins());
        idle(200);
        assertEquals(500, coins());

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_rateapp, 0);
        // Rate_Complete is now 1, so a second attempt from the drawer gets a notice instead of
        // another offer.
        assertEquals("You have already rated the app", dialogText(R.id.reward_text));
    }

    @Test
    public void drawerOpensAndItsItemRunsTheJobAndClosesIt() {
        MainActivity main = mainScreen().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        main.findViewById(R.id.open_drawer).performClick();
        // The drawer slides only when frames are drawn, so its state changes only through
        // pumpFrames.
        pumpFrames(main, drawer, true);
        assertTrue(drawer.isDrawerOpen(Gravity.START));

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_invite_earn, 0);
        // The screen launches at once, and the drawer then needs frames to finish closing.
        assertEquals(Refer_friend.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        pumpFrames(main, drawer, false);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    // Robolectric draws no frames by itself, so the drawer's slide is driven here
    private static void pumpFrames(MainActivity main, DrawerLayout drawer, boolean open) {
        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor view's size, which must be laid out and non-zero, or
        // createBitmap throws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // At most 120 frames of 16 ms, about 1.9 s of clock time; the loop stops as soon as the
        // drawer reaches the wanted state, and if it never does, the caller's assertion fails.
        for (int i = 0; i < 120 && drawer.isDrawerOpen(Gravity.START) != open; i++) {
            decor.draw(canvas);
            idle(16);
        }
    }

    @Test
    public void offlineTheButtonsRowsAndDrawerItemsOnlyToast() {
        MainActivity main = mainScreen().get();
        // Taken offline after startup, so only the click handlers' check of the connection is
        // exercised.
        setOnline(false);
        int[] buttons = {R.id.open_drawer, R.id.offer, R.id.redeem_reward, R.id.share_app, R.id.rate_app};
        for (int button : buttons) {
            // Cleared each time so the latest toast belongs to this button.
            ShadowToast.reset();
            main.findViewById(button).performClick();
            assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        tapRow(main, 1);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_wallet, 0);
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());

        // No offline action may open a dialog, start a screen, inflate the wallet or pay coins.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.inflate_view)).getChildCount());
        assertEquals(0, coins());
    }

    @Test
    public void backShowsExitDialogWithNativeAdCancelKeepsAndExitFinishes() {
        ActivityController<MainActivity> controller = mainScreen();
        MainActivity main = controller.get();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        LinearLayout ads = exit.findViewById(R.id.ads_layout);
        assertEquals(1, ads.getChildCount());
        // The native ad view is given a fixed layout height of 400.
        assertEquals(400, ads.getChildAt(0).getLayoutParams().height);
        exit.findViewById(R.id.btncancelexit).performClick();
        assertFalse(exit.isShowing());
        // Cancel only dismisses the dialog; the activity keeps running.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnexitapp).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void screensShowTheFullScreenAdTheyAskFor() {
        MainActivity main = mainScreen().get();
        // Cleared so the counts include only ads shown by the taps below.
        ShadowLog.clear();
        main.findViewById(R.id.offer).performClick();
        assertEquals(1, ShadowLog.getLogsForTag("FacebookAds").size());
        main.findViewById(R.id.offer).performClick();
        // The stub's show() uses its ad up and logs nothing unless loadAd ran again, so a second
        // log line means the ad is reloaded between taps.
        assertEquals(2, ShadowLog.getLogsForTag("FacebookAds").size());
    }
}
