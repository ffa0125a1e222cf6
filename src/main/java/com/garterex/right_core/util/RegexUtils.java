package com.garterex.right_core.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入校验工具类: phone numbers, Chinese names, 18-digit resident ID numbers and bank card numbers.
 */
public class RegexUtils {

    /** 11 digits starting with 1 */
    private static final String REGEX_PHONE = "^1\\d{10}$";
    /** 11-digit mainland mobile number: 1, then 3-9, then 9 digits */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    /** 2 to 15 Chinese characters, parts of a minority name joined by a middle dot */
    private static final String REGEX_NAME = "^[\\u4e00-\\u9fa5]+(\\u00b7[\\u4e00-\\u9fa5]+)*$";
    /** area code (6 digits), birth date yyyyMMdd, sequence (3 digits), check character */
    private static final String REGEX_ID_CARD =
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$";
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** 13 to 19 digits */
    private static final String REGEX_BANK_CARD = "^\\d{13,19}$";

    private RegexUtils() {
    }

    /**
     * 校验手机号: 11 digits starting with 1
     */
    public static boolean checkPhone(String phone) {
        return phone != null && Pattern.matches(REGEX_PHONE, phone);
    }

    /**
     * 校验手机号: 1[3-9] followed by 9 digits
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }

    /**
     * 校验姓名: 2-15 Chinese characters, a middle dot (·) allowed between parts
     */
    public static boolean isLegalName(String name) {
        return name != null && name.length() >= 2 && name.length() <= 15
                && Pattern.matches(REGEX_NAME, name);
    }

    /**
     * 校验18位身份证号: format, birth date fields and the ISO 7064 MOD 11-2 check character
     * (an 'x' counts as 'X').
     */
    public static boolean isLegalId(String id) {
        if (TextUtils.isEmpty(id) || !Pattern.matches(REGEX_ID_CARD, id)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES[sum % 11];
    }

    /**
     * 校验银行卡号: 13-19 digits passing the Luhn check
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null || !Pattern.matches(REGEX_BANK_CARD, cardNo)) {
            return false;
        }
        int sum = 0;
        boolean doubleIt = false;
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int digit = cardNo.charAt(i) - '0';
            if (doubleIt) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
