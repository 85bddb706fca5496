/*
 * Plain click listener that closes SystemMsgActivity by calling finish(), which returns the user
 * to the screen below it.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

/**
 * SystemMsgBackListener.java SystemMsgBack监听.
 */
class SystemMsgBackListener implements View.OnClickListener {
  final SystemMsgActivity activity;

  SystemMsgBackListener(SystemMsgActivity activity) {
    this.activity = activity;
  }

  /**
   * 返回.
   *
   * @param v view
   */
  @Override public void onClick(View v) {
    activity.finish();
  }
}
