/*
 * Network callback for the line list of one province and city: on success it parses the reply and,
 * for ret "0", stores the lines on the activity and wires up the list, otherwise it shows the
 * server message. Province and city are kept so the item click listener can send them on.
 */
package com.tormenia.proxy.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.ServerEnetity;
import com.tormenia.proxy.ui.adapter.LineAdapter;
import com.tormenia.proxy.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Response;

class LineActivityServerCallback extends StringCallback {
     final LineActivity activity;
    final String province;
    final String city;

    LineActivityServerCallback(LineActivity activity, String province, String city) {
        this.activity=activity;
        this.province=province;
        this.city=city;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        parseLineResponse(s, call, response);
    }

    public void parseLineResponse(String s, Call call, Response response) {
        // The type token keeps the generic argument, so Gson builds a ServerEnetity for data
        // rather than a map.
        BaseModel<ServerEnetity> base = new Gson().fromJson(s, new LineServerResponseType().getType());
        // getRet must be non-null or equals throws; any value other than "0" counts as a failure
        // and only toasts.
        if (base.getRet().equals("0")) {
            activity.lines = base.getData().getLineInfo();
            activity.adapter = new LineAdapter(activity.lines);
            activity.mRvLine.setLayoutManager(new LinearLayoutManager(activity));
            activity.mRvLine.setAdapter(activity.adapter);
            // Passing this lets the listener reach the activity's line list together with the
            // province and city.
            activity.mRvLine.addOnItemTouchListener(new LineActivityItemClickListener(this));
        } else {
            ToastUtils.show(base.getMsg());
        }
    }
}
