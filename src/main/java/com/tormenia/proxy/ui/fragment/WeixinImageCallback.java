/*
 * Handles the reply for an image banner. On ret "0" with a non-empty image URL, it shows the close
 * view, stores the link in fragment.weixinUrl and has Glide load the image; otherwise it hides the
 * close view. Data flows from the OkGo string through Gson into BaseModel, then through
 * WeixinImageTarget onto mIvWeixinIcon.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

import com.blankj.utilcode.utils.EmptyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.callback.StringCallback;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.WeiXingImageEntity;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

class WeixinImageCallback extends StringCallback {
        final HomeFragment fragment;

        WeixinImageCallback(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(String s, Call request, Response response) {
            handleWeixinImageResponse(s, request, response);
        }

        public void handleWeixinImageResponse(String s, Call request, Response response) {
            Gson gson = new Gson();
            Type type = new WeixinImageTypeToken(this).getType();
            BaseModel<WeiXingImageEntity> model = null;
            try {
                model = gson.fromJson(s, type);
            } catch (JsonSyntaxException e) {
                // Raw fallback: when the typed parse hits a syntax error, the body is read as a
                // plain BaseModel so ret can still be checked.
                model = gson.fromJson(s, BaseModel.class);
            }
            // Any other ret leaves both views untouched.
            if (model.getRet().equals("0")) {
                // The raw fallback's data is a map, list or string, not the entity: no image then.
                String image = (Object) model.getData() instanceof WeiXingImageEntity ? model.getData().getImage() : "";
                if (EmptyUtils.isNotEmpty(image)) {
                    // 显示微信图片
                    fragment.mIVClose.setVisibility(View.VISIBLE);
                    // The link is stored before the load starts, so it is set even if the image
                    // never arrives.
                    fragment.weixinUrl = model.getData().getLink();
                    RequestOptions options = new RequestOptions().centerCrop();
                    // Glide is scoped to the fragment's activity; the image reaches the icon later
                    // through WeixinImageTarget.
                    Glide.with(fragment.getActivity()).load(image).apply(options).into(new WeixinImageTarget(this));
                } else {
                    fragment.mIVClose.setVisibility(View.GONE);
                }
            }
        }
    }
