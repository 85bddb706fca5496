package com.tormenia.proxy.ui.fragment;

import android.util.Log;

/**
 * Delayed task (connect timeout): message 10001 resets the connect state, stops the proxy and says so.
 */
class ConnectRetryRunnable implements Runnable {
        final HomeFragment fragment;

        ConnectRetryRunnable(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            Log.e("1111", "00000000");
            fragment.handler.sendEmptyMessage(10001);
        }
    }
