/*
 * Parses the meal info reply into a typed BaseModel. When ret is "0" it fills the activity's
 * end-date and remaining-time views; any other ret shows the server message as a toast.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.MealEnetity;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.DateFormatUtils;

import okhttp3.Call;
import okhttp3.Response;

class MealInfoCallback extends StringCallback {

    final MealActivity activity;

    MealInfoCallback(MealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        handleMealInfo((String) s, call, response);
    }

    public void handleMealInfo(String s, Call call, Response response) {
        Gson gson = new Gson();
        // MealInfoTypeToken supplies the generic type, so data arrives as a MealEnetity rather
        // than a raw map.
        BaseModel<MealEnetity> baseinfo = gson.fromJson(s, new MealInfoTypeToken(this).getType());
        if (baseinfo.getRet().equals("0")) {
            // expire_time is formatted with DateFormatUtils.DATE_PATTERN before display, while the
            // remaining time arrives already formatted.
            activity.mTvMealEnd.setText(DateFormatUtils.format(baseinfo.getData().getExpire_time(), DateFormatUtils.DATE_PATTERN));
            activity.mTvMealResidue.setText(baseinfo.getData().getLast_time_format());
        } else {
            ToastUtils.show(baseinfo.getMsg());
        }
    }

}
