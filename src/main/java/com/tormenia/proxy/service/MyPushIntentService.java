package com.tormenia.proxy.service;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.tormenia.proxy.event.PushDataEvent;
import com.umeng.message.UmengMessageService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Umeng push messages: the custom payload of a message ({"vCode", "vName", "androidUrl"}) is the
 * patch notice the screens handle as PushDataEvent.
 */
public class MyPushIntentService extends UmengMessageService {

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // Umeng puts the message JSON under "body"; the app's data is the custom string in it.
            JSONObject message = new JSONObject(intent.getStringExtra("body"));
            String custom = message.getJSONObject("body").getString("custom");
            PushDataEvent.PushData data = new Gson().fromJson(custom, PushDataEvent.PushData.class);
            EventBus.getDefault().post(new PushDataEvent(data));
        } catch (Exception e) {
            com.orhanobut.logger.Logger.d("push message " + e.getMessage(), new Object[0]);
        }
    }
}
