/*
 * Gson TypeToken that captures BaseModel<List<ExceedUserEnetity>>, so a reply's data array
 * deserializes into typed list elements instead of generic maps.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.ExceedUserEnetity;

import java.util.List;

/**
 * ExceedUserListTypeToken.java 类型<BaseModel<List<ExceedUserEnetity>>>.
 */
class ExceedUserListTypeToken extends TypeToken<BaseModel<List<ExceedUserEnetity>>> {
  final SplashActivity activity;

  ExceedUserListTypeToken(SplashActivity activity) {
    this.activity = activity;
  }
}
