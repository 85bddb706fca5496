/*
 * Runs the Alipay SDK payment for one signed order string on its own thread and posts the returned
 * result string back through the PayManager's handler.
 */
package com.tormenia.proxy.ui.interfaces;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayRunnable implements Runnable {
    final PayManager manager;
    final String orderInfo;

    AlipayRunnable(PayManager manager, String orderInfo) {
        this.manager = manager;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(manager.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo, true);
        // what = 1 is the only message code PayResultHandler acts on.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        manager.handler.sendMessage(msg);
    }
}
