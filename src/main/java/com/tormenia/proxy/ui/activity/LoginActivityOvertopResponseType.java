/*
 * Gson type token that keeps the generic type BaseModel<List<ExceedUserEnetity>>, used to parse a
 * login reply that returns a list of users.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.ExceedUserEnetity;

import java.util.List;

final class LoginActivityOvertopResponseType extends TypeToken<BaseModel<List<ExceedUserEnetity>>> {
    LoginActivityOvertopResponseType(){

    }
}
