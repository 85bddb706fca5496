/*
 * Handler on the given looper that logs the string payload of message 0 through LogUtils and
 * ignores every other message code.
 */
package com.tormenia.proxy.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.utils.LogUtils;

class LogHandler extends Handler {
        final HomeFragment fragment;

        LogHandler(HomeFragment fragment, Looper mainLooper) {
            super(mainLooper);
            this.fragment = fragment;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // For what 0, obj must be a String or null, otherwise the cast throws on the
                // looper thread.
                String message = (String) msg.obj;
                LogUtils.e("返回的参数：" + message);
            }
        }
    }
