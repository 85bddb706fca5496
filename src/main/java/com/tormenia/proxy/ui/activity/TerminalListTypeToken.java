package com.tormenia.proxy.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.ExceedUserEnetity;

import java.util.List;

/**
 * TerminalListTypeToken.java 类型<BaseModel<List<ExceedUserEnetity>>>.
 */
class TerminalListTypeToken extends TypeToken<BaseModel<List<ExceedUserEnetity>>> {
  /**
   * Subclassing keeps the List element type for Gson at runtime; owner is only stored.
   */
  final TerminalListCallback owner;

  TerminalListTypeToken(TerminalListCallback owner) {
    this.owner = owner;
  }
}
