/*
 * Shows a two-page line selection screen. A ViewPager holds two LineFragment pages, and a
 * SlidingTabLayout is kept in step with it. `onCreate` inflates the layout and binds the views,
 * and only then calls `initViews`, which needs the bound fields. `initViews` fills the fragment
 * list and the tab titles before creating the adapter. The inner `PageAdapter` reads both
 * collections by page position. The titles array must therefore have at least as many entries as
 * there are fragments.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tormenia.proxy.R;
import com.tormenia.proxy.ui.fragment.LineFragment;

import java.util.ArrayList;

/**
 * 类描述：线路选择
 *
 */
public class ProvinceActivity extends BaseActivity {

  @BindView(R.id.tl_fqa_top)
  SlidingTabLayout mTlFqaTop;
  @BindView(R.id.vp_fqa_bottom)
  ViewPager mVpFqaBottom;
  @BindView(R.id.rl_generic_back)
  RelativeLayout mRlGenericBack;
  @BindView(R.id.tv_generic_title)
  TextView mTvGenericTitle;

  /**
   * Loaded from a string-array resource and indexed by page position in `getPageTitle`; a shorter
   * array than `fragments` would throw there.
   */
  private String[] tabTitles;

  /**
   * Holds the two page instances, created once in `initViews`; the adapter returns these same
   * objects instead of building new ones.
   */
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private PageAdapter pagerAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_line_province);
    // Binding must follow setContentView, because the views are looked up in the content just
    // inflated.
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    mRlGenericBack.setOnClickListener(new ProvinceCloseClickListener(this));
    mTvGenericTitle.setText("线路选择");
    // Page 0 gets arguments "false","2" and page 1 gets "true","1", so page order here decides
    // which arguments go with which tab title.
    fragments.add(LineFragment.newInstance("false", "2"));
    fragments.add(LineFragment.newInstance("true", "1"));

    tabTitles = getResources().getStringArray(R.array.line_select_one);
    pagerAdapter = new PageAdapter(getSupportFragmentManager());
    mVpFqaBottom.setAdapter(pagerAdapter);
    // The tab layout reads page count and titles from the pager's adapter, so the adapter is
    // attached first.
    mTlFqaTop.setViewPager(mVpFqaBottom);
    mVpFqaBottom.setCurrentItem(0);
  }

  private class PageAdapter extends FragmentPagerAdapter {

    public PageAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
      return fragments.get(position);
    }
  }

}
