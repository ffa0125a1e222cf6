package com.garterex.right_core.util;

import android.content.Context;

/**
 * dp / px 转换工具类
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp转px, rounded to the nearest pixel: 30dp at density 2.0 gives 60
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
