/*
 * Runs on the HomeFragment's Handler and switches on message.what to drive the fragment's
 * connection timeout, account checks, a countdown before an IP lookup and a log line. The
 * RETRY_TIME case posts itself again every second on the fragment's handler while the fragment's
 * changeState counter stays above zero. That counter is state shared between this callback and
 * whatever starts the countdown. Every message returns true, including codes with no case.
 */
package com.tormenia.proxy.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.blankj.utilcode.utils.LogUtils;
import com.tormenia.proxy.utils.ToastUtils;

class HomeFragmentHandlerCallback implements Handler.Callback {
    final HomeFragment fragment;

    HomeFragmentHandlerCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 10001:
                this.fragment.resetConnectState();
                this.fragment.stopProxy2();
                ToastUtils.show("已超时");
                this.fragment.mTvReplaceIp.setVisibility(View.GONE);
                break;
            case HomeFragment.TICK_TIME:
                this.fragment.checkAccountEnable();
                break;
            case HomeFragment.RETRY_TIME:
                HomeFragment homeFragment = this.fragment;
                // The counter is decremented before the check. Starting from 3, deliveries show 2,
                // 1 and 0, and the lookup runs on the third one.
                homeFragment.changeState--;
                this.fragment.mTvReplaceIp.setText("正在获取中... " + this.fragment.changeState);
                if (this.fragment.changeState <= 0) {
                    this.fragment.queryIpLocation();
                    break;
                } else {
                    this.fragment.handler.sendEmptyMessageDelayed(HomeFragment.RETRY_TIME, 1000);
                    break;
                }
            case 10004:
                this.fragment.queryIpLocation();
                break;
            case 10005:
                // message.obj must be non-null for this case, because toString() is called on it.
                LogUtils.e("外网：" + message.obj.toString());
                break;
        }
        return true;
    }
}
