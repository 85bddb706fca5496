/*
 * Butter Knife click listener that forwards the clicked view to
 * VerifiedPersonalActivity.onViewClicked, which chooses what to do. Its debouncing base class
 * swallows repeated taps that arrive before the first click has been handled.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerifiedPersonalClickListener3 extends DebouncingOnClickListener {
    final VerifiedPersonalActivity_ViewBinding binding;
    final VerifiedPersonalActivity activity;

    VerifiedPersonalClickListener3(VerifiedPersonalActivity_ViewBinding verifiedPersonalActivity_viewbinding, VerifiedPersonalActivity verifiedPersonalActivity) {
        super();
        this.binding = verifiedPersonalActivity_viewbinding;
        this.activity = verifiedPersonalActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
