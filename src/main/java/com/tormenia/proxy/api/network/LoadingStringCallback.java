/*
 * StringCallback base that shows a LoadingDialog with the given message when a request starts, and
 * dismisses it on error or after the request completes.
 */
package com.tormenia.proxy.api.network;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.tormenia.proxy.widgets.LoadingDialog;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求期间显示等待框的 StringCallback
 */
public abstract class LoadingStringCallback extends StringCallback {

    private final Activity activity;
    private final String message;
    private final boolean showLoading;
    private LoadingDialog dialog;

    public LoadingStringCallback(Activity activity, String message, boolean showLoading) {
        this.activity = activity;
        this.message = message;
        this.showLoading = showLoading;
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // Skipped when loading is off, no activity was given, or the activity is finishing, since
        // showing a dialog on a finishing activity can fail.
        if (showLoading && activity != null && !activity.isFinishing()) {
            dialog = new LoadingDialog(activity);
            dialog.setMessage(message);
            dialog.show();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        dismiss();
    }

    @Override
    public void onAfter(String s, Exception e) {
        super.onAfter(s, e);
        dismiss();
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        // Nulled after dismissing, so any repeat call finds nothing left to close.
        dialog = null;
    }
}
