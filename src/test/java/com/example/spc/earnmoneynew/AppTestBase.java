/*
 * Gives each screen test the application context, a Preferenc on the same file the app uses, and
 * helpers that advance the main looper, open the main screen, tap list rows, follow the screen an
 * activity started and read dialog text. resetShared runs before every test and clears
 * MainActivity.adsClass, a static field that would otherwise carry over from one test to the next.
 * setOnline swaps the active network, so that ConnectivityReceiver.isConnected answers true or
 * false.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: the stored values, the main screen, taps, dialogs and started screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public abstract class AppTestBase {
    Context context;
    Preferenc preferenc;
    private NetworkInfo network;

    @Before
    public void resetShared() {
        context = RuntimeEnvironment.getApplication();
        preferenc = new Preferenc(context);
        MainActivity.adsClass = null;
    }

    static void idle(long millis) {
        // Advances the paused main looper's clock, running every task and animation frame due
        // within that time; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    ActivityController<MainActivity> mainScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        return controller;
    }

    static void tapRow(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    /** Starts the screen that the given activity started last, with the intent it used. */
    static <T extends Activity> ActivityController<T> openStarted(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test when the screen started last is not the expected one, before anything is
        // built.
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle(0);
        return controller;
    }

    static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    int coins() {
        return preferenc.getInt("reward_coins", 0);
    }

    void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is saved on the first call, so setOnline(true) can restore it
        // after an offline step.
        if (network == null) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }
}
