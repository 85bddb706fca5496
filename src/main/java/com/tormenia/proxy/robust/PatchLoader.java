/*
 * Posts the version code and platform as a JSON body to the patch endpoint and turns the reply
 * into exactly one callback call: onPatchAvailable with the parsed data and raw body, or
 * onPatchFailed.
 */
package com.tormenia.proxy.robust;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.manager.VersionManager;
import com.tormenia.proxy.model.RobustBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Asks the server for the newest hot patch of this version; the caller downloads it when it is
 * newer than the one applied.
 */
public class PatchLoader {
    final PatchCallback callback;

    public PatchLoader(PatchCallback callback) {
        this.callback = callback;
    }

    public void load(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("version", String.valueOf(VersionManager.getInstance().getVersionCode()));
        map.put("platform", "android");
        // Common headers go onto the shared OkGo instance, so they also apply to later requests
        // made through it.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(context));
        OkGo.post(AppContext.getInstance().getServerUrl() + "client/get_patch")
                .tag(context)
                .upJson(new JSONObject(map).toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        RobustBean bean = new Gson().fromJson(s, RobustBean.class);
                        // A ret other than "0" and a missing ret_data both count as failure; the
                        // raw body is passed as info.
                        if ("0".equals(bean.getRet()) && bean.getRet_data() != null) {
                            callback.onPatchAvailable(bean.getRet_data(), s);
                        } else {
                            callback.onPatchFailed(s);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A null exception becomes an empty string; an exception without a message
                        // still passes null.
                        callback.onPatchFailed(e == null ? "" : e.getMessage());
                    }
                });
    }
}
