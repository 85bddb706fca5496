// Stand-in for the Alipay identity-verification SDK's ServiceFactory: no face is checked; every start answers
// "finished, ask the server for the result" (resultStatus 9001) on the main thread, and the server never has a pass.
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

import java.util.HashMap;
import java.util.Map;

public class ServiceFactory {
    public static IService build() {
        return new IService() {
            @Override
            public String getBizCode(Context context) {
                return "FACE_SDK";
            }

            @Override
            public void startService(Activity activity, com.alibaba.fastjson.JSONObject params, final ICallback callback) {
                final Map<String, String> result = new HashMap<>();
                result.put("resultStatus", "9001");
                new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(result));
            }
        };
    }
}
