package com.solvodor.scanner.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// TEMP placeholder for integration.
public class TimeUtil {
    public static String getDateToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static long getServerTime() {
        return System.currentTimeMillis();
    }

    public static long getStringToDate(String time) {
        return 0;
    }

    public static long differentDaysByMillisecond(String startTime, long endTime) {
        return 0;
    }
}
