/*
 * Formats millisecond timestamps with a caller's pattern in the device's default locale, and gives
 * the current time in whole seconds.
 */
package com.tormenia.proxy.utils.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * @param millis 毫秒级时间戳
     */
    public static String format(long millis, String pattern) {
        // A fresh formatter is built on each call, so no formatter state is shared between
        // callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * 当前秒级时间戳
     */
    public static Long getNowTime() {
        // Integer division truncates, so 5999 ms gives 5 s.
        return System.currentTimeMillis() / 1000L;
    }
}
