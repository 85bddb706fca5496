/*
 * Subclassing TypeToken keeps the generic type BaseEntity<GroupEntity> at runtime, which lets Gson
 * build data as a GroupEntity.
 */
package com.tormenia.proxy.ui.dialog;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.GroupEntity;
import com.tormenia.proxy.model.base.BaseEntity;

class GroupEntityTypeToken extends TypeToken<BaseEntity<GroupEntity>> {
  private final GroupAddCallback callback;

  GroupEntityTypeToken(GroupAddCallback groupAddCallback) {
    this.callback = groupAddCallback;
  }
}
