/*
 * Gson type token that captures the full generic type BaseModel<AboutEntity>, so a JSON reply can
 * be parsed into that exact shape.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.AboutEntity;
import com.tormenia.proxy.model.BaseModel;

final class AboutResponseType extends TypeToken<BaseModel<AboutEntity>> {
    AboutResponseType(AboutCallback callback){

    }
}
