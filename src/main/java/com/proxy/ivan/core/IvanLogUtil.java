package com.proxy.ivan.core;

import android.util.Log;

/**
 * Log output of the proxy, on unless turned off.
 */
public class IvanLogUtil {

    private static boolean sLogEnable = true;

    public static void setLogEnable(Boolean enable) {
        sLogEnable = enable != null && enable;
    }

    public static void print(String msg) {
        if (sLogEnable) {
            Log.i("IvanLog", String.valueOf(msg));
        }
    }
}
