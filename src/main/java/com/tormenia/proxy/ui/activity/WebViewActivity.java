/*
 * Shows a web page in a WebView, with an optional title bar. onCreate reads "title" and "url" from
 * the intent extras. An empty title hides the bar and loads the URL unchanged; a non-empty title
 * shows the bar and appends the login session id and origin=android to the URL. initPage then
 * configures the WebView, clears cookies and loads the page. The back key steps through the
 * WebView's history first, and onActivityResult hands a picked image back to the page's pending
 * file request.
 */
package com.tormenia.proxy.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.LogUtils;
import com.orhanobut.logger.Logger;
import com.tormenia.proxy.R;
import com.tormenia.proxy.manager.LoginManager;

public class WebViewActivity extends BaseActivity {
	@BindView(R.id.rl_title_all)
	RelativeLayout mRlTitleAll;
	@BindView(R.id.rl_generic_back)
	RelativeLayout mRlGenericBack;
	@BindView(R.id.tv_generic_title)
	TextView mTvGenericTitle;
	@BindView(R.id.wv_generic)
	WebView mWebView;
	int loadState = 0;
	private String url;
	private String title;
	ProgressDialog progressDialog;
	private Handler handler = new WebViewHandler(this);
	/**
	 * These are pending file-upload callbacks: the single-Uri one is answered for request code 1,
	 * the array one for code 2. Each is nulled once answered.
	 */
	public ValueCallback<Uri> uploadMessage;
	public ValueCallback<Uri[]> uploadMessageAboveL;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		ButterKnife.bind(this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			title = bundle.getString("title");
			if (title.equals("")) {
				mRlTitleAll.setVisibility(View.GONE);
				url = bundle.getString("url");
			} else {
				// For example, "page?a=1" becomes "page?a=1&session_id=S&origin=android", while
				// "page" becomes "page?session_id=S&origin=android".
				url = bundle.getString("url") + (bundle.getString("url").contains("?") ? "&" : "?") + "session_id=" + LoginManager.getInstance().getSessionId() + "&origin=android";
				mRlTitleAll.setVisibility(View.VISIBLE);
			}
		}
		// This runs even without extras, in which case title and url stay null.
		initPage();
	}

	public void initPage() {
		mTvGenericTitle.setText(title);
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// 日志中隐藏session_id
		String loggedUrl = url == null ? null : url.replaceAll("session_id=[^&]*", "session_id=***");
		LogUtils.e("URL:" + loggedUrl);
		mRlGenericBack.setVisibility(View.VISIBLE);
		// A view holds only one click listener, so this replaces the one that the view binding
		// installed on this view.
		mRlGenericBack.setOnClickListener(new WebViewBackClickListener(this));
		configWebView();
		// Cookies are cleared before loadUrl, so the page starts without cookies from earlier
		// sessions.
		syncCookies(this);
		Logger.d(loggedUrl);
		mWebView.loadUrl(url);
	}

	/**
	 * Enables JavaScript, file access and DOM storage; makes the page fit the screen; tags the
	 * user agent with "(MDAPP)"; and turns caching off. History, form data and cache are cleared
	 * before the page and chrome clients are attached.
	 */
	@JavascriptInterface private void configWebView() {
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		//自适应屏幕
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		//禁用缓存
		webSettings.setAppCacheEnabled(false);
		webSettings.setDomStorageEnabled(true);
		//添加UA标识
		webSettings.setUserAgentString(webSettings.getUserAgentString() + "(MDAPP)");
		//启动图片显示
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mWebView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			mWebView.getSettings().setLoadsImagesAutomatically(false);
		}
		//禁用缓存
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.clearHistory();
		mWebView.clearFormData();
		mWebView.clearCache(true);
		mWebView.setWebViewClient(new WebViewUrlClient(this));
		mWebView.setWebChromeClient(new WebViewChromeClient(this));
	}

	/**
	 * Keeps the page's callback and opens a chooser for any openable image. Request code 2 routes
	 * the result to the array branch of onActivityResult.
	 */
	void openImageChooser(ValueCallback<Uri[]> uploadMsg) {
		uploadMessageAboveL = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
		startActivityForResult(chooserIntent, 2);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is taken over only when there is an earlier history entry. Otherwise the
		// default handling runs.
		if (mWebView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && mWebView.copyBackForwardList().getCurrentIndex() > 0) {
			mWebView.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick({ R.id.rl_generic_back })
	public void onClick() {
		onBackPressed();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 1) {
			if (null == uploadMessage) {
				return;
			}
			// A cancelled pick, or a reply with no intent, passes null to the callback.
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			uploadMessage.onReceiveValue(result);
			uploadMessage = null;
		} else if (requestCode == 2) {
			if (null == uploadMessageAboveL) {
				return;
			}
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			if (result != null) {
				// A picked image is sent as a one-element array. Otherwise an empty array is sent,
				// so the page's request is still answered.
				uploadMessageAboveL.onReceiveValue(new Uri[] { result });
			} else {
				uploadMessageAboveL.onReceiveValue(new Uri[] {});
			}
			// The callback is cleared so a later result cannot answer a request that is already
			// finished.
			uploadMessageAboveL = null;
		}
	}

	/**
	 * 清除浏览器cookie
	 */
	private void syncCookies(Context context) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
	}
}
