/*
 * Date helpers for display and for device file times. One formats epoch milliseconds in the
 * configured locale, one tests whether a time is today, and the FileInfo pair parse createTime
 * into a Date or into its milliseconds.
 */
package com.lorvalin.baselibrary.utils;

import android.content.Context;

import com.lorvalin.mic.jieli.util.FileInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers; the one place the tree's DateUtils names lead to.
 */
public class DateUtils {
    /** The time in milliseconds in the pattern, in the app's locale. */
    public static String formatDate(long timeMillis, String pattern, Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return new SimpleDateFormat(pattern, locale).format(new Date(timeMillis));
    }

    /**
     * Whether the time falls on today's date in the default time zone.
     */
    public static boolean isSameDay(long time) {
        // Both calendars use the default zone, so a time one minute before local midnight last
        // night gives false.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /** A device file's time (createTime, yyyyMMddHHmmss, local time); the epoch when it has none. */
    public static Date formatDate(FileInfo info) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(info.createTime);
        } catch (ParseException | NullPointerException e) {
            // Also reached when createTime is null, since parse then throws NullPointerException;
            // both cases give time 0.
            return new Date(0);
        }
    }

    public static long formatDateToLong(FileInfo info) {
        return formatDate(info).getTime();
    }
}
