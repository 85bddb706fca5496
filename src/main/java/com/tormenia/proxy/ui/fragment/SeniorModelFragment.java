/*
 * Builds a three-page pager under a sliding tab strip, with a generic header whose views
 * ButterKnife binds through SeniorModelFragment_ViewBinding. The pages are an IP list, a
 * collection and a usage record, each created with its own type string. A page-change listener
 * built with this fragment reacts as the pager moves. onViewClicked, reached from the header's
 * back button, closes the host activity.
 */
package com.tormenia.proxy.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tormenia.proxy.R;
import com.tormenia.proxy.ui.fragment.model.CollectModelFragment;
import com.tormenia.proxy.ui.fragment.model.IPModelFragment;
import com.tormenia.proxy.ui.fragment.model.UseModelFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Second tab of the line-select screen: random IPs, the collection and the usage record. The
 * header's right button follows the page (SeniorModelPageChangeListener): refresh on the random
 * list, group choice on the collection.
 */
public class SeniorModelFragment extends Fragment {
    RelativeLayout mRlGenericBack;
    TextView mTvGenericTitle;
    RelativeLayout mRlGenericRight;
    ImageView mIvGenericRightOne;
    ImageView mIvGenericRightTwo;
    SlidingTabLayout mTlModelTop;
    ViewPager mVpModelBottom;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_senior_model, container, false);
        // Must run first, because the header and pager fields used below stay null until the
        // binding assigns them.
        ButterKnife.bind(this, view);
        mTvGenericTitle.setText("线路选择");
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(IPModelFragment.newInstance("ip"));
        fragments.add(CollectModelFragment.newInstance("collection"));
        fragments.add(UseModelFragment.newInstance("record"));
        final String[] titles = getResources().getStringArray(R.array.senior_model);
        // A limit of three with three pages keeps every page alive once it is built, so switching
        // tabs does not recreate them.
        mVpModelBottom.setOffscreenPageLimit(fragments.size());
        mVpModelBottom.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
        });
        mTlModelTop.setViewPager(mVpModelBottom);
        SeniorModelPageChangeListener pageListener = new SeniorModelPageChangeListener(this);
        mVpModelBottom.addOnPageChangeListener(pageListener);
        // The pager reports no scroll until the user moves it, so the listener is called by hand
        // with page 0 and no offset to set up the header for the first page.
        pageListener.onPageScrolled(0, 0, 0);
        return view;
    }

    public void onViewClicked() {
        // Finishes the whole host activity, not just this page; getActivity returns null if the
        // fragment is detached.
        getActivity().finish();
    }
}
