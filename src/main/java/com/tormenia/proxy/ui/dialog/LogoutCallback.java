/*
 * Handles the answer to ExceedUserDialog.clearSession. When ret is "0" it shows a success toast
 * and closes the dialog. Before closing, it starts LoginActivity and finishes dialog.activity if
 * the dialog's title is "splsh_dialog" or its mode is "1". Any other ret shows the server message.
 */
package com.tormenia.proxy.ui.dialog;

import android.content.Intent;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.ui.activity.LoginActivity;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 退出登录回调
 */

class LogoutCallback extends  StringCallback{
    private final ExceedUserDialog dialog;

    LogoutCallback(ExceedUserDialog exceedUserDialog) {
        dialog = exceedUserDialog;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        parseResponse(s, call, response);
    }

    public void parseResponse(String body, Call call, Response response) {
        BaseModel model = new Gson().fromJson(body, BaseModel.class);
        // Here ret is a string, so it is compared with "0" and not checked as an integer, as the
        // other callbacks do.
        if (model.getRet().equals("0")) {
                ToastUtils.show("下线成功");

                if(dialog.title.equals("splsh_dialog") || dialog.mode.equals("1")) {
                    Intent intent = new Intent(dialog.activity, LoginActivity.class);
                    dialog.activity.startActivity(intent);
                    dialog.activity.finish();
                }

            dialog.close();

        }else {

            ToastUtils.show(model.getMsg());
        }
    }
}
