package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.IpModelEntity;
import com.tormenia.proxy.model.base.BaseEntity;

import java.util.List;

class CollectModelEntityTypeToken extends TypeToken<BaseEntity<List<IpModelEntity>>> {
  final CollectModelResponseCallback callback;

  CollectModelEntityTypeToken(CollectModelResponseCallback callback) {
    this.callback = callback;
  }
}
