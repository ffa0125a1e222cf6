package com.garterex.right_core.util;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理工具类
 */
public class CleanUtils {

    private CleanUtils() {
    }

    /**
     * 清除WebView缓存: the WebView databases and the app's WebView cache folders. Touches no
     * WebView object, so it may run off the main thread.
     */
    public static void cleanWebViewCache(Context context) {
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
        deleteFile(new File(context.getCacheDir(), "webviewCache"));
        deleteFile(new File(context.getCacheDir(), "org.chromium.android_webview"));
        deleteFile(new File(context.getCacheDir().getParentFile(), "app_webview"));
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    private static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }
}
