// Stand-in for the Alipay SDK's PayTask (billing): nothing is paid; every order answers "cancelled" (6001) in Alipay's result format.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={payment not available};result={}";
    }
}
