package com.lorvalin.baselibrary.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for the screens.
 */
public class DateUtils {
    /** The time in milliseconds in the pattern, in the app's locale. */
    public static String formatDate(long timeMillis, String pattern, Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return new SimpleDateFormat(pattern, locale).format(new Date(timeMillis));
    }
}
