/*
 * Seventh PackageType click listener. Like the others, it relays debounced clicks and the clicked
 * view to PackageTypeActivity.onViewClicked.
 */
package com.tormenia.proxy.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PackageTypeClickListener7 extends DebouncingOnClickListener {

    final PackageTypeActivity_ViewBinding binding;
    final PackageTypeActivity activity;

    PackageTypeClickListener7(PackageTypeActivity_ViewBinding binding, PackageTypeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }

}
