/*
 * Stand-in (stubs/) for the Unity host's log: info and error go to Android's log.
 */
package com.sdk;

import android.util.Log;

public abstract class SDKLog {
    public static void info(String msg) {
        Log.i("SDKLog", msg);
    }

    public static void error(String msg) {
        Log.e("SDKLog", msg);
    }
}
