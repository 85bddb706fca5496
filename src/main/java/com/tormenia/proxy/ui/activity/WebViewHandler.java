/*
 * Drives WebViewActivity's progressDialog from the thread whose Looper this handler is bound to.
 * The dialog must exist before any message is delivered.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 消息 0 显示进度对话框，消息 1 隐藏。
 */
class WebViewHandler extends Handler {
    final WebViewActivity activity;

    WebViewHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Messages are skipped while the handling thread is interrupted. Codes other than 0 and 1
        // do nothing here, and the base handleMessage runs for every message.
        if (!Thread.currentThread().isInterrupted()) {
            switch (message.what) {
                case 0:
                    activity.progressDialog.show();
                    break;
                case 1:
                    activity.progressDialog.hide();
                    break;
            }
        }
        super.handleMessage(message);
    }
}
