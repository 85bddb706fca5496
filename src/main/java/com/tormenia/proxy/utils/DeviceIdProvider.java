/*
 * Returns the device id kept by DeviceInfo; the id is read through DeviceInfo again on each call.
 */
package com.tormenia.proxy.utils;

import android.content.Context;

public class DeviceIdProvider {

    private final DeviceInfo deviceInfo;

    public DeviceIdProvider(Context context) {
        this.deviceInfo = new DeviceInfo(context);
    }

    public String getDeviceId() {
        return deviceInfo.getDeviceId();
    }
}
