/*
 * Banner view that wraps a ViewPager filling the whole frame. setData creates one ImageView per
 * model and notifies the inner PageAdapter. When a page is instantiated, PageAdapter asks the
 * external Adapter to fill that view with its model, then adds it to the pager. setAdapter needs
 * to come before pages appear, because pages built while the adapter is null stay unfilled.
 */
package com.tormenia.proxy.utils.bga;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页轮播: 内含 ViewPager, 每页一个 ImageView, 由 Adapter 填充
 */
public class BGABanner extends FrameLayout {

    private final ViewPager viewPager;
    private final List<View> views = new ArrayList<>();
    /**
     * Starts as an empty list, so getItemCount is 0 before setData.
     */
    private List<?> models = new ArrayList<>();
    private Adapter adapter;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new PageAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * @param tips 每页的文字说明, 此界面不显示
     */
    public void setData(List<?> models, List<String> tips) {
        // A null list becomes empty and gives zero pages; a non-null list is kept by reference,
        // not copied.
        this.models = models == null ? new ArrayList<>() : models;
        // views is rebuilt on every call so views and models keep the same length, which
        // instantiateItem relies on when it indexes both by position.
        views.clear();
        for (int i = 0; i < this.models.size(); i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(view);
        }
        // Together with getItemPosition returning POSITION_NONE, this makes the pager drop and
        // rebuild every page instead of showing stale views.
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public int getItemCount() {
        return models.size();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Listeners are added rather than replaced, so repeated calls stack them.
        viewPager.addOnPageChangeListener(listener);
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        super.setOverScrollMode(overScrollMode);
        // The View constructor can call setOverScrollMode before viewPager is assigned, so
        // viewPager can still be null here.
        if (viewPager != null) viewPager.setOverScrollMode(overScrollMode);
    }

    public interface Adapter {
        void fillBannerItem(BGABanner banner, View itemView, Object model, int position);
    }

    /**
     * Pages are the prebuilt ImageViews, so one position always maps to the same View object and
     * isViewFromObject can compare by identity.
     */
    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            // Runs on every instantiation, so fillBannerItem can be called several times for one
            // position as pages leave and return.
            if (adapter != null) adapter.fillBannerItem(BGABanner.this, view, models.get(position), position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every existing page as gone on notifyDataSetChanged, which forces it to be
            // created again.
            return POSITION_NONE;
        }
    }
}
