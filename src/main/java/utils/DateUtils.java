/*
 * Date helpers built on SimpleDateFormat and Calendar: yyyy-MM-dd arithmetic, timestamps in
 * seconds, the current month's range, and relative labels such as today or "x minutes ago". Each
 * call creates its own formatter, so the methods share no format state.
 */
package utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 日期(yyyy-MM-dd)加减天数
     */
    public static String dateAddDay(String date, int days) {
        return dateAdd(date, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * 日期(yyyy-MM-dd)加减月数
     */
    public static String dateAddMonth(String date, int months) {
        return dateAdd(date, Calendar.MONTH, months);
    }

    /**
     * Parses, adds through Calendar so months and years roll over, and formats back; January 31
     * plus one month becomes the last day of February.
     */
    private static String dateAdd(String date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parseDate(date, DATE));
        calendar.add(field, amount);
        return formatDate(calendar.getTime(), DATE);
    }

    /**
     * 日期(yyyy-MM-dd)转时间戳(秒)
     */
    public static String dateToStamp1(String date) throws ParseException {
        // Milliseconds divided by 1000 give whole seconds at local midnight of that day.
        return String.valueOf(new SimpleDateFormat(DATE).parse(date).getTime() / 1000);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 当前日期，如 2024年05月03日
     */
    public static String getCurrentDateStr2() {
        return formatDate(new Date(), "yyyy年MM月dd日");
    }

    public static long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }

    /**
     * 时间戳格式化，pattern 为 null 时用 yyyy-MM-dd HH:mm:ss
     */
    public static String getFormatDate(long millis, String pattern) {
        return formatDate(new Date(millis), pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern);
    }

    /**
     * 统计开始日期：本月第一天
     */
    public static String getStartDate() {
        Calendar calendar = Calendar.getInstance();
        // Only the day is reset; the time of day remains but is dropped when formatted.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return formatDate(calendar.getTime(), DATE);
    }

    /**
     * 统计结束日期：今天
     */
    public static String getEndDate() {
        return formatDate(new Date(), DATE);
    }

    /**
     * 今天、昨天，其余日期显示周几
     */
    public static String getTodayOrYesterday(long millis) {
        // Compares formatted yyyy-MM-dd strings, so any time on the same calendar day matches;
        // today is then moved back one day to test for yesterday.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        String d = formatDate(day.getTime(), DATE);
        if (d.equals(formatDate(today.getTime(), DATE))) {
            return "今天";
        }
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (d.equals(formatDate(today.getTime(), DATE))) {
            return "昨天";
        }
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the minus one: Sunday maps to
        // WEEKS[0].
        return WEEKS[day.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 解析失败返回 null
     */
    public static Date parseDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 相对时间：刚刚、x分钟前、x小时前、x天前，更早显示日期
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return "";
        }
        // For example, 90 minutes ago is 5,400,000 ms, which passes the minute and hour checks, so
        // 5,400,000 / 3,600,000 = 1 hour ago. At 30 days or more the date is shown instead, and a
        // future date gives a negative diff that reads as just now.
        long diff = System.currentTimeMillis() - date.getTime();
        long minute = 60 * 1000L, hour = 60 * minute, day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        return formatDate(date, DATE);
    }
}
