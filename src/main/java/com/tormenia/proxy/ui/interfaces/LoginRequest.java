/*
 * Builds a JSON login body from the credentials, the device token and an encoded client id. It
 * then adds common headers and posts the body, and LoginCallback delivers the result to the
 * listener.
 */
package com.tormenia.proxy.ui.interfaces;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.utils.DeviceInfo;
import com.tormenia.proxy.utils.common.ClientIdEncoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginRequest {
    LoginListener listener;

    public LoginRequest(LoginListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    private Context context;

    public void login(String phone, String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("password", pwd);
        map.put("device_token", LoginManager.getInstance().getDeviceToken());
        // The client id is the device info string passed through ClientIdEncoder.
        map.put("client_id", ClientIdEncoder.encode(new DeviceInfo(AppContext.getInstance()).getInfo()));
        JSONObject json = new JSONObject(map);
        // These headers are added to the shared OkGo instance, so they also apply to later
        // requests made through it.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(context));
        // Tagging the call with this object lets OkGo cancel it by the same tag.
        OkGo.post(AppContext.getInstance().getServerUrl() + "account/login_v2")
                .tag(this)
                .upJson(json.toString())
                .execute(new LoginCallback(this));
    }
}
