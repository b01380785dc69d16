package com.lorvalin.baselibrary.utils;

import java.util.Calendar;

/**
 * Date helpers; the one place the tree's DateUtils names lead to.
 */
public class DateUtils {
    /**
     * Whether the time falls on today's date in the default time zone.
     */
    public static boolean isSameDay(long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }
}
