/*
 * Stand-in for Facebook Account Kit (a sign-in service, not rebuilt here).
 */
package com.facebook.accountkit;

public final class PhoneNumber {
    private final String countryCode;
    private final String number;

    public PhoneNumber(String countryCode, String number) {
        this.countryCode = countryCode;
        this.number = number;
    }

    @Override
    public String toString() {
        return "+" + countryCode + number;
    }
}
