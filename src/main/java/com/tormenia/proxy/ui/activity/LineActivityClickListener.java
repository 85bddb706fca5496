package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class LineActivityClickListener extends DebouncingOnClickListener {
     final LineActivity_ViewBinding binding;
     final LineActivity activity;

     LineActivityClickListener(LineActivity_ViewBinding binding, LineActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick();
    }
}
