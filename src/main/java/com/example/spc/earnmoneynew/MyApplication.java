package com.example.spc.earnmoneynew;

import android.app.Application;

/**
 * The app object; hands its context to ConnectivityReceiver.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }
}
