/*
 * Null checks for strings and lists.
 */
package assistant.utils;

import java.util.List;

/**
 * 判空工具
 */
public class NullUtil {

    /**
     * null或""时为true
     */
    public static boolean isStringEmpty(String str) {
        // A whitespace-only string such as " " counts as non-empty.
        return str == null || str.length() == 0;
    }

    /**
     * null或没有元素时为true
     */
    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
