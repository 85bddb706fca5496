/*
 * Gson TypeToken that captures BaseModel<VerifiedStatuEntity.PersonalBean>, so the reply's data is
 * built as a PersonalBean instead of a generic map.
 */
package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.VerifiedStatuEntity;

/**
 * PersonalTypeToken.java 类型<BaseModel<VerifiedStatuEntity.PersonalBean>>.
 */
class PersonalTypeToken extends TypeToken<BaseModel<VerifiedStatuEntity.PersonalBean>> {
  final VerifiedCompanyUserAuthCallback owner;

  PersonalTypeToken(VerifiedCompanyUserAuthCallback owner) {
    this.owner = owner;
  }
}
