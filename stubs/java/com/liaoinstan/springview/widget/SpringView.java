// Stand-in for SpringView (com.liaoinstan.springview): wraps one scrolling child; pulling past its top or bottom edge
// shows the header or footer and calls onRefresh / onLoadmore until onFinishFreshAndLoad.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SpringView extends FrameLayout {
    /**
     * Only FOLLOW exists here; the library also has OVERLAP, where the content stays put.
     */
    public enum Type { FOLLOW }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /**
     * The library's DragHander also reports limit, maximum and spring heights and has onPreDrag
     * and onDropAnim; here only these four are called.
     */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** Called while dragging when the pull crosses the refresh limit; reached tells which side. */
        void onLimitDes(View rootView, boolean reached);

        void onStartAnim();

        void onFinishAnim();
    }

    private final int touchSlop;
    private Type type = Type.FOLLOW;
    private OnFreshListener listener;
    private DragHander header, footer;
    private View headerView, footerView, content;
    private float downY;
    private int dragging; // 1 pulling down (header), -1 pulling up (footer), 0 none
    private boolean busy;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(DragHander header) {
        if (headerView != null) removeView(headerView);
        this.header = header;
        headerView = addHander(header, Gravity.TOP);
    }

    public void setFooter(DragHander footer) {
        if (footerView != null) removeView(footerView);
        this.footer = footer;
        footerView = addHander(footer, Gravity.BOTTOM);
    }

    private View addHander(DragHander hander, int gravity) {
        View v = hander.getView(LayoutInflater.from(getContext()), this);
        v.setVisibility(GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return v;
    }

    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                if (c != headerView && c != footerView) return content = c;
            }
        }
        return content;
    }

    /**
     * Fixed here instead of asked from the header as in the library: a sixth of the height plus
     * the slop, so 1200 px high with a 24 px slop gives 224 px of halved pull.
     */
    private int limit() {
        return getHeight() / 6 + touchSlop;
    }

    /** Records the press and decides, once the finger has moved past the slop, which edge is being pulled. */
    private boolean detect(MotionEvent ev) {
        View c = content();
        if (busy || c == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (dragging == 0 && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && header != null && !c.canScrollVertically(-1)) dragging = 1;
            else if (dy < -touchSlop && footer != null && !c.canScrollVertically(1)) dragging = -1;
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        detect(ev);
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!detect(ev)) return false;
        if (dragging == 0) return true;
        float dy = (ev.getY() - downY) / 2;
        boolean reached = Math.abs(dy) >= limit();
        DragHander hander = dragging > 0 ? header : footer;
        View hv = dragging > 0 ? headerView : footerView;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                hv.setVisibility(VISIBLE);
                if (type == Type.FOLLOW) content().setTranslationY(dragging > 0 ? Math.max(0, dy) : Math.min(0, dy));
                hander.onLimitDes(hv, reached);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int side = dragging;
                dragging = 0;
                if (reached && ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    busy = true;
                    hander.onStartAnim();
                    if (side > 0) listener.onRefresh();
                    else listener.onLoadmore();
                } else {
                    reset();
                }
                return true;
        }
        return true;
    }

    private void reset() {
        if (content() != null) content().setTranslationY(0);
        if (headerView != null) headerView.setVisibility(GONE);
        if (footerView != null) footerView.setVisibility(GONE);
    }

    /** Ends a refresh or load: hides the header and footer and puts the content back. */
    public void onFinishFreshAndLoad() {
        if (busy) {
            busy = false;
            if (header != null) header.onFinishAnim();
            if (footer != null) footer.onFinishAnim();
        }
        // The content snaps back at once; the library animates its return.
        reset();
    }
}
