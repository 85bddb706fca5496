/*
 * Gson TypeToken that captures BaseModel<VerifiedStatuEntity>, so the reply's data becomes a
 * VerifiedStatuEntity instead of a generic map.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedStatuEntity;

/**
 * VerifiedStatusTypeToken.java 类型<BaseModel<VerifiedStatuEntity>>.
 */
class VerifiedStatusTypeToken extends TypeToken<BaseModel<VerifiedStatuEntity>> {
  final VerifiedCompanyStatusCallback owner;

  VerifiedStatusTypeToken(VerifiedCompanyStatusCallback owner) {
    this.owner = owner;
  }
}
