/*
 * Shows the captcha bitmap downloaded by CaptchaLoader in the ImageView given at construction.
 * setImageBitmap runs from OkGo's success callback, which OkGo delivers on the main thread.
 */
package com.tormenia.proxy.ui.interfaces;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lzy.okgo.callback.BitmapCallback;

import okhttp3.Call;
import okhttp3.Response;

final class CaptchaCallback extends BitmapCallback {
    final ImageView view;

    CaptchaCallback(ImageView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Bitmap bitmap, Call call, Response response) {
        handleBitmap(bitmap,call,response);
    }

    public void handleBitmap(Bitmap bitmap, Call call, Response response){
        view.setImageBitmap(bitmap);
    }
}
