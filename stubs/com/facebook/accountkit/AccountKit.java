/*
 * Stand-in for Facebook Account Kit (a sign-in service, not rebuilt here). No sign-in service
 * stands behind it: asking for the current account always reports an AccountKitError.
 */
package com.facebook.accountkit;

public final class AccountKit {

    public static void getCurrentAccount(AccountKitCallback<Account> callback) {
        callback.onError(new AccountKitError(AccountKitError.Type.LOGIN_INVALIDATED));
    }
}
