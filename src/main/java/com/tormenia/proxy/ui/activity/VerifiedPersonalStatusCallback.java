/*
 * Handles the verification-status query. The body is parsed into BaseModel<VerifiedStatuEntity>,
 * and the personal status nested at data.data.personal picks the step shown by
 * VerifiedPersonalActivity. Status -1 calls updateStep(2, false). Status 1 calls updateStep(2,
 * true) and shows the personal details. Any other status calls updateStep(0, true). Unlike
 * VerifiedPersonalBeanCallback, it posts no event.
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedStatuEntity;

import java.lang.reflect.Type;

/**
 * 个人认证状态查询回调：根据返回的状态更新认证步骤，任何异常都回到第一步。
 */
class VerifiedPersonalStatusCallback extends LoadingStringCallback {
    final VerifiedPersonalActivity activity;

    VerifiedPersonalStatusCallback(VerifiedPersonalActivity verifiedPersonalActivity, Activity context, String message, boolean isShowLoading) {
        super(context, message, isShowLoading);
        this.activity = verifiedPersonalActivity;
    }

    @Override
    public void onSuccess(String json, okhttp3.Call call, okhttp3.Response response) {
        parsePersonalStatus(json, call, response);
    }

    public void parsePersonalStatus(String json, okhttp3.Call call, okhttp3.Response response) {
        // The outer try covers parsing and the nested getters, so a null personal object or data
        // of the wrong type is logged and resets to step 0.
        try {
            BaseModel<VerifiedStatuEntity> verifiedPersonalEntity;
            Gson gson = new Gson();
            // The TypeToken subclass gives Gson the nested VerifiedStatuEntity type.
            Type type = new VerifiedStatuTypeToken(this).getType();
            try {
                verifiedPersonalEntity = gson.fromJson(json, type);
            } catch (JsonSyntaxException e) {
                verifiedPersonalEntity = gson.fromJson(json, BaseModel.class);
            }
            VerifiedStatuEntity info = verifiedPersonalEntity.getData();
            // Both levels of data must be present; if either is missing, the code goes straight to
            // step 0.
            if (info != null && info.getData() != null) {
                if (info.getData().getPersonal().getStatus()==-1){
                    activity.updateStep(2, false);
                }else if (info.getData().getPersonal().getStatus() == 1) {
                    activity.updateStep(2, true);
                    activity.showPersonalStatus(info.getData().getPersonal());
                }else {
                 activity.updateStep(0,true);
                }
            } else {
                activity.updateStep(0, true);
            }
        } catch (Exception ex) {
            com.orhanobut.logger.Logger.d(ex.getMessage(), new Object[0]);
            activity.updateStep(0, true);
        }
    }
}
