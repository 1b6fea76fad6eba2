/*
 * Small string helpers for display text and input checks.
 */
package utils;

import android.text.TextUtils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 为空时显示 "--"
     */
    public static String checkEmpty(String str) {
        return TextUtils.isEmpty(str) ? "--" : str;
    }

    /**
     * 手机号校验
     */
    public static boolean isMobileNO(String mobile) {
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then nine more. Null gives
        // false.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isChinese(char c) {
        // Takes a single char, so only Basic Multilingual Plane characters can match the Han
        // script.
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
