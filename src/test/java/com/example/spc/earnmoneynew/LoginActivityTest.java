/*
 * Checks the login screen's ways forward: the register form on first launch, going straight to the
 * main screen once one_time_login is set, and the phone login result. Registration is tried with a
 * refused name, then a refused password, then valid values, checking that only the valid form
 * credits coins, stores the name and opens the main screen.
 */
package com.example.spc.earnmoneynew;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.facebook.accountkit.AccessToken;
import com.facebook.accountkit.AccountKitLoginResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    private LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void firstLaunchShowsRegisterFormAndLaterLaunchesGoStraightToMain() {
        LoginActivity first = login();
        assertEquals(View.VISIBLE, first.findViewById(R.id.register).getVisibility());
        // On first launch the register button is visible and nothing has been started.
        assertNull(shadowOf(first).getNextStartedActivity());

        // Once one_time_login is 1, the screen opens MainActivity with splash_ad set to true and
        // finishes itself.
        preferenc.putInt("one_time_login", 1);
        LoginActivity again = login();
        Intent main = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("splash_ad", false));
        assertTrue(again.isFinishing());
    }

    @Test
    public void registerChecksNameAndPasswordCreditsReferralAndOpensMain() {
        LoginActivity login = login();
        EditText name = login.findViewById(R.id.user_name);
        EditText password = login.findViewById(R.id.pass_word);
        fill(login, R.id.referal_code, "AB12CD");
        fill(login, R.id.user_name, "Ann");
        fill(login, R.id.pass_word, "secret12");
        // A three-letter name is refused with an error on the name field, and nothing starts.
        login.findViewById(R.id.register).performClick();
        assertNotNull(name.getError());
        assertNull(shadowOf(login).getNextStartedActivity());

        fill(login, R.id.user_name, "Annie");
        fill(login, R.id.pass_word, "secret1");
        // A five-letter name passes, but a seven-character password is refused, and no coins or
        // login flag are stored yet.
        login.findViewById(R.id.register).performClick();
        assertNotNull(password.getError());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, coins());
        assertEquals(0, preferenc.getInt("one_time_login", 0));

        fill(login, R.id.pass_word, "secret12");
        login.findViewById(R.id.register).performClick();
        // The valid form, tapped twice, leaves 1000 coins, sets one_time_login, stores the name
        // and opens a main screen that shows it.
        login.findViewById(R.id.register).performClick();
        assertEquals(1000, coins());
        assertEquals(1, preferenc.getInt("one_time_login", 0));
        assertEquals("Annie", preferenc.getString("user_name"));
        MainActivity main = openStarted(login, MainActivity.class).get();
        assertEquals("Annie", main.user_name.getText().toString());
    }

    @Test
    public void phoneLoginResultAsksForTheAccountAndOpensMain() {
        LoginActivity login = login();
        Intent data = new Intent().putExtra("account_kit_log_in_result",
                new AccountKitLoginResult(new AccessToken("42"), null, false));
        // Feeds a successful phone login result holding a token straight into onActivityResult,
        // and expects one AccountKit log entry and the main screen to be started.
        login.onActivityResult(LoginActivity.APP_REQUEST_CODE, Activity.RESULT_OK, data);
        assertEquals(1, ShadowLog.getLogsForTag("AccountKit").size());
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
