/*
 * Stand-in for Facebook Account Kit (a sign-in service, not rebuilt here).
 */
package com.facebook.accountkit;

public final class AccessToken {
    private final String accountId;

    public AccessToken(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }
}
