/*
 * TypeToken over the raw BaseModel type, so its getType() gives the same type as BaseModel.class.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;

/**
 * VoidTypeToken.java 类型<BaseModel>.
 */
class VoidTypeToken extends TypeToken<BaseModel> {
  final VerifiedCompanySubmitCallback owner;

  VoidTypeToken(VerifiedCompanySubmitCallback owner) {
    this.owner = owner;
  }
}
