package com.lorvalin.baselibrary.utils;

import com.lorvalin.mic.jieli.util.FileInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers; the one place the tree's DateUtils names lead to.
 */
public class DateUtils {
    /** A device file's time (createTime, yyyyMMddHHmmss, local time); the epoch when it has none. */
    public static Date formatDate(FileInfo info) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(info.createTime);
        } catch (ParseException | NullPointerException e) {
            return new Date(0);
        }
    }

    public static long formatDateToLong(FileInfo info) {
        return formatDate(info).getTime();
    }
}
