/*
 * Gson TypeToken that captures BaseModel<SessionEnetity>, so Gson builds the reply's data as a
 * SessionEnetity instead of a generic map.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.SessionEnetity;

/**
 * SplashSessionTypeToken.java 类型<BaseModel<SessionEnetity>>.
 */
class SplashSessionTypeToken extends TypeToken<BaseModel<SessionEnetity>> {
  final SplashActivity activity;

  SplashSessionTypeToken(SplashActivity activity) {
    this.activity = activity;
  }
}
