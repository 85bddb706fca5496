/*
 * Holds the type BaseModel of MealEnetity, which MealInfoCallback passes to Gson so the meal data
 * parses into typed fields.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.MealEnetity;

class MealInfoTypeToken extends TypeToken<BaseModel<MealEnetity>> {

    final MealInfoCallback callback;

    MealInfoTypeToken(MealInfoCallback callback) {
        this.callback = callback;
    }

}
