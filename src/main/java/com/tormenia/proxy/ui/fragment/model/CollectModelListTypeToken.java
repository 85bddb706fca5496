/*
 * Gson type token for BaseEntity<List<IpModelEntity>>, which lets the list callback parse a
 * response envelope that wraps a typed IP list.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.model.base.BaseEntity;

import java.util.List;

class CollectModelListTypeToken extends TypeToken<BaseEntity<List<IpModelEntity>>> {
  final CollectModelListCallback callback;

  CollectModelListTypeToken(CollectModelListCallback callback) {
    this.callback = callback;
  }
}
