// Stand-in for blankj utilcode 1.x LogUtils: error-level log tagged with the calling class.
package com.blankj.utilcode.utils;

import android.util.Log;

public class LogUtils {
    public static void e(Object msg) {
        String tag = new Throwable().getStackTrace()[1].getClassName();
        Log.e(tag.substring(tag.lastIndexOf('.') + 1), String.valueOf(msg));
    }
}
