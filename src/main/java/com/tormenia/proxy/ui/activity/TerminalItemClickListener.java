/*
 * Adapter item listener for TerminalActivity. A tap on a child view of a row asks the activity to
 * clear that terminal's session, while plain row taps do nothing.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

/**
 * TerminalItemClickListener.java Terminal监听.
 */
class TerminalItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
  final TerminalActivity activity;

  TerminalItemClickListener(TerminalActivity activity) {
    this.activity = activity;
  }

  /**
   * 清除所点终端的会话.
   *
   * @param adapter adapter
   * @param view    view
   * @param position position
   */
  @Override public void onItemChildClick(
      com.chad.library.adapter.base.BaseQuickAdapter adapter,
      View view, int
      position) {
    super.onItemChildClick(adapter, view, position);
    // position indexes onlineUsers directly; this stays in step with the rows because
    // TerminalListCallback gives that same list to the adapter.
    activity.clearSession(activity.onlineUsers.get(position));
  }

  @Override public void onSimpleItemClick(
      com.chad.library.adapter.base.BaseQuickAdapter adapter,
      View view, int
      position) {
  }
}
