/*
 * Gson TypeToken whose getType() yields the full BaseModel<AppEntity> type, so Gson builds the
 * reply's data as an AppEntity instead of a generic map.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.AppEntity;
import com.tormenia.proxy.model.BaseModel;

/**
 * AppInfoTypeToken.java 类型<BaseModel<AppEntity>>.
 */
class AppInfoTypeToken extends TypeToken<BaseModel<AppEntity>> {
  final SplashAppInfoCallback owner;

  AppInfoTypeToken(SplashAppInfoCallback owner) {
    this.owner = owner;
  }
}
