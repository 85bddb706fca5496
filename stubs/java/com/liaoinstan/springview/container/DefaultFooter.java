// Stand-in for SpringView's DefaultFooter: a one-line text footer for pull-up loading.
package com.liaoinstan.springview.container;

import android.content.Context;

public class DefaultFooter extends DefaultHeader {

    public DefaultFooter(Context context) {
        super(context, "上拉加载更多", "松开加载更多", "正在加载");
    }
}
