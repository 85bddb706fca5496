/*
 * Binds MealActivity's fields to the views under a source view and wires the back button's click,
 * and unbind undoes both. The constructor looks up each id with findRequiredView or
 * findRequiredViewAsType, which throw when the id is missing or the view has the wrong type. The
 * back view is kept in a field so that unbind can detach its listener. unbind clears target first,
 * so a second call fails fast.
 */
package com.tormenia.proxy.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormenia.proxy.R;

public class MealActivity_ViewBinding implements Unbinder {
    private MealActivity target;

    /**
     * Held only so that unbind can remove the listener set in the constructor.
     */
    private View viewGenericBack;

    @UiThread
    public MealActivity_ViewBinding(final MealActivity target, View source) {
        this.target = target;

        View view;
        target.mTvGenericTitle = Utils.findRequiredViewAsType(source, R.id.tv_generic_title, "field 'mTvGenericTitle'", TextView.class);
        target.mTvMealTime = Utils.findRequiredViewAsType(source, R.id.tv_meal_time, "field 'mTvMealTime'", TextView.class);
        target.mTvMealStart = Utils.findRequiredViewAsType(source, R.id.tv_meal_start, "field 'mTvMealStart'", TextView.class);
        target.mTvMealEnd = Utils.findRequiredViewAsType(source, R.id.tv_meal_end, "field 'mTvMealEnd'", TextView.class);
        target.mTvMealResidue = Utils.findRequiredViewAsType(source, R.id.tv_meal_residue, "field 'mTvMealResidue'", TextView.class);
        // The back layout is fetched as a plain View first, because the same view both fills the
        // field and receives the click listener.
        view = Utils.findRequiredView(source, R.id.rl_generic_back, "field 'mRlGenericBack' and method 'onClick'");
        target.mRlGenericBack = Utils.castView(view, R.id.rl_generic_back, "field 'mRlGenericBack'", RelativeLayout.class);
        viewGenericBack = view;
        view.setOnClickListener(new MealBackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        MealActivity target = this.target;
        // A null target means unbind already ran, and the second call is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGenericTitle = null;
        target.mTvMealTime = null;
        target.mTvMealStart = null;
        target.mTvMealEnd = null;
        target.mTvMealResidue = null;
        target.mRlGenericBack = null;

        // Removes the click listener so the released view no longer points back at the activity.
        viewGenericBack.setOnClickListener(null);
        viewGenericBack = null;
    }
}
