package com.tormenia.proxy.ui.fragment.model;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

 class IpModelAddressUnspecifiedClickListener extends DebouncingOnClickListener {
  final IPModelFragment target;
  final IPModelFragment_ViewBinding binding;

   IpModelAddressUnspecifiedClickListener(IPModelFragment_ViewBinding ipModelFragment_viewbinding, IPModelFragment ipModelFragment)
   {
    binding = ipModelFragment_viewbinding;
    target = ipModelFragment;
   }

  @Override
  public void doClick(View view)
  {
    target.onViewClicked(view);
  }
}
