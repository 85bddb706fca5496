/*
 * Bridges the host-list request and SplashActivity: the activity parses the body, and a parse
 * failure is rerouted to onError so both kinds of failure share one dialog.
 */
package com.tormenia.proxy.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reply of the domain-list file: the body goes to parseDomains; a failed fetch offers the same
 * retry / exit choice as a failed line check.
 */
class HostRequestCallback extends StringCallback {
    final SplashActivity activity;
    final String netUrl;

    HostRequestCallback(SplashActivity activity, String netUrl) {
        this.activity = activity;
        this.netUrl = netUrl;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        try {
            activity.parseDomains(s);
        } catch (RuntimeException e) { // no host list in the file
            onError(call, response, e);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // A dialog on a finishing activity can fail to attach to a window, so the prompt is
        // skipped once the splash is closing.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle("友情提示")
                .setMessage("线路升级中,请稍后重试")
                .setNegativeButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retries the same netUrl the failed request used.
                        activity.fetchDomainList(netUrl);
                    }
                })
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Exit closes the splash screen.
                        activity.finish();
                    }
                }).create().show();
    }
}
