/*
 * Handles a response whose data is a single PersonalBean and maps its status to the activity's
 * verification steps. For example, status -1 calls updateStep(2, false). Status 1 calls
 * updateStep(2, true), posts TypeMessageEvent(1, "true") on the default EventBus and shows the
 * bean's details. Any other status, a null data field, or an exception while handling them calls
 * updateStep(0, true).
 */
package com.tormenia.proxy.ui.activity;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tormenia.proxy.api.network.LoadingStringCallback;
import com.tormenia.proxy.event.TypeMessageEvent;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedStatuEntity;

import java.lang.reflect.Type;

/**
 * 个人认证结果回调：认证通过时发送事件并显示认证信息。
 */
class VerifiedPersonalBeanCallback extends LoadingStringCallback {
    final VerifiedPersonalActivity activity;

    VerifiedPersonalBeanCallback(VerifiedPersonalActivity verifiedPersonalActivity, Activity context, String message, boolean isShowLoading) {
        super(context, message, isShowLoading);
        this.activity = verifiedPersonalActivity;
    }

    @Override
    public void onSuccess(String json, okhttp3.Call call, okhttp3.Response response) {
        parsePersonalBean(json, call, response);
    }

    public void parsePersonalBean(String json, okhttp3.Call call, okhttp3.Response response) {
        BaseModel<VerifiedStatuEntity.PersonalBean> personalModel;
        Gson gson = new Gson();
        // The subclassed token lets Gson build a PersonalBean for data.
        Type type = new PersonalBeanTypeToken(this).getType();
        try {
            personalModel = gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            personalModel = gson.fromJson(json, BaseModel.class);
        }
        // A missing data field goes straight to step 0 in the else branch.
        VerifiedStatuEntity.PersonalBean body = personalModel.getData();
        if (body != null) {
            try {
                if (body.getStatus() == -1) {
                    activity.updateStep(2, false);
                } else if (body.getStatus() == 1) {
                    activity.updateStep(2, true);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new TypeMessageEvent(1, "true"));
                    activity.showPersonalStatus(body);
                } else {
                    activity.updateStep(0, true);
                }
            } catch (Exception ex) {
                com.orhanobut.logger.Logger.d(ex.getMessage(), new Object[0]);
                activity.updateStep(0, true);
            }
        } else {
            activity.updateStep(0, true);
        }
    }
}
