/*
 * Builds the client number by running the persisted device id through ClientIdEncoder; each call
 * reads the id again from DeviceInfo.
 */
package com.tormenia.proxy.utils;

import android.content.Context;

import com.tormenia.proxy.utils.common.ClientIdEncoder;

/**
 * 上报用的终端编号, 与请求中的 client_id 相同
 */
public class ClientNumHelper {

    private final DeviceInfo deviceInfo;

    public ClientNumHelper(Context context) {
        this.deviceInfo = new DeviceInfo(context);
    }

    public String getClientNum() {
        return ClientIdEncoder.encode(deviceInfo.getDeviceId());
    }
}
