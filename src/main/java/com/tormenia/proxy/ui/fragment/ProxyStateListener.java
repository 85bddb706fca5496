/*
 * Reacts to IvanVpn state codes by coordinating two delayed runnables and message 10001 on the
 * fragment's shared handler. Connecting arms an 11 s timer. Connected cancels all three and
 * reports success. Disconnected or timed out cancels the timer and schedules timeoutRunnable after
 * 500 ms, while disconnecting only logs. Each post is preceded by removing the same runnable, so
 * this listener never queues duplicates.
 */
package com.tormenia.proxy.ui.fragment;

import android.text.TextUtils;
import android.util.Log;

import com.proxy.ivan.IvanError;
import com.proxy.ivan.IvanListener;
import com.tormenia.proxy.utils.ToastUtils;

class ProxyStateListener implements IvanListener {
        final HomeFragment fragment;

        ProxyStateListener(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void proxyState(int s, IvanError ivanError) {
            // Codes per their log text: 2 connected, 1 connecting, 0 disconnected, 3
            // disconnecting, 4 timed out; others are ignored.
            switch (s) {
                case 2:
                    Log.e(fragment.getTag(), "已连接");
                    // Clears any queued message 10001 and both delayed runnables, so none fires
                    // after the connection is up.
                    fragment.handler.removeMessages(10001);
                    fragment.handler.removeCallbacks(fragment.timeoutRunnable);
                    fragment.handler.removeCallbacks(fragment.retryRunnable);
                    fragment.onProxyConnected();
                    break;
                case 1:
                    Log.e(fragment.getTag(), "连接中。。。");
                    // 启用倒计时
                    fragment.handler.removeCallbacks(fragment.timeoutRunnable);
                    // retryRunnable fires after 11 s unless a later state 2, 0 or 4 removes it
                    // first. A repeated state 1 restarts it rather than queueing a second one.
                    fragment.handler.removeCallbacks(fragment.retryRunnable);
                    fragment.handler.postDelayed(fragment.retryRunnable, 11000);
                    break;
                case 0:
                    Log.e(fragment.getTag(), "已断开");
                    // A toast appears only when an error object with a non-empty message came with
                    // the state.
                    if (ivanError != null && !TextUtils.isEmpty(ivanError.getMsg())) {
                        ToastUtils.show(ivanError.getMsg());
                    }
                    fragment.handler.removeCallbacks(fragment.retryRunnable);
                    fragment.handler.removeCallbacks(fragment.timeoutRunnable);
                    // Repeated disconnect or timeout reports within 500 ms collapse into one
                    // timeoutRunnable run.
                    fragment.handler.postDelayed(fragment.timeoutRunnable, 500);
                    break;
                case 3:
                    // Timers are left as they are, so a retry armed by state 1 can still fire.
                    Log.e(fragment.getTag(), "断开中");
                    break;
                case 4:
                    Log.e(fragment.getTag(), "超时");
                    fragment.handler.removeCallbacks(fragment.retryRunnable);
                    fragment.handler.removeCallbacks(fragment.timeoutRunnable);
                    fragment.handler.postDelayed(fragment.timeoutRunnable, 500);
                    break;
                default:
                    break;
            }
        }
    }
