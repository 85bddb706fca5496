/*
 * Shows a web page whose URL arrives in the launching Intent, inside a WebView with JavaScript,
 * DOM storage and file access turned on and a user agent ending in (MDAPP). onCreate binds the
 * views, configures the WebView with a WebHelper subclass as its client, then loads the URL if it
 * is non-empty. Back navigation walks the WebView history first: the hardware back key and the
 * title back row both call goBack while history exists. The back row is shown only after a page
 * finishes loading with history behind it.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.R;
import com.tormenia.proxy.utils.webhelper.WebChromeClientWrapper;
import com.tormenia.proxy.utils.webhelper.WebHelper;

/**
 * 套餐介绍
 */
public class HtmlWebActivity extends BaseActivity implements WebChromeClientWrapper.WebCallback {

    /**
     * Extra key shared by newIntent and loadPage; both must use the same key for the URL to
     * arrive.
     */
    private static String extraKey = "HtmlWebActivity";
    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    private String currentUrl;
    private WebHelper webHelper;

    public static Intent newIntent(String url) {
        Intent intent = new Intent();
        // The Intent is built against the application context from AppContext, so callers need no
        // Activity to create it.
        intent.setClass(AppContext.getInstance(), HtmlWebActivity.class);
        intent.putExtra(extraKey, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        ButterKnife.bind(this);
        initTitle();
        initWebView();
        loadPage();
    }

    private void initTitle() {
        mTvGenericTitle.setText("套餐介绍");
        // Hidden at start; onPageFinished shows it once the WebView has history to go back to.
        mRlGenericBack.setVisibility(View.GONE);
        mRlGenericBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView.canGoBack()) {//是否可以调用webview的返回
                    mWebView.goBack();
                    return;
                }
                finish();
            }
        });
    }

    @JavascriptInterface
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持JS
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "(MDAPP)");
        // Automatic image loading is turned on from API 19 (KITKAT) and off on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLoadsImagesAutomatically(true);  // 支持自动加载图片
        } else {
            mWebView.getSettings().setLoadsImagesAutomatically(false); // 设置不自动加载图片
        }
        webHelper = new HtmlWebClient(mWebView);
        mWebView.setWebViewClient(webHelper);
        mWebView.setWebChromeClient(new HtmlWebChromeClient(this, this));
    }

    private void loadPage() {
        currentUrl = getIntent().getStringExtra(extraKey);
        com.orhanobut.logger.Logger.d("data  " + currentUrl, new Object[0]);
        // An empty or missing extra loads nothing and leaves a blank WebView.
        if (!TextUtils.isEmpty(currentUrl)) {
            mWebView.loadUrl(currentUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {//是否可以调用webview的返回
                mWebView.goBack();
                return true;
            }
        }
        // Other keys, and back with no web history, go to the default handling, which for back
        // closes the activity.
        return super.onKeyDown(keyCode, event);
    }

    private class HtmlWebClient extends WebHelper {
        public HtmlWebClient(WebView view) {
            super(view, new HtmlWebJsCallback(HtmlWebActivity.this));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Records every URL the WebView is about to navigate to, then lets WebHelper decide
            // whether to handle it.
            currentUrl = url;
            com.orhanobut.logger.Logger.d("url: " + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Overriding without calling super means load errors are not passed on to WebHelper's own
         * handling.
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // 忽略加载错误
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            com.orhanobut.logger.Logger.d(mWebView.getSettings().getUserAgentString(), new Object[0]);
            // Checked after each finished load, so the back row follows the history state: for
            // example, hidden on the first page and shown after one link has been followed.
            if (mWebView.canGoBack()) {
                mRlGenericBack.setVisibility(View.VISIBLE);
            } else {
                mRlGenericBack.setVisibility(View.GONE);
            }
        }
    }
}
