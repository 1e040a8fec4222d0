/*
 * Writes messages to Android's error-level log under a fixed tag, but only while the static
 * enabled flag is set.
 */
package ai.amuse.game.util;

import android.util.Log;

public abstract class DebugLog {

    public static void log(String msg) {
        if (enabled) {
            Log.e("OkHttp", msg);
        }
    }

    public static boolean enabled;
}
