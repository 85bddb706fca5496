/*
 * Subclassing TypeToken keeps BaseEntity<CollectUse> readable at runtime, so Gson can build the
 * entity's data as a CollectUse rather than a map.
 */
package com.tormenia.proxy.ui.fragment.model;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.CollectUse;
import com.tormenia.proxy.model.base.BaseEntity;

class CollectModelUseListTypeToken extends TypeToken<BaseEntity<CollectUse>> {
  final CollectModelUseListCallback callback;

  CollectModelUseListTypeToken(CollectModelUseListCallback callback) {
    this.callback = callback;
  }
}
