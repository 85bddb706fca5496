/*
 * Holds BaseModel<VerifiedStatuEntity> as a fixed type argument, which Gson can read at runtime
 * through the subclass. VerifiedPersonalStatusCallback creates one for each status response.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedStatuEntity;

/**
 * Gson 解析 BaseModel&lt;VerifiedStatuEntity&gt; 所用的泛型类型。
 */
class VerifiedStatuTypeToken extends TypeToken<BaseModel<VerifiedStatuEntity>> {
    final VerifiedPersonalStatusCallback callback;

    VerifiedStatuTypeToken(VerifiedPersonalStatusCallback verifiedPersonalStatusCallback) {
        super();
        callback =  verifiedPersonalStatusCallback;
    }
}
