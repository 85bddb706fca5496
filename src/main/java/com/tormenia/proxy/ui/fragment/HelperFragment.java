/*
 * Shows a help page in a WebView under a title bar, with the back area hidden. As in the combo
 * screen, the view is inflated and set up once, then reused and detached from any old parent on
 * later calls. The key listener is added in onActivityCreated, which runs after onCreateView, so
 * the WebView field is bound by then.
 */
package com.tormenia.proxy.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.R;

public class HelperFragment extends Fragment {
    @BindView(R.id.wv_helper)
    WebView mHelperWebView;
    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (null == rootView) {
            rootView = inflater.inflate(R.layout.activity_helpe, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
        }

        // The cached view is reused, so detach it from its previous parent first
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Runs on every call, so on the first call the fields are bound twice, both times to the
        // same cached view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    public void setupViews() {
        mRlGenericBack.setVisibility(View.GONE);
        mRlGenericBack.setOnClickListener(new HelperBackClickListener(this));
        mTvGenericTitle.setText("帮助中心");
        WebSettings settings = mHelperWebView.getSettings();
        settings.setJavaScriptEnabled(true); // 支持javascript
        // Wide viewport honours the page's viewport meta tag, and overview mode zooms out so the
        // content fits the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mHelperWebView.setWebViewClient(new HelperWebViewClient(this));
        // The origin tag is appended as a query string, so a help URL ending in "/help" is loaded
        // as "/help?origin=android".
        mHelperWebView.loadUrl(AppConfig.getInstance().getEntity().getHelpUrl() + "?origin=android");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHelperWebView.setOnKeyListener(new HelperBackKeyListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


}
