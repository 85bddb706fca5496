/*
 * Builds a two-tab host for ProvinceLineFragment and SeniorModelFragment, giving each tab a custom
 * icon and title view. It then opens the tab whose index AppModel's order status returns. Tab
 * names come from a string array resource and are read before the loop that uses them. Tab changes
 * go to LineSelectActivityTabListener.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.tormenia.proxy.R;
import com.tormenia.proxy.manager.AppModel;
import com.tormenia.proxy.ui.fragment.ProvinceLineFragment;
import com.tormenia.proxy.ui.fragment.SeniorModelFragment;

public class LineSelectActivity extends BaseActivity{
  private TextView tabTitleView;
  private LayoutInflater inflater;
  private FragmentTabHost tabHost;
  /**
   * tabIcons, tabNames and tabFragments are matched by index. The loop runs to
   * tabFragments.length, so the icons and the name resource need at least two entries.
   */
  private int[] tabIcons = {R.drawable.line_select_one, R.drawable.line_select_two};
  String[] tabNames;
  private final Class[] tabFragments = {ProvinceLineFragment.class, SeniorModelFragment.class};

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_line_select);
    tabNames = getResources().getStringArray(R.array.line_select);
    tabHost = (FragmentTabHost) findViewById(R.id.tabhost);
    inflater = LayoutInflater.from(this);
    // setup must run before any addTab; contentPanel is the container that holds the selected
    // tab's fragment.
    tabHost.setup(this, getSupportFragmentManager(), R.id.contentPanel);
    int count = tabFragments.length;
    for (int i = 0; i < count; i++) {
      TabHost.TabSpec tabSpec =
          tabHost.newTabSpec(tabNames[i]).setIndicator(createTabView(i));
      tabHost.addTab(tabSpec, tabFragments[i], null);
      tabHost.getTabWidget().setDividerDrawable(null);
    }
    // The change listener is attached after all tabs exist and before the initial tab is chosen
    // below.
    tabHost.setOnTabChangedListener(new LineSelectActivityTabListener(this));
    // The order status is used directly as a tab index: 0 selects the province tab and 1 the
    // senior mode tab.
    tabHost.setCurrentTab(AppModel.getInstance().getOrderStatus());
  }

  private View createTabView(int index) {
    View view = inflater.inflate(R.layout.tab_content, null);
    ImageView tabIconView = (ImageView) view.findViewById(R.id.tab_icon);
    // Overwritten on each call, so after onCreate this field holds the last tab's title view.
    tabTitleView = (TextView) view.findViewById(R.id.tab_tv);
    tabIconView.setImageResource(tabIcons[index]);
    tabTitleView.setText(tabNames[index]);
    return view;
  }
}
