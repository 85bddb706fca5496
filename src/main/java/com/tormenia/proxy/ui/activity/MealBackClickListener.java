/*
 * Routes a debounced click to MealActivity's no-argument onClick. The clicked view is not passed
 * on, so the activity cannot tell which control was pressed.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MealBackClickListener extends DebouncingOnClickListener {

    final MealActivity_ViewBinding binding;
    final MealActivity activity;

    MealBackClickListener(MealActivity_ViewBinding binding, MealActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }

}
