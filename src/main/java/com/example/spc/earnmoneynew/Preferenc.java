/*
 * Wraps one private SharedPreferences file, earn_money, so every screen reads and writes the
 * balance, flags and dates under the same keys.
 */
package com.example.spc.earnmoneynew;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (balance, flags, dates) in one SharedPreferences file.
 */
public class Preferenc {
    private final SharedPreferences preferences;

    public Preferenc(Context context) {
        preferences = context.getSharedPreferences("earn_money", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but a later get on the same file already sees
        // the new value.
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // A key that was never stored reads as an empty string.
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
