/*
 * Gson type token that keeps the generic type BaseModel<ServerEnetity>, used to parse the line
 * list reply.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.ServerEnetity;

final class LineServerResponseType extends TypeToken<BaseModel<ServerEnetity>> {
    LineServerResponseType(){

    }
}
