// Stand-in for SpringView's DefaultFooter: a one-line text footer for pull-up loading.
package com.liaoinstan.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liaoinstan.springview.widget.SpringView;

public class DefaultFooter implements SpringView.DragHander {
    private final Context context;
    private TextView text;

    public DefaultFooter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(0, pad, 0, pad);
        text.setText("上拉加载更多");
        return text;
    }

    @Override
    public void onLimitDes(View rootView, boolean reached) {
        text.setText(reached ? "松开加载更多" : "上拉加载更多");
    }

    @Override
    public void onStartAnim() {
        text.setText("正在加载");
    }

    @Override
    public void onFinishAnim() {
        text.setText("上拉加载更多");
    }
}
