/*
 * Mixed helpers. A context-bound instance reads the app's version code. Static helpers format a
 * millisecond string, check the shape of an 18-character ID number, mask text, and build a loading
 * dialog.
 */
package com.tormenia.proxy.utils.common;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private final Context context;

    private DateUtils(Context context) {
        this.context = context;
    }

    /**
     * Builds a new wrapper on each call; nothing is cached.
     */
    public static DateUtils getInstance(Context context) {
        return new DateUtils(context);
    }

    /**
     * 应用的 versionCode
     */
    public int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            // Any lookup failure yields 0, so callers can't tell a failure from a real code of 0.
            return 0;
        }
    }

    /**
     * @param millis 毫秒时间戳(字符串)
     */
    public static String formatDate(String millis, String pattern) {
        // Long.parseLong throws NumberFormatException for null or non-numeric input, and nothing
        // here catches it.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    /**
     * 18 位身份证号(末位可为 X)
     */
    public static boolean isValidIdCard(String idCard) {
        // Checks shape only: 17 digits, then a digit or X/x. No check digit is computed.
        return idCard != null && idCard.matches("^\\d{17}[\\dXx]$");
    }

    /**
     * 只留首尾各一个字符, 中间以 * 代替
     */
    public static String maskText(String text) {
        // Null and one-character strings come back unchanged.
        if (text == null || text.length() < 2) return text;
        StringBuilder sb = new StringBuilder().append(text.charAt(0));
        // The loop adds length minus 2 stars: "abcd" becomes "a**d", and "ab" stays "ab".
        for (int i = 1; i < text.length() - 1; i++) sb.append('*');
        return sb.append(text.charAt(text.length() - 1)).toString();
    }

    public static LoadingDialog createLoadingDialog(Context context) {
        return new LoadingDialog(context);
    }

    /**
     * The widget's dialog, reachable under this class's name.
     */
    public static class LoadingDialog extends com.tormenia.proxy.widgets.LoadingDialog {
        public LoadingDialog(Context context) {
            super(context);
        }
    }
}
