/*
 * Static helpers for the rental flow. They compute the elapsed minutes and the fee for a ride, and
 * pull fields out of scanned or page strings by regular expression or by splitting.
 */
package com.galnenia.bicyclerental2.util.app;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 租车请求数据处理
 */

public class RentUtils {
    private RentUtils(){}

    //计算租车时长（分钟）
    public static int getRentTime(long starttime) {
        // Integer division truncates: 119 seconds elapsed gives 1 minute. A start time in the
        // future gives a negative value.
        return (int) ((System.currentTimeMillis() - starttime) / 1000 / 60);
    }

    //计算适时租金
    public static String getRentMoney(float minute) {
        //总计费时间
        double hour = minute / 60;
        //记录费用
        double money = 10;

        //小于10小时 按每小时计算费用
        if (hour < 10 || hour == 10) {
            //首小时免费，超过一小时后补全后几分钟扣费
            if (hour > 1) {
                // Up to 10 hours, the first hour is free and each started hour after it costs 1.
                // Example: 150 minutes is 2.5 hours, ceil(1.5) = 2, so the result is 2.00.
                money = Math.ceil(hour - 1) * 1;
            } else {
                //清空首小时10的费用
                money = 0;
            }

            //超过10小时按天计算（10：换算天的费用）
        } else if (hour >= 24) {
            //不足一天部分的费用
            double extra = 1;
            // From 24 hours, each full day costs 10, plus a remainder of 1 per started hour, at
            // least 1 and capped at 10. Example: 30 hours gives 10 + 6 = 16.00, and exactly 24
            // hours gives 10 + 1 = 11.00. Between 10 and 24 hours neither branch runs, and the
            // initial 10 is kept.
            if (Math.ceil(hour % 24) > 10) {
                extra = 10;
            } else if (Math.ceil(hour % 24) > 1) {
                //10小时内的日期单位小时收费
                extra = 1 * (Math.ceil(hour % 24));
            }
            money = 10 * Math.floor(hour / 24) + extra;
        }
        // Two decimals in every case, so a free ride becomes 0.00.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(money);
    }

    //解析介绍页面获得参数
    public static String getTerminalNo(String data) {
        String code = "";
        //筛选ID字段
        Pattern pattern = Pattern.compile("TerminalNo=(.*?)&");
        Matcher m = pattern.matcher(data);
        if (m.find()) {
            code = m.group(1);
        }
        return code;
    }
    public static String getBicycler(String data) {
        String code = "";
        // The greedy match takes everything after TerminalNo= up to the end of the line, including
        // any later parameters.
        Pattern pattern = Pattern.compile("TerminalNo=(.*)");
        Matcher m = pattern.matcher(data);
        if (m.find()) {
            code = m.group(1);
        }
        return code;
    }
    public static String getBikeNum(String data) {
        // Takes the text between the first and second '=' and trims it. Input without '=' throws
        // ArrayIndexOutOfBoundsException.
        String code = data.split("=")[1].trim();
        Log.e("CaptureActivity","bikeNum:"+code);
        if (code != "" && code != null) {
            return code;
        }
        return "";
    }
    /**
     * Returns the rest of the line after BikeStatus=, or null when the field is absent.
     */
    public static String getBikeStatus(String data) {
        String code = "null";
        //筛选状态字段
        Pattern pattern = Pattern.compile("BikeStatus=(.*)");
        Matcher m = pattern.matcher(data);
        if (m.find()) {
            code = m.group(1);
            return code;
        }
        return null;
    }

}
