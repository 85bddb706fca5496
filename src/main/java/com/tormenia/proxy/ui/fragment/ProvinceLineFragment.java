/*
 * Builds a two-page pager under a sliding tab strip, plus a header with a title and a back button.
 * Both pages are LineFragment instances created here with fixed arguments and titled from a
 * string-array resource. Tab selection and page changes go to listeners constructed with this
 * fragment, which can reach its package-private pager and tab fields.
 */
package com.tormenia.proxy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.tormenia.proxy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * First tab of the line-select screen: the dynamic and the static province line lists. Only
 * senior VIPs may leave the first page (ProvinceLineTabListener / ProvinceLineVipPageListener).
 */
public class ProvinceLineFragment extends Fragment {
    ViewPager mVpFqaBottom;
    SlidingTabLayout mTlFqaTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_province_line, container, false);
        mVpFqaBottom = (ViewPager) view.findViewById(R.id.vp_fqa_bottom);
        mTlFqaTop = (SlidingTabLayout) view.findViewById(R.id.tl_fqa_top);
        ((TextView) view.findViewById(R.id.tv_generic_title)).setText("线路选择");
        view.findViewById(R.id.rl_generic_back).setOnClickListener(new ProvinceLineBackClickListener(this));
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(LineFragment.newInstance("false", "2"));
        fragments.add(LineFragment.newInstance("true", "1"));
        // Must hold at least two entries, because getPageTitle indexes it by page position.
        final String[] titles = getResources().getStringArray(R.array.line_select_one);
        mVpFqaBottom.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
                // FragmentPagerAdapter asks for an item only when the child FragmentManager holds
                // none for that position, so after a restore the restored pages are used instead
                // of these instances.
                return fragments.get(position);
            }
        });
        // Called after setAdapter because the tab strip reads the pager's adapter here and rejects
        // a pager that has none.
        mTlFqaTop.setViewPager(mVpFqaBottom);
        mTlFqaTop.setOnTabSelectListener(new ProvinceLineTabListener(this));
        mVpFqaBottom.addOnPageChangeListener(new ProvinceLineVipPageListener(this));
        return view;
    }
}
