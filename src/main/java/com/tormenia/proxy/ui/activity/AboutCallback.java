/*
 * Handles the text reply to the about-info request. The reply is parsed with Gson into a BaseModel
 * holding an AboutEntity. When ret is "0", the entity is stored on the activity and its phone, QQ
 * and WeChat values are written into the matching text views; otherwise the server message is
 * shown as a toast.
 */
package com.tormenia.proxy.ui.activity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.tormenia.proxy.model.AboutEntity;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.utils.ToastUtils;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

class AboutCallback extends StringCallback {
	final AboutActivity activity;

	AboutCallback(AboutActivity activity) {
		this.activity = activity;
	}

	@Override public void onSuccess(String s, Call call, Response response) {
		handleResponse(s, call, response);
	}

	public void handleResponse(String s, Call call, Response response) {
		Logger.d(s + "");
		Gson gson = new Gson();
		// The Type from AboutResponseType is what lets Gson parse the data field as an
		// AboutEntity, not as a plain map.
		Type token = new AboutResponseType(this).getType();
		BaseModel<AboutEntity> datas;
		try {
			datas = gson.fromJson(s, token);
		} catch (JsonSyntaxException e) {
			// If the typed parse fails on syntax, this retries as a raw BaseModel so ret and msg
			// can still be read; a second syntax failure is not caught and leaves this method.
			datas = gson.fromJson(s, BaseModel.class);
		}
		if (datas.getRet().equals("0")) {
			activity.aboutEntity = datas.getData();
			// A null or empty value is shown as "", so the view is cleared rather than keeping old
			// text.
			activity.mTvAboutPhone.setText(TextUtils.isEmpty(activity.aboutEntity.getPhone()) ? "" : activity.aboutEntity.getPhone());
			activity.mTvAboutQq.setText(TextUtils.isEmpty(activity.aboutEntity.getQq()) ? "" : activity.aboutEntity.getQq());
			activity.mTvAboutWechat.setText(TextUtils.isEmpty(activity.aboutEntity.getWechat()) ? "" : activity.aboutEntity.getWechat());
		} else {
			ToastUtils.show(datas.getMsg());
		}
	}
}
