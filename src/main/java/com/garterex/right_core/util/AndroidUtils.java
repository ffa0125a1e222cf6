/*
 * Stateless static helpers over Android system services: hiding the soft keyboard for a view's
 * window, reading this app's PackageInfo and reading the device's ANDROID_ID. The private
 * constructor keeps the class from being instantiated.
 */
package com.garterex.right_core.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统相关工具类: keyboard, package info and device id.
 */
public class AndroidUtils {

    private AndroidUtils() {
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard whether it was opened explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 获取当前应用的PackageInfo (versionName, versionCode)
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for the basic package fields only, without activities or signatures.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the app's own package should not fail; wrapping the checked exception as
            // an unchecked one spares callers a try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 获取设备ID: the ANDROID_ID of the device (needs no permission).
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
