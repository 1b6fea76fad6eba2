/*
 * Wraps an elevator brand with a key made of the initials of its name, so that brand lists can be
 * sorted alphabetically. The constructor builds the key once through getFirstLetters, one letter
 * or '#' per character, and compareTo orders beans by that key alone. No setters exist, so the key
 * always matches the stored name.
 */
package mvp.Model.ResponseBean;

import java.io.UnsupportedEncodingException;

/**
 * Description:按拼音排序的电梯品牌
 */
public class ZhongTi_ElevatorBrand_SortBean implements Comparable<ZhongTi_ElevatorBrand_SortBean> {

    /**
     * GB2312一级汉字按拼音排列，各声母第一个字的区位码，最后一个是一级汉字的结束
     */
    private static final int[] SEC_POS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * 23 letters for the 24 bounds in SEC_POS, so index j+1 never runs past the table; I, U and V
     * have no range and never appear in a key.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private String brandId;
    private String brandIcon;
    private String brandName;
    private String pinyin;//品牌名每个字的拼音首字母

    public ZhongTi_ElevatorBrand_SortBean(String brandId, String brandIcon, String brandName) {
        this.brandId = brandId;
        this.brandIcon = brandIcon;
        this.brandName = brandName;
        this.pinyin = getFirstLetters(brandName);
    }

    /**
     * 字母取大写，GB2312一级汉字取拼音首字母，其他字符为#
     */
    private static String getFirstLetters(String name) {
        StringBuilder builder = new StringBuilder();
        // Null or empty names get the single key "#", so pinyin is never null and compareTo cannot
        // fail on it.
        if (name == null || name.length() == 0) {
            return "#";
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            char letter = '#';
            // ASCII letters are upper-cased; digits, spaces and punctuation stay '#'.
            if (c < 128) {
                if (Character.isLetter(c)) {
                    letter = Character.toUpperCase(c);
                }
            } else {
                try {
                    byte[] bytes = String.valueOf(c).getBytes("GB2312");
                    // A character that does not encode to exactly two GB2312 bytes keeps '#'.
                    if (bytes.length == 2) {
                        // Subtracts 160 from each byte to get a row*100+cell code: bytes 0xB0 and
                        // 0xA1 give (176-160)*100 + (161-160) = 1601, which falls in the first
                        // range and yields 'A'. Codes below the first bound, or at or past the
                        // last bound, match no range and stay '#'.
                        int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
                        for (int j = 0; j < LETTERS.length(); j++) {
                            if (code >= SEC_POS[j] && code < SEC_POS[j + 1]) {
                                letter = LETTERS.charAt(j);
                                break;
                            }
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            builder.append(letter);
        }
        return builder.toString();
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandIcon() {
        return brandIcon;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public int compareTo(ZhongTi_ElevatorBrand_SortBean o) {
        // Plain String order on the keys, so '#' (below 'A' in ASCII) sorts before any letter, and
        // a shorter key sorts before a longer key that it prefixes.
        return pinyin.compareTo(o.pinyin);
    }
}
