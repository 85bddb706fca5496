/*
 * Parses the package-list response for PayFragment as BaseModel<List<PackageEntity>>, falling back
 * to plain BaseModel on a syntax error. On ret "0" the list is stored in the fragment's
 * packageList and given to packageAdapter. Otherwise the server message is shown as a toast.
 */
package com.tormenia.proxy.ui.fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

class PayPackageCallback extends StringCallback {
    final PayFragment fragment;

    PayPackageCallback(PayFragment payFragment) {
        this.fragment = payFragment;
    }

    @Override
    public void onSuccess(String obj, okhttp3.Call call, okhttp3.Response response) {
        handleResponse((String) obj, call, response);
    }

    public void handleResponse(String str, okhttp3.Call call, okhttp3.Response response) {
        BaseModel baseModel;
        Gson gson = new Gson();
        Type type = new PayPackageTypeToken(this).getType();
        try {
            baseModel = (BaseModel) gson.fromJson(str, type);
        } catch (JsonSyntaxException e) {
            baseModel = (BaseModel) gson.fromJson(str, BaseModel.class);
        }
        if (baseModel.getRet().equals("0")) {
            // The list is kept on the fragment because PayPackageItemListener reads packageList by
            // the clicked position.
            this.fragment.packageList = (List) baseModel.getData();
            this.fragment.packageAdapter.setNewData(this.fragment.packageList);
            return;
        }
        ToastUtils.show(baseModel.getMsg());
    }
}
