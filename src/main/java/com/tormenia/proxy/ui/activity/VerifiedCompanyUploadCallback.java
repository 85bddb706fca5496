/*
 * Handles the response to a company-verification image upload. LoadingStringCallback receives the
 * context, message and loading flag. A ret of "0" stores the returned file path in the activity's
 * uploadedImages. Any other ret shows an upload-failed toast. A transport error runs the base
 * error handling and then resets the image preview to its default drawable.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormenia.proxy.R;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.UploadFileEntity;
import com.tormenia.proxy.utils.ImageLoader;
import com.tormenia.proxy.utils.ToastUtils;

import java.lang.reflect.Type;

/**
 * 企业认证图片上传回调：成功时保存返回的路径，失败时恢复默认图片。
 */
class VerifiedCompanyUploadCallback extends LoadingStringCallback {
    final VerifiedCompanyActivity activity;

    VerifiedCompanyUploadCallback(VerifiedCompanyActivity verifiedCompanyActivity, Activity context, String message, boolean isShowLoading) {
        super(context, message, isShowLoading);
        this.activity = verifiedCompanyActivity;
    }

    @Override
    public void onSuccess(String json, okhttp3.Call call, okhttp3.Response response) {
        parseUploadResult(json, call, response);
    }

    public void parseUploadResult(String json, okhttp3.Call call, okhttp3.Response response) {
        BaseModel<UploadFileEntity> fileData;
        Gson gson = new Gson();
        // The typed token lets Gson build an UploadFileEntity for data.
        Type type = new UploadFileTypeToken(this).getType();
        try {
            fileData = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            // If the typed parse fails, a raw parse still exposes ret, so the branch below can
            // choose success or failure.
            fileData = gson.fromJson(json, BaseModel.class);
        }
        // TextUtils.equals accepts null, so a missing ret takes the failure branch instead of
        // throwing.
        if (TextUtils.equals(fileData.getRet(), "0")) {
            activity.uploadedImages = (fileData.getData().getPath());
            ToastUtils.show("");
        } else {
            ToastUtils.show("上传失败，请稍后再试、、、");
        }
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
        // Base handling runs first, then the preview goes back to the placeholder, so a picked
        // image is not left showing after the upload fails.
        super.onError(call, response, e);
        ImageLoader.display(activity, R.drawable.icon_verified_conpany_yyzz, activity.mIvSelectImg);
    }
}
