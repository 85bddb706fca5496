// Stand-in for the Alipay identity-verification SDK's IService.
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;

public interface IService {
    String getBizCode(Context context);

    void startService(Activity activity, com.alibaba.fastjson.JSONObject params, ICallback callback);
}
