/*
 * Gson type token that keeps the generic type BaseModel<SessionEnetity>, used to parse the session
 * and user data of a successful login reply.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.SessionEnetity;

final class LoginActivitySessionResponseType extends TypeToken<BaseModel<SessionEnetity>> {
    LoginActivitySessionResponseType(){

    }
}
