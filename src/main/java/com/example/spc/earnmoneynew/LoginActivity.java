/*
 * Gates entry to MainActivity behind a one-time registration. If the stored "one_time_login" flag
 * is 1, the screen forwards at once with "splash_ad" true. Otherwise it shows a splash ad and a
 * form that requires a username of at least four characters and a password of at least eight.
 * Submitting grants 1000 coins for a six-character referral code if the flag was not yet set, then
 * sets the flag, saves the username and forwards with "splash_ad" false. A phone login result
 * arriving with request code 99 is handled as well, with the account looked up asynchronously.
 */
package com.example.spc.earnmoneynew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class LoginActivity extends BaseActivity {
    EditText user_name, phone_number, referal_code, pass_word;
    Preferenc preferenc;
    ImageView register;
    StartAppAd startAppAd = new StartAppAd(this);
    int Refercoin = 0;
    TextView total_coins;
    /**
     * The request code onActivityResult uses to recognise the phone login result.
     */
    public static int APP_REQUEST_CODE = 99;
    private static final String  TAG = "LoginActivity";


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == APP_REQUEST_CODE) { // confirm That this response matches the request
            // The result is read from the "account_kit_log_in_result" extra; an error yields its
            // message, and only an uncancelled login with an access token triggers the account
            // lookup.
            final AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            String toastMessage;
            if (loginResult.getError() != null) {
                toastMessage = loginResult.getError().getErrorType().getMessage();
            } else if (!loginResult.wasCancelled() && loginResult.getAccessToken() != null) {
                toastMessage = "Success:" + loginResult.getAccessToken().getAccountId();
                getAccount();
            }
            // Forwarding happens whatever the outcome, including errors and cancellation, so
            // getAccount's callback may arrive after this activity has finished.
            Transfer_user();
        }
    }

    /**
     * Get Account
     */
    private void getAccount() {
        // Runs asynchronously: on success the account's phone number goes to the log and to a long
        // toast; on error it is only logged.
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(final Account account) {

                // Get Account Kit ID
                String accountKitId = account.getId();

                // Get phone number
                PhoneNumber phoneNumber = account.getPhoneNumber();
                String phoneNumberString = phoneNumber.toString();
                Log.e(TAG, "onSuccess: "+phoneNumberString );
               Toast.makeText(LoginActivity.this, phoneNumberString, Toast.LENGTH_LONG).show();

            }

            @Override
            public void onError(final AccountKitError error) {
                Log.e("AccountKit", error.toString());

            }
        });
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);

        preferenc = new Preferenc(LoginActivity.this);
        // The flag becomes 1 only after a successful form submission below, so it marks a
        // completed registration.
        boolean logged_in = preferenc.getInt("one_time_login", 0) == 1;

        if (logged_in) {
            //Auto login
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("splash_ad", true);
            startActivity(intent);
            finish();
        } else {
            //Login First Time
            StartAppAd.disableAutoInterstitial();
            // On the first-time path a splash ad is shown over the form, with automatic
            // interstitials turned off beforehand.
            StartAppAd.showSplash(this, savedInstanceState,
                    new SplashConfig()
                            .setTheme(SplashConfig.Theme.OCEAN)
                            .setAppName(getResources().getString(R.string.app_name))
                            .setLogo(R.drawable.logo) // resource ID
                            .setOrientation(SplashConfig.Orientation.PORTRAIT)
            );
            //Splash appear Here
        }

        user_name = findViewById(R.id.user_name);
        phone_number = findViewById(R.id.phone_number);
        pass_word = findViewById(R.id.pass_word);
        referal_code = findViewById(R.id.referal_code);
        register = findViewById(R.id.register);

        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_name_text = user_name.getText().toString();
                String phone_text = phone_number.getText().toString();
                String password = pass_word.getText().toString();
                String referal_code_text = referal_code.getText().toString();


                // Checks run in order and stop at the first failure, so only the first bad field
                // gets an error mark.
                if (user_name_text.equals("") || user_name_text.length() < 4) {
                    user_name.setError("Enter Valid Username");
                } else if (pass_word.equals("") || password.length() < 8) {
                    pass_word.setError("Enter Atlist 8 Character ");
                } else {
                    // The bonus needs a referral code of exactly six characters, with no check on
                    // its content, and is paid only while the flag is unset. Because the flag is
                    // set right after, a second submission cannot pay it again; e.g. a balance of
                    // 0 becomes 1000.
                    if (referal_code.getText().length() == 6 && preferenc.getInt("one_time_login", 0) != 1) {
                        Refercoin = preferenc.getInt("reward_coins", 0);
                        Refercoin = Refercoin + 1000;
                        preferenc.putInt("reward_coins", Refercoin);
                        Toast.makeText(LoginActivity.this, "You are rewarded with 1000 coins", Toast.LENGTH_SHORT).show();
                    }
                    // Setting the flag before forwarding makes the next launch take the auto-login
                    // path.
                    preferenc.putInt("one_time_login", 1);
                    preferenc.putString("user_name", user_name_text);
                    Transfer_user();
                }

            }
        });

    }

    //Transfer User To Main Activity
    private void Transfer_user() {
        // Passes "splash_ad" as false, unlike the auto-login path, which passes true, then
        // finishes so that back does not return to this screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("splash_ad", false);
        startActivity(intent);
        finish();
    }

}
