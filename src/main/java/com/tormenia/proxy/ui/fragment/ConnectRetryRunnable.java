package com.tormenia.proxy.ui.fragment;

import android.util.Log;

/**
 * Delayed task that first resets the fragment's connect state and then stops the proxy.
 */
class ConnectRetryRunnable implements Runnable {
        final HomeFragment fragment;

        ConnectRetryRunnable(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            Log.e("1111", "00000000");
            fragment.resetConnectState();
            fragment.stopProxy2();
        }
    }
