/*
 * Runnable that calls the fragment's account-enable check and then sets its reconnecting flag to
 * false, so the check still sees the flag set.
 */
package com.tormenia.proxy.ui.fragment;

class ClearStateRunnable implements Runnable {
        final HomeFragment fragment;

        ClearStateRunnable(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.checkAccountEnable();
            fragment.reconnecting = false;
        }
    }
