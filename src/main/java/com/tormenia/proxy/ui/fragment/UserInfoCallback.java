/*
 * Reads the user-info response for MeFragment and updates its remaining-time text and VIP badge.
 * The body is first read with org.json to check ret and code. Only when ret is "0" and code is "1"
 * is it parsed again with Gson into UseInfo. Any exception, such as a missing key or a null field,
 * is swallowed, so a bad response stops the update at that point without any error shown.
 */
package com.tormenia.proxy.ui.fragment;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.UseInfo;

import com.tormenia.proxy.event.FlagEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class UserInfoCallback extends StringCallback {
    final MeFragment fragment;

    UserInfoCallback(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public void onSuccess(String obj, okhttp3.Call call, okhttp3.Response response) {
        handleResponse((String) obj, call, response);
    }

    public void handleResponse(String str, okhttp3.Call call, okhttp3.Response response) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("ret");
            String string2 = jSONObject.getString("code");
            jSONObject.getString("msg");
            if (string.equals("0") && string2.equals("1")) {
                UseInfo useInfo = (UseInfo) new Gson().fromJson(str, UseInfo.class);
                // The number is shown followed by its unit string; for example, last_time 30 with
                // last_time_type "X" shows "30X".
                this.fragment.mTvDay.setText(useInfo.getRet_data().getLast_time() + useInfo.getRet_data().getLast_time_type());
                // No time left: MainActivity shows the expiry dialog (ExpireDialog).
                if (useInfo.getRet_data().getLast_time() <= 0) EventBus.getDefault().post(new FlagEvent(true));
                // vipType "1" shows the badge selected, "2" shows it unselected, and any other
                // value hides it. Visibility 0 is VISIBLE and 8 is GONE.
                if (useInfo.getRet_data().getVipType().equals("1")) {
                    this.fragment.mIvVipLogo.setVisibility(0);
                    this.fragment.mIvVipLogo.setSelected(true);
                } else if (useInfo.getRet_data().getVipType().equals("2")) {
                    this.fragment.mIvVipLogo.setVisibility(0);
                    this.fragment.mIvVipLogo.setSelected(false);
                } else {
                    this.fragment.mIvVipLogo.setVisibility(8);
                }
            } else if (string.equals("1")) {
                string2.equals("-1");
            }
        } catch (Exception e) {
        }
    }
}
