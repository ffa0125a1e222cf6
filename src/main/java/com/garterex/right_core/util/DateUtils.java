package com.garterex.right_core.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类. Dates are written as "yyyy-MM-dd HH:mm:ss" in the device's time zone.
 */
public class DateUtils {

    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private DateUtils() {
    }

    /**
     * 当前时间, e.g. "2024-05-01 08:30:00"
     */
    public static String getNowDate() {
        return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.getDefault()).format(new Date());
    }

    /**
     * 时间戳转字符串: takes a stamp in seconds (callers pass milliseconds / 1000), multiplies it
     * back to milliseconds and formats it, e.g. 0 gives "1970-01-01 00:00:00" in UTC.
     */
    public static String stamp2stringWithMillisecond(long seconds) {
        return new SimpleDateFormat(PATTERN_DATE_TIME, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
