/*
 * Static shortcut to the device id. Each call builds a new utils DeviceInfo on the application
 * context and reads the id from it.
 */
package com.tormenia.proxy.utils.common;

import com.tormenia.proxy.AppContext;

public class DeviceInfo {

    public static String getDeviceInfo() {
        return new com.tormenia.proxy.utils.DeviceInfo(AppContext.getInstance()).getDeviceId();
    }
}
