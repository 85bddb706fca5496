/*
 * Butter Knife listener whose doClick sends each click that survives debouncing to
 * IPModelFragment.onViewClicked, along with the clicked view.
 */
package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class IpModelUseBottomClickListener extends DebouncingOnClickListener {
  final IPModelFragment target;
  final IPModelFragment_ViewBinding binding;

   IpModelUseBottomClickListener(IPModelFragment_ViewBinding binding, IPModelFragment target)
   {
    this.binding = binding;
    this.target = target;
   }

  @Override
  public void doClick(View view)
  {
    target.onViewClicked(view);
  }
}
