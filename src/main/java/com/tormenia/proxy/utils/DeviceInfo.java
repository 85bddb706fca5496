/*
 * Keeps one random UUID in the private preferences file device_info, creating it on first request.
 * Four getters all return that same value.
 */
package com.tormenia.proxy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备标识: 首次生成后保存, 所有 client_id 都取自 getDeviceId()
 */
public class DeviceInfo {

    private final Context context;

    public DeviceInfo(Context context) {
        // The application context is kept when there is one, so this object does not hold a
        // short-lived Activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getDeviceId() {
        SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String id = sp.getString("device_id", "");
        // A missing entry and an empty stored string are handled alike, so either produces a new
        // UUID; apply() saves it in the background.
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    public String getDeviceUuid() {
        return getDeviceId();
    }

    public String getInfo() {
        return getDeviceId();
    }

    public String toJson() {
        return getDeviceId();
    }
}
