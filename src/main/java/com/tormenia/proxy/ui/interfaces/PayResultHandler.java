/*
 * Turns the Alipay result string posted by AlipayRunnable into a toast and a listener call on the
 * handler's thread. Only messages with what 1 are handled. Status 9000 is the only path to
 * onPaySucceeded, and every other status, including a missing one, shows its own message and calls
 * onPayFailed.
 */
package com.tormenia.proxy.ui.interfaces;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tormenia.proxy.R;
import com.tormenia.proxy.utils.PayResult;
import com.tormenia.proxy.utils.ToastUtils;

class PayResultHandler extends Handler {
    final PayManager manager;

    PayResultHandler(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            PayResult payResult = new PayResult((String) msg.obj);
            payResult.parse();
            String resultStatus = payResult.getResultStatus();
            // TextUtils.equals accepts a null status, which then falls through to the final else.
            if (TextUtils.equals(resultStatus, "9000")) {
                manager.listener.onPaySucceeded();
                ToastUtils.show(manager.activity.getResources().getString(R.string.pay_success));
            } else if (TextUtils.equals(resultStatus, "8000")) {
                // The listener sees 8000 as a failure, the same as 4000.
                ToastUtils.show(manager.activity.getResources().getString(R.string.pay_in));
                manager.listener.onPayFailed();
            } else if (TextUtils.equals(resultStatus, "4000")) {
                ToastUtils.show(manager.activity.getResources().getString(R.string.pay_fial));
                manager.listener.onPayFailed();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.show(manager.activity.getResources().getString(R.string.pay_cancel_fial));
                manager.listener.onPayFailed();
            } else if (TextUtils.equals(resultStatus, "6002")) {
                ToastUtils.show(manager.activity.getResources().getString(R.string.pay_network_fial));
                manager.listener.onPayFailed();
            } else if (TextUtils.equals(resultStatus, "6004")) {
                ToastUtils.show(manager.activity.getResources().getString(R.string.pay_handle_fial));
                manager.listener.onPayFailed();
            } else {
                ToastUtils.show(manager.activity.getResources().getString(R.string.pay_other_fial));
                manager.listener.onPayFailed();
            }
        }
    }
}
