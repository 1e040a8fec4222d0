/*
 * Device, app and screen helpers. No attribution library ships with the SDK, so getAppsFlyerId
 * has no id to give and returns "".
 */
package ai.amuse.game.util;

import ai.amuse.game.api.AmuseGameSdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public abstract class DensityUtil {
    /**
     * Fixed text reported by getSdkVersion, independent of the host app's version that
     * getVersionName reads.
     */
    private static final String SDK_VERSION = "1.0.0";

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName is null when the manifest sets none; that case and an unknown package
            // both give "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Made once and kept as AuthInfo's device id. */
    public static String getUniqueDeviceId() {
        AuthInfo authInfo = new AuthInfo();
        String deviceId = authInfo.getDeviceId();
        // A stored empty id counts as missing, so a UUID is made only the first time, and every
        // later call returns that same id while the app's data stays.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            authInfo.setDeviceId(deviceId);
        }
        return deviceId;
    }

    public static String getAndroidId() {
        // Read from Settings.Secure; a null result becomes "".
        String id = Settings.Secure.getString(AmuseGameSdk.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getAppsFlyerId() {
        return "";
    }

    /** A meta-data value of the package's manifest as text, "" when it is absent. */
    public static String getMetaString(Context context, String packageName, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest has no meta-data at all; a number or boolean
            // value becomes text through String.valueOf, e.g. 5 gives "5".
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds a positive result to the nearest pixel: 10 dp at
        // density 2.625 is 26.25, plus 0.5 is 26.75, so 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
