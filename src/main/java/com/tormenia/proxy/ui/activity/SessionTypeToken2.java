package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.SessionEnetity;

/**
 * SessionTypeToken2.java 类型<BaseModel<SessionEnetity>>.
 */
class SessionTypeToken2 extends TypeToken<BaseModel<SessionEnetity>> {
  /**
   * Subclassing keeps the full generic type for Gson; the activity is only stored.
   */
  final SplashActivity activity;

  SessionTypeToken2(SplashActivity activity) {
    this.activity = activity;
  }
}
