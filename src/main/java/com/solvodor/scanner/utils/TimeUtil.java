/*
 * Converts between millisecond timestamps and date strings using the default locale and time zone.
 * It also counts the whole days left until an end time.
 */
package com.solvodor.scanner.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    public static String getDateToString(long time, String pattern) {
        // A new SimpleDateFormat is made on each call because one instance must not be shared
        // between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static long getServerTime() {
        return System.currentTimeMillis();
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd" 转毫秒，无法解析返回 0
     */
    public static long getStringToDate(String time) {
        // The longer pattern is tried first. A date-only string fails it and then matches the
        // second.
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    /**
     * 从 startTime 到 endTime 剩余的天数（不足一天按一天），已过期返回 -1
     */
    public static long differentDaysByMillisecond(String startTime, long endTime) {
        long diff = endTime - Long.parseLong(startTime);
        // Ceiling division: a 1 ms gap gives 1 day, exactly one day gives 1, and one day plus 1 ms
        // gives 2.
        return diff <= 0 ? -1 : (diff + DAY - 1) / DAY;
    }
}
