/*
 * FileCallback that saves the download to the directory and file name the caller passes and, on
 * success, hands the pushed version values to applyPatch.
 */
package com.tormenia.proxy.ui.activity;

import com.lzy.okgo.callback.FileCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Saves the pushed patch to robust/patch.jar, then lets the activity decrypt and load it.
 */
class PatchDownloadCallback extends FileCallback {
    final BaseActivity activity;
    final int vCode;
    final String vName;
    final String androidUrl;

    PatchDownloadCallback(BaseActivity activity, String destDir, String fileName, int vCode, String vName, String androidUrl) {
        super(destDir, fileName);
        this.activity = activity;
        this.vCode = vCode;
        this.vName = vName;
        this.androidUrl = androidUrl;
    }

    @Override
    public void onSuccess(File file, Call call, Response response) {
        // The File argument is not passed on; failures use FileCallback's default handling.
        activity.applyPatch(vCode, vName, androidUrl);
    }
}
