/*
 * Captures the generic type List<ModelCity> for Gson, so city JSON arrays are parsed as ModelCity
 * objects rather than raw maps.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.ModelCity;

import java.util.List;

class CollectModelAddressCitiesTypeToken extends TypeToken<List<ModelCity>> {
  final CollectModelFragment fragment;

  CollectModelAddressCitiesTypeToken(CollectModelFragment fragment) {
    this.fragment = fragment;
  }
}
