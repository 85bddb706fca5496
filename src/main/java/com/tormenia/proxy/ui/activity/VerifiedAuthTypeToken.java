/*
 * Gson TypeToken for BaseModel<VerifiedauthEntity> that two callbacks share. Each constructor
 * records its caller in one field and sets the other to null; the captured type is the same either
 * way.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedauthEntity;

/**
 * VerifiedAuthTypeToken.java 类型<BaseModel<VerifiedauthEntity>>.
 */
class VerifiedAuthTypeToken extends TypeToken<BaseModel<VerifiedauthEntity>> {
  final VerifiedAuthCallback owner;
  final VerifiedPersonalAuthCallback callback;

  VerifiedAuthTypeToken(VerifiedAuthCallback owner) {
    this.owner = owner;
    this.callback = null;
  }

  VerifiedAuthTypeToken(VerifiedPersonalAuthCallback verifiedPersonalAuthCallback) {
    super();
    this.owner = null;
    callback =  verifiedPersonalAuthCallback;
  }
}
