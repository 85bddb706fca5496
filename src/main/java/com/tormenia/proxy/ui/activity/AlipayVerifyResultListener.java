/*
 * Receives the result map from the Alipay verification SDK and sets the activity's pendingUserAuth
 * flag only when resultStatus is "9001". Any other status, or a missing one, leaves the flag as it
 * was.
 */
package com.tormenia.proxy.ui.activity;

import java.util.Map;

/**
 * 支付宝认证结果监听：resultStatus 为 "9001" 时设置 pendingUserAuth。
 */
class AlipayVerifyResultListener implements com.alipay.mobile.android.verify.sdk.interfaces.ICallback {
    final VerifiedPersonalActivity activity;

    AlipayVerifyResultListener(VerifiedPersonalActivity verifiedPersonalActivity) {
        activity = verifiedPersonalActivity;
    }

    @Override
    public void onResponse(Map<String, String> map) {
        if ("9001".equals(map.get("resultStatus"))) {
            activity.pendingUserAuth = true;
        }
    }
}
