// Stand-in for the Alipay identity-verification SDK's ICallback: the verification result as key/value pairs.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    void onResponse(Map<String, String> response);
}
