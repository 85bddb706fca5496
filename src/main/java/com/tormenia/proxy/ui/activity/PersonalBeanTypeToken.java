/*
 * Gson can only see this generic type because the class subclasses TypeToken with fixed type
 * arguments. VerifiedPersonalBeanCallback creates one for each response it parses.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedStatuEntity;

/**
 * Gson 解析 BaseModel&lt;VerifiedStatuEntity.PersonalBean&gt; 所用的泛型类型。
 */
class PersonalBeanTypeToken extends TypeToken<BaseModel<VerifiedStatuEntity.PersonalBean>> {
    final VerifiedPersonalBeanCallback callback;

    PersonalBeanTypeToken(VerifiedPersonalBeanCallback verifiedPersonalBeanCallback) {
        super();
        callback =  verifiedPersonalBeanCallback;
    }
}
