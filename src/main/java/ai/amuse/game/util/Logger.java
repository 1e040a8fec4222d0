/*
 * The SDK's log, written to Android's log only while AmuseGameSdk.isShowLog is set.
 */
package ai.amuse.game.util;

import ai.amuse.game.api.AmuseGameSdk;

import android.util.Log;

public abstract class Logger {
    private static final String TAG = "AmuseGameSdk";

    public static void log(String msg) {
        if (AmuseGameSdk.isShowLog) Log.e(TAG, msg);
    }

    public static void debug(String msg) {
        if (AmuseGameSdk.isShowLog) Log.d(TAG, msg);
    }

    public static void info(String msg) {
        if (AmuseGameSdk.isShowLog) Log.i(TAG, msg);
    }
}
