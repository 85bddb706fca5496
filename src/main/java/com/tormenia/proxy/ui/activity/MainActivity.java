/*
 * Hosts three tabs for HomeFragment, PayFragment and MeFragment. onCreate stops at once unless the
 * activity is the task root. Otherwise it builds the tabs, clears the count preferences and
 * launcher badge, and loads hot patches with itself as callback. It then loads login info, reports
 * launch logs and requests the user's auth status. EventBus messages show an expiry or
 * verification dialog, switch to the buy tab, or reset the verified state. Two back presses within
 * two seconds stop a running proxy and end the process.
 */
package com.tormenia.proxy.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.proxy.ivan.IvanVpn;
import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.event.CountEvent;
import com.tormenia.proxy.event.FlagEvent;
import com.tormenia.proxy.event.TypeMessageEvent;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.manager.UserInfo;
import com.tormenia.proxy.manager.VersionManager;
import com.tormenia.proxy.model.RobustBean;
import com.tormenia.proxy.robust.PatchCallback;
import com.tormenia.proxy.robust.PatchLoader;
import com.tormenia.proxy.ui.dialog.ExpireDialog;
import com.tormenia.proxy.ui.fragment.HomeFragment;
import com.tormenia.proxy.ui.fragment.MeFragment;
import com.tormenia.proxy.ui.fragment.PayFragment;
import com.tormenia.proxy.utils.ClientNumHelper;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.PreferenceHelper;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements PatchCallback {
  private FragmentTabHost tabHost;
  private LayoutInflater inflater;
  private TextView tabTitleView;
  private ClientNumHelper clientNumHelper;
  /**
   * Held as text, not a boolean, and compared with "true" in onMessage(CountEvent); a type 1
   * TypeMessageEvent sets it back to "false".
   */
  String verifiedStatus = "false";

  // 末次返回时间
  private long lastBackPressTime = 0;
  /**
   * tabIcons, tabFragments and tabTitles line up by index, and the loop runs to
   * tabFragments.length.
   */
  private int[] tabIcons =
      { R.drawable.main_tab_homes, R.drawable.main_tab_pays, R.drawable.main_tab_mes };
  private final Class[] tabFragments = { HomeFragment.class, PayFragment.class, MeFragment.class };
  private String[] tabTitles = { "更换IP", "购买", "个人中心" };

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 如果不是任务栈顶部，关闭重新打开后台的activity
    if (!isTaskRoot()) {
      finish();
      // Returning right after finish skips all setup below, including the network requests.
      return;
    }
    setContentView(R.layout.activity_main);
    tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
    inflater = LayoutInflater.from(this);
    tabHost.setup(this, getSupportFragmentManager(), R.id.contentPanel);
    int count = tabFragments.length;
    for (int i = 0; i < count; i++) {
      TabHost.TabSpec tabSpec =
          tabHost.newTabSpec(tabTitles[i]).setIndicator(createTabView(i));
      tabHost.addTab(tabSpec, tabFragments[i], null);
      tabHost.getTabWidget().setDividerDrawable(null);
    }
    tabHost.setCurrentTab(0);
    clientNumHelper = new ClientNumHelper(this);
    // Clears every entry in the "count" preferences file and the launcher badge count on each full
    // creation.
    getSharedPreferences("count", Context.MODE_PRIVATE).edit().clear().apply();
    me.leolin.shortcutbadger.ShortcutBadger.removeCount(this);
    // PatchLoader reports back through this activity's onPatchAvailable or onPatchFailed.
    new PatchLoader(this).load(this);
    LoginManager.getInstance().loadLoginInfo(AppContext.getInstance());
    // The flag is set by LeadActivity. When it is set, this creation issues two report requests,
    // type "1" and then type "2"; otherwise only type "2" is sent.
    if (AppConfig.getInstance().isFirstLaunch()) {
      reportAppLog("1");
    }
    reportAppLog("2");
    requestAuthStatus();
  }

  @Override protected void onStart() {
    super.onStart();
  }

  private void requestAuthStatus() {
    HashMap<String, String> tempParams = new HashMap<>();
    // The body is an empty JSON object, so only the headers differ between calls.
    JSONObject jsonObject = new JSONObject(tempParams);
    HttpHeaders headers = HeaderFactory.createSessionHeaders(this);
    OkGo.getInstance().addCommonHeaders(headers);
    // Goes to AppConfig's Go API base URL, not AppContext's server URL used by the other requests.
    // The callback receives a loading message and true.
    OkGo.<String>post(AppConfig.getInstance().getGoApiUrl() + "api/user_auth/get_auth_status")
        .tag(this).upJson(jsonObject.toString())
        .execute(new MainActivityVerifiedCallback(this, this, "加载中，请稍后...", true));
  }

  /**
   * 订阅事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessage(FlagEvent flagEvent) {
    if (flagEvent.getFlag()) {
      // The dialog gets the current token from UserInfo and is shown with an empty tag.
      ExpireDialog.newInstance(UserInfo.getInstance().getToken()).show(getSupportFragmentManager().beginTransaction(), "");
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessage(CountEvent countEvent) {
    // Only a count of 996 can lead to the verification dialog; any other count switches to tab 1,
    // the PayFragment tab.
    if (countEvent.getCount() == 996) {
      // Both conditions must hold: the in-memory status is "true" and the stored verified_status
      // is still "false", with a missing key read as "false". If the stored value is "true", no
      // dialog is shown.
      if (TextUtils.equals(verifiedStatus, "true") && TextUtils.equals(
          PreferenceHelper.getInstance(this).getString("verified_status", "false"), "false")) {
        UIHelper.showVerifiedDialog(this, verifiedStatus);
      }
    } else {
      tabHost.setCurrentTab(1);
    }
  }

  /**
   * 订阅事件
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(TypeMessageEvent typeMessageEvent) {
    if (typeMessageEvent.getType() == 1) {
      verifiedStatus = "false";
    }
  }

  @Override protected void onStop() {
    super.onStop();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  private View createTabView(int index) {
    View view = inflater.inflate(R.layout.tab_content, null);
    ImageView tabIconView = (ImageView) view.findViewById(R.id.tab_icon);
    tabTitleView = (TextView) view.findViewById(R.id.tab_tv);
    tabIconView.setImageResource(tabIcons[index]);
    tabTitleView.setText(tabTitles[index]);
    return view;
  }

  /**
   * 双击返回键退出
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK
        && event.getAction() == KeyEvent.ACTION_DOWN) {
      // Presses at 10000 ms and 11500 ms are 1500 ms apart, which is not over 2000, so the app
      // exits. Presses at 10000 ms and 12500 ms show the hint again and record the new time.
      if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
        ToastUtils.show("");
        Toast.makeText(MainActivity.this, getResources().getString(R.string.tips_exit_out), Toast.LENGTH_SHORT).show();
        lastBackPressTime = System.currentTimeMillis();
      } else {
        if (IvanVpn.getInstance().isRunning()) {
          // A running proxy is stopped before finish and System.exit(0) end the whole process.
          IvanVpn.getInstance().stopProxy();
        }
        finish();
        System.exit(0);
      }
      // Returning true consumes the back key in both branches, so the default back handling never
      // runs.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override public void onPatchAvailable(RobustBean.RetDataBean mRetData, String info) {
    final int newVersion = mRetData.getvCode();
    String vName = mRetData.getvName();
    String downloadUrl = mRetData.getUrl();
    // Only a strictly higher version code starts a download; an equal or lower one is ignored, and
    // the download carries no tag.
    if (newVersion > VersionManager.getInstance().getVersionCode()) {
      OkGo.<File>get(downloadUrl).execute(
          new MainActivityPatchDownloadCallback(this,
              getFilesDir().getPath() + File.separator + "robust",
              "patch.jar", newVersion, vName));
    }
  }

  /**
   * Patch failures are ignored here.
   */
  @Override public void onPatchFailed(String info) {

  }

  private void reportAppLog(String type) {
    HashMap<String, String> map = new HashMap<>();
    // clientNumHelper is created in onCreate before the first report, so reportAppLog must not run
    // before that point.
    map.put("client_num", clientNumHelper.getClientNum().toString());
    map.put("type", type);
    JSONObject jsonObject = new JSONObject(map);
    // Headers are built from the application context and added to OkGo's shared common headers, as
    // the other requests here do.
    HttpHeaders headers = HeaderFactory.createHeaders(AppContext.getInstance());
    OkGo.getInstance().addCommonHeaders(headers);
    OkGo.<String>post(AppContext.getInstance().getServerUrl() + "client/app_log").tag(this)
        .upJson(jsonObject.toString()).execute(new MainActivityAppLogCallback(this));
  }
}
