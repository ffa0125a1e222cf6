/*
 * Wraps Toast.makeText so callers pass only a context and a message or string resource. Every
 * overload ends in the three-argument show, with LENGTH_SHORT as the default. showWithoutEmpty
 * shows nothing for null or empty text.
 */
package com.garterex.right_core.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 工具类
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }

    /**
     * 信息为空时不显示
     */
    public static void showWithoutEmpty(Context context, String msg) {
        // TextUtils.isEmpty treats null and "" alike, so neither reaches Toast.
        if (!TextUtils.isEmpty(msg)) {
            show(context, msg);
        }
    }
}
