/*
 * Click listener for the package list. A tap on a row, or on a child view with id
 * tv_package_submit, starts payment through PayFragment.startPay with the package's id as a string
 * and its name. The position indexes the fragment's packageList, which PayPackageCallback fills,
 * so it must follow the adapter's data order. Simple item clicks do nothing.
 */
package com.tormenia.proxy.ui.fragment;

import android.view.View;

import com.tormenia.proxy.R;
import com.tormenia.proxy.model.PackageEntity;

class PayPackageItemListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    final PayFragment fragment;

    PayPackageItemListener(PayFragment payFragment) {
        this.fragment = payFragment;
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        super.onItemClick(adapter, view, i);
        // Concatenating with "" turns the numeric id into a String; for example, 12 becomes "12".
        PayFragment.startPay(this.fragment.getActivity(), "" + ((PackageEntity) this.fragment.packageList.get(i)).getId(), ((PackageEntity) this.fragment.packageList.get(i)).getName());
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        super.onItemChildClick(adapter, view, i);
        if (view.getId() == R.id.tv_package_submit) {
            PayFragment.startPay(this.fragment.getActivity(), "" + ((PackageEntity) this.fragment.packageList.get(i)).getId(), ((PackageEntity) this.fragment.packageList.get(i)).getName());
        }
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
    }
}
