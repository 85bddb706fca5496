/*
 * Turns a device string into the client_id value, which is its UTF-8 bytes as single-line Base64.
 * A null device string is treated as an empty one.
 */
package com.tormenia.proxy.utils.common;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * client_id 编码: 设备串的 Base64
 */
public class ClientIdEncoder {

    public static String encode(String deviceId) {
        if (deviceId == null) deviceId = "";
        return Base64.encodeToString(deviceId.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
