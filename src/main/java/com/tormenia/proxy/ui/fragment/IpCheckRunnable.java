/*
 * While the VPN is running, checks whether the proxied address changed to a public one and, if
 * not, tries another proxy a bounded number of times before accepting the connection anyway.
 */
package com.tormenia.proxy.ui.fragment;

import android.text.TextUtils;

import com.proxy.ivan.IvanVpn;

class IpCheckRunnable implements Runnable {
        final HomeFragment fragment;

        IpCheckRunnable(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if (IvanVpn.getInstance().isRunning()) {
                if (!TextUtils.equals(fragment.proxyIp, IvanVpn.getInstance().getProxyedIP()) && !fragment.isPrivateIp(fragment.proxyIp)) {
                    fragment.onProxyConnected();
                } else {
                    // The counter lives on the fragment across runs: from 0, the first two misses
                    // (1, 2) call switchProxy2, and the third (3) accepts the connection and
                    // resets to 0; static lines never switch.
                    fragment.connectStatus++;
                    //最多尝试三次 静态不再尝试
                    if (fragment.connectStatus < 3 && !fragment.isStatic) {
                        fragment.switchProxy2();
                    } else {
                        fragment.onProxyConnected();
                        fragment.connectStatus = 0;
                        // 静态：显示当前代理IP
                        if (fragment.isStatic) {
                            // For static lines, proxyIp is overwritten with what the VPN reports,
                            // so later comparisons use this address.
                            fragment.proxyIp = IvanVpn.getInstance().getProxyedIP();
                            if (null != fragment.mTvReplaceIp) {
                                fragment.mTvReplaceIp.setText("参考归属地: " + fragment.proxyIp + "   " + fragment.selectedLine.getProvince() + fragment.selectedLine.getCity());
                            }
                        }
                    }
                }
            }
        }
    }
