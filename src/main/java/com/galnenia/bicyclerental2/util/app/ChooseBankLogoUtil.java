/*
 * Picks the logo shown for a bank by testing the bank name for fixed substrings, one after
 * another. The first branch whose key is found sets its drawable on the ImageView. A name matching
 * none of the keys gets the default bank drawable.
 */
package com.galnenia.bicyclerental2.util.app;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.galnenia.bicyclerental2.R;

/**
 * Stateless helper with a single static method; nothing in it is cached.
 */
public class ChooseBankLogoUtil {


    /**
     * bankName must not be null, since contains is called on it directly. Keys are matched by
     * containment, so full legal names work: "中国农业银行股份有限公司" contains "农业银行" and stops at the first
     * branch. It does not contain "中国银行", because those characters are not contiguous there. The
     * checks run top to bottom, so if a name contained two keys, the earlier branch would win.
     * Adding a bank means adding a branch before the final else.
     */
    public static void setLogo(Context context, ImageView bankLogoIv, String bankName){
        if (bankName.contains("农业银行") ) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.nongye));
        } else if (bankName.contains("保定银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.baoding));
        } else if (bankName.contains("北京银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.beijing));
        } else if (bankName.contains("渤海银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bohai));
        } else if (bankName.contains("工商银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gongshang));
        } else if (bankName.contains("光大银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.guangda));
        } else if (bankName.contains("广发银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.guangfa));
        } else if (bankName.contains("邯郸银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.handan));
        } else if (bankName.contains("杭州银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.hangzhou));
        } else if (bankName.contains("河北银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.hebei));
        } else if (bankName.contains("华夏银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.huaxia));
        } else if (bankName.contains("建设银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jianshe));
        } else if (bankName.contains("民生银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mingsheng));
        } else if (bankName.contains("浦发银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pufa));
        } else if (bankName.contains("青岛银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.qingdao));
        } else if (bankName.contains("上海银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shanghai));
        } else if (bankName.contains("潍坊银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.weifang));
        } else if (bankName.contains("厦门银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiamen));
        } else if (bankName.contains("邢台银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xingtai));
        } else if (bankName.contains("兴业银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xingye));
        } else if (bankName.contains("邮政")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.youzheng));
        } else if (bankName.contains("招商银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zhaoshang));
        } else if (bankName.contains("中国银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zhongguo));
        } else if (bankName.contains("中兴银行")) {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zhongxing));
        }else {
            bankLogoIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.defaultbank));
        }

    }


}
