/*
 * Forwards phone-number checks to StringUtils.isMobileNO, so both classes use one rule.
 */
package utils;

/**
 * 校验工具
 */
public class checkUtils {

    /**
     * 手机号校验
     */
    public static boolean isMobileNO(String mobile) {
        return StringUtils.isMobileNO(mobile);
    }
}
