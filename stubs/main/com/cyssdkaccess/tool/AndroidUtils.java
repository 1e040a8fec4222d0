/*
 * Stand-in (stubs/) for the Unity host's package helpers: the app's package name and version name.
 */
package com.cyssdkaccess.tool;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class AndroidUtils {
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getPackageVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
