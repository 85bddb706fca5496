/*
 * Gson TypeToken subclass carrying BaseModel<WeiXingImageEntity>, a generic type a class literal
 * cannot express, so the nested entity parses typed.
 */
package com.tormenia.proxy.ui.fragment;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.WeiXingImageEntity;

class WeixinImageTypeToken extends TypeToken<BaseModel<WeiXingImageEntity>> {
        final WeixinImageCallback callback;

        WeixinImageTypeToken(WeixinImageCallback callback) {
            this.callback = callback;
        }
    }
