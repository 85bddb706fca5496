/*
 * Builds a screen with a title bar, a sliding tab strip and a pager whose pages are nested
 * fragments. The view is inflated, bound and set up once, then kept in a field, so later
 * onCreateView calls return the same view tree with its pager state intact. setupViews fills the
 * page list and the title array that the inner adapter reads by position, so the two must line up
 * index for index.
 */
package com.tormenia.proxy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tormenia.proxy.R;
import com.tormenia.proxy.widgets.CustomViewPager;

import java.util.ArrayList;

public class ComboFragment extends Fragment {
    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.tl_combo_top)
    SlidingTabLayout mTlComboTop;
    @BindView(R.id.vp_combo_bottom)
    CustomViewPager mVpComboBottom;

    /**
     * Cached layout root: null until the first onCreateView and kept for the life of this instance
     * after that.
     */
    private View rootView;
    private String[] titles;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private ComboPagerAdapter pagerAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Setup runs only on first inflation, so the page list gets its single entry once and is
        // never duplicated.
        if(null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_combo,container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
        }

        // The cached view is reused, so detach it from its previous parent first
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }


    private void setupViews() {
        mTvGenericTitle.setText("套餐购买");
        mRlGenericBack.setVisibility(View.GONE);
        fragments.add(PayFragment.newInstance("2"));
        // Titles are read by page position, so this array needs at least as many entries as the
        // page list; with one page only index 0 is read.
        titles = getActivity().getResources().getStringArray(R.array.combo_text);
        pagerAdapter = new ComboPagerAdapter(getChildFragmentManager());
        mVpComboBottom.setAdapter(pagerAdapter);
        // The tabs are built from the pager's adapter and its page titles, so the adapter is set
        // before the strip is linked.
        mTlComboTop.setViewPager(mVpComboBottom);
        mVpComboBottom.setCurrentItem(0);
    }

    private class ComboPagerAdapter extends FragmentPagerAdapter {
        public ComboPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }


}
