/*
 * Subclassing TypeToken captures BaseModel<PayEntity> as a full generic Type, so Gson can parse
 * WeChat signing responses into typed data.
 */
package com.tormenia.proxy.ui.interfaces;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.PayEntity;

class BaseModelPayEntityTypeToken extends TypeToken<BaseModel<PayEntity>> {
    final WxSignCallback callback;

    BaseModelPayEntityTypeToken(WxSignCallback callback) {
        this.callback = callback;
    }
}
