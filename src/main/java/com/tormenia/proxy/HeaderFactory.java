/*
 * Builds okgo HttpHeaders for API requests. createHeaders sets the encoded device ID, the app
 * version and the platform, and createSessionHeaders adds the current LoginManager session ID on
 * top.
 */
package com.tormenia.proxy;

import android.content.Context;

import com.lzy.okgo.model.HttpHeaders;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.utils.DeviceInfo;
import com.tormenia.proxy.utils.common.ClientIdEncoder;

/**
 * 请求头: client_id / version / platform, 登录后再加 session_id
 */
public class HeaderFactory {

    public static HttpHeaders createHeaders(Context context) {
        HttpHeaders headers = new HttpHeaders();
        headers.put("client_id", ClientIdEncoder.encode(new DeviceInfo(context).getDeviceId()));
        headers.put("version", String.valueOf(AppContext.versionName));
        headers.put("platform", "android");
        return headers;
    }

    public static HttpHeaders createSessionHeaders(Context context) {
        HttpHeaders headers = createHeaders(context);
        // Starts from createHeaders, so session requests carry all three base headers plus
        // session_id.
        headers.put("session_id", LoginManager.getInstance().getSessionId());
        return headers;
    }
}
