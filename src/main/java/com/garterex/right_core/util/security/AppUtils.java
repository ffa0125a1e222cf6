package com.garterex.right_core.util.security;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Holds whether the app is a debug build, copied from the application's FLAG_DEBUGGABLE at start.
 */
public class AppUtils {

    private static boolean isDebug = false;

    private AppUtils() {
    }

    /**
     * 同步isDebug值: 根据ApplicationInfo.FLAG_DEBUGGABLE
     */
    public static void syncIsDebug(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        isDebug = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return isDebug;
    }
}
