/*
 * Receives the verification SDK's result map and, for one specific resultStatus, sets the
 * activity's pendingFaceResult flag so the result can be handled later.
 */
package com.tormenia.proxy.ui.activity;

import java.util.Map;

/**
 * AuthResultListener.java 认证结果监听.
 */
class AuthResultListener implements com.alipay.mobile.android.verify.sdk.interfaces.ICallback {
  final VerifiedCompanyActivity activity;

  AuthResultListener(VerifiedCompanyActivity activity) {
    this.activity = activity;
  }

  /**
   * 结果为 9001 时记下待处理的认证结果.
   */
  @Override public void onResponse(Map<String, String> map) {
    String status = map.get("resultStatus");
    // A missing resultStatus gives null, and "9001".equals(null) is false, so only an exact "9001"
    // sets the flag; nothing here ever clears it.
    if ("9001".equals(status)) {
      activity.pendingFaceResult = true;
    }
  }
}
