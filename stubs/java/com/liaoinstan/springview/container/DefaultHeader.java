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
    private TextView text;

    public DefaultHeader(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        text.setText("下拉刷新");
        return text;
    }

    @Override
    public void onLimitDes(View rootView, boolean reached) {
        text.setText(reached ? "松开刷新数据" : "下拉刷新");
    }

    @Override
    public void onStartAnim() {
        text.setText("正在刷新");
    }

    @Override
    public void onFinishAnim() {
        text.setText("下拉刷新");
    }
}
