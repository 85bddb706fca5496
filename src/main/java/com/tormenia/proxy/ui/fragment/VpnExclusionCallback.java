/*
 * Sets the VPN's disallowed package list from the outcome of a request. Any successful reply
 * applies a fixed list of four package names, and an error sets an empty string.
 */
package com.tormenia.proxy.ui.fragment;

import com.lzy.okgo.callback.StringCallback;
import com.proxy.ivan.IvanVpn;

import okhttp3.Call;
import okhttp3.Response;

class VpnExclusionCallback extends StringCallback {
        final HomeFragment fragment;

        VpnExclusionCallback(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(String s, Call request, Response response) {
            applyVpnExclusions(s, request, response);
        }

        public void applyVpnExclusions(String s, Call request, Response response) {
            // The body s is not read, so the list is the same whatever the server returns.
            IvanVpn.getInstance().setDisAllowedPackages("com.tencent.mm,com.tencent.mobileqq,com.eg.android.AlipayGphone,com.ss.android.ugc.aweme");
        }

        @Override
        public void onError(Call request, Response response, Exception e) {
            super.onError(request, response, e);
            // Runs after StringCallback's default error handling.
            IvanVpn.getInstance().setDisAllowedPackages("");
        }
    }
