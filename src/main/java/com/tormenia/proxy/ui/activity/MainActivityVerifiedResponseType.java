/*
 * Gson type token that keeps the generic type BaseModel<VerifiedStatuEntity>, used to parse the
 * verification status reply.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedStatuEntity;

final class MainActivityVerifiedResponseType extends TypeToken<BaseModel<VerifiedStatuEntity>> {
    MainActivityVerifiedResponseType(){

    }
}
