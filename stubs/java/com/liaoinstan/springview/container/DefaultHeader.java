// Stand-in for SpringView's DefaultHeader: a one-line text header for pull-to-refresh.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

public class DefaultHeader implements SpringView.DragHander {
    private final Context context;
    private final String idle, ready, busy;
    private TextView text;

    public DefaultHeader(Context context) {
        this(context, "下拉刷新", "松开刷新数据", "正在刷新");
    }

    DefaultHeader(Context context, String idle, String ready, String busy) {
        this.context = context;
        this.idle = idle;
        this.ready = ready;
        this.busy = busy;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Just one text line; the library's header also shows an arrow, a progress spinner and the
        // last refresh time.
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        text.setText(idle);
        return text;
    }

    @Override
    public void onLimitDes(View rootView, boolean reached) {
        text.setText(reached ? ready : idle);
    }

    @Override
    public void onStartAnim() {
        text.setText(busy);
    }

    @Override
    public void onFinishAnim() {
        text.setText(idle);
    }
}
