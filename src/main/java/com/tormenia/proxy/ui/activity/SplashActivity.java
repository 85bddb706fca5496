/*
 * Splash screen that finds a working server before the user sees the app. onCreate starts a
 * download of a file that hides an encrypted list of base URLs, records a newer install version
 * and loads a stored patch if one is present. parseDomains picks the first URL and asks ApiChecker
 * to test it; onCheckFailed moves through the rest, and onCheckPassed starts the update check and
 * the account request. An incoming CodeEvent schedules a delayed launch, and handleLoginResponse
 * turns a login reply into either MainActivity or LoginActivity. onDestroy undoes the EventBus
 * registration, the pending delayed launch and the tagged network request.
 */
package com.tormenia.proxy.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.UpdateChecker;
import com.tormenia.proxy.event.CodeEvent;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.BaseUrlManager;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.manager.UserInfo;
import com.tormenia.proxy.manager.VersionManager;
import com.tormenia.proxy.model.BaseModel;
import com.tormenia.proxy.model.SessionEnetity;
import com.tormenia.proxy.model.UserEnetity;
import com.tormenia.proxy.ui.interfaces.ApiCheckListener;
import com.tormenia.proxy.ui.interfaces.ApiChecker;
import com.tormenia.proxy.utils.CryptoUtils;
import com.tormenia.proxy.utils.HexUtils;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.DateUtils;
import com.tormenia.proxy.utils.common.PreferenceHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends AppCompatActivity implements ApiCheckListener{

    private UpdateChecker updateChecker;
    private List<String> domains;
    private ApiChecker lineSwitcher;
    /**
     * Index of the next URL to try after a failure; index 0 is always tried first, so it starts at
     * 1 and parseDomains sets it back to 1.
     */
    private int lineIndex = 1;// 线路检测顺序
    private Handler handler = new Handler();
    /**
     * Kept in a field so onDestroy can remove the delayed launch if the activity dies first.
     */
    private Runnable retryRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher only brings an existing task to the front, this second splash closes
        // at once instead of starting a new round of checks.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);

        EventBus.getDefault().register(this);

        // A "tormenia.domains" system property overrides the built-in address of the domain file.
        String netUrl = System.getProperty("tormenia.domains", "http://domains.example/files/bg.gif");
        fetchDomainList(netUrl);//获取域名列表

        updateChecker = new UpdateChecker(SplashActivity.this, false);
        lineSwitcher = new ApiChecker(this);
        int appVersionCode = AppUtils.getAppVersionCode(this);
        String appVersionName = AppUtils.getAppVersionName(this);
        // A code above the stored release code means a newer install: its code and name are
        // recorded, the stored version code is cleared and the old "robust" patch folder is
        // deleted, so a patch from the older build is never loaded by the check below.
        if (appVersionCode > VersionManager.getInstance().getReleaseCode()) {
            saveVersionInfo(appVersionCode, appVersionName, appVersionName);
            VersionManager.getInstance().clearVersionCode();

            if (FileUtils.isFileExists(getFilesDir().getPath() + File.separator + "robust")) {
                FileUtils.deleteDir(getFilesDir().getPath() + File.separator + "robust");
            }
        }
        // Runs after the folder cleanup, so only a patch saved under the current install version
        // reaches loadPatch.
        if (FileUtils.isFileExists(getFilesDir().getPath() + File.separator + "robust/patch.jar")) {
            Logger.d("patch.jartrue");
            UIHelper.loadPatch(false, 0, "");
        }

        int version_code = VersionManager.getInstance().getVersionCode();
        String release_name = VersionManager.getInstance().getReleaseName();
        TextView textView = (TextView) findViewById(R.id.version_text);
        // With release name "2.1" and version code 5 the label reads "版本号 v2.1.5".
        textView.setText("版本号 v" + release_name + "." + version_code);
    }

    private void saveVersionInfo(int version_code, String release_name, String version_name) {
        VersionManager.getInstance().setReleaseCode(version_code);
        VersionManager.getInstance().setReleaseName(release_name);
        VersionManager.getInstance().setVersionName(version_name);
        VersionManager.getInstance().saveVersionInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Cancels a launch posted by scheduleRedirect that has not run yet, so a closed splash
        // does not open the next screen.
        handler.removeCallbacks(retryRunnable);

        // Only requests tagged with this activity are cancelled, such as the account/get_url post;
        // the domain download carries no tag.
        OkGo.getInstance().cancelTag(this);
    }

    final void fetchDomainList(String netUrl) {
        // The time query makes each request URL unique, so a cached copy of the domain file is not
        // reused.
        OkGo.get(netUrl + "?t="+System.currentTimeMillis()).execute(new HostRequestCallback(this, netUrl));
    }

    /**
     * The response must contain the begin marker before the end marker; if either is missing,
     * indexOf returns -1 and substring throws.
     */
    final void parseDomains(String response) {

        String begin = "5B2D3E";
        String end = "3C2D5D";

        int i1 = response.indexOf(begin);
        int i2 = response.indexOf(end);
        // Example: for "xx5B2D3EABCD3C2D5Dyy", i1 is 2 and i2 is 12, so part is "5B2D3EABCD", and
        // dropping the six marker characters leaves "ABCD".
        String part = response.substring(i1, i2);
        part = part.substring(begin.length());

        String finalUrl = HexUtils.hexToString(part);
        finalUrl = CryptoUtils.decrypt(finalUrl);
        LogUtils.e("解密域名："+finalUrl);

        // The decrypted text holds the URLs separated by "|"; "a|b|c" gives three entries, tried
        // in that order.
        domains = Arrays.asList(finalUrl.split("\\|"));
        BaseUrlManager.saveBaseUrlList(domains);
        // Resetting before selecting URL 0 lets the Retry button start the failover from the
        // beginning.
        lineIndex = 1;
        BaseUrlManager.selectBaseUrl(0);

        lineSwitcher.checkApi();//开始线路检测
    }


    @Override
    public void onCheckPassed() {
        updateChecker.checkUpdate();
        fetchAccountUrl();
    }

    @Override
    public void onCheckFailed() {
        // Trace for three URLs: URL 0 fails, so URL 1 is selected and lineIndex becomes 2; URL 1
        // fails, so URL 2 is selected and lineIndex becomes 3; URL 2 fails, 3 equals the size, and
        // the dialog appears.
        if(lineIndex != domains.size()){
            BaseUrlManager.selectBaseUrl(lineIndex);
            lineSwitcher.checkApi();
            lineIndex++;
        }else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("友情提示")
                    .setMessage("线路升级中,请稍后重试")
                    .setNegativeButton("重试", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Retry downloads the domain file again, and parseDomains then
                            // restarts the checks from URL 0.
                            fetchDomainList(System.getProperty("tormenia.domains", "http://domains.example/files/bg.gif"));//获取域名列表
                        }
                    })
                    .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
            builder.create().show();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeEvent event) {
        scheduleRedirect();
    }

    /**
     * Each call replaces retryRunnable, so onDestroy can remove only the most recently posted
     * launch.
     */
    final void scheduleRedirect() {
        retryRunnable = new DelayedLaunchRunnable(this);
        handler.postDelayed(retryRunnable, 1000);
    }

    final void handleLoginResponse(String body) {
        Gson gson = new Gson();
        BaseModel baseModel = new Gson().fromJson(body, BaseModel.class);
        // A first parse into the raw BaseModel reads only ret, which decides how the body is
        // parsed again.
        if (baseModel.getRet().equals("0")) {
            Type resp = new SplashSessionTypeToken(this).getType();
            BaseModel<SessionEnetity> result;
            // If the typed parse rejects the body, it is read again as an untyped BaseModel.
            try {
                result = gson.fromJson(body, resp);
            } catch (JsonSyntaxException e) {
                result = gson.fromJson(body, BaseModel.class);
            }
            SessionEnetity bean = result.getData();
            LoginManager.getInstance().setSessionId(bean.getSession());
            UserEnetity user = bean.getUserInfo();
            // This runs before setNickname below, so it compares the previously stored nickname
            // with the new username: the same user gets today's date (for example "2024-05-01")
            // under "verified_show", and a different user gets an empty string.
            if (TextUtils.equals(UserInfo.getInstance().getNickname(), user.getUsername())) {
                String currentDate = DateUtils.formatDate(String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd");
                PreferenceHelper.getInstance(this).putString("verified_show", currentDate);
            } else {
                PreferenceHelper.getInstance(this).putString("verified_show", "");
            }
            UserInfo.getInstance().setBankName(user.getAvatar());
            UserInfo.getInstance().setNickname(user.getUsername());
            UserInfo.getInstance().setAddress(user.getAward_flag()); // 代表奖励的模式
            UserInfo.getInstance().setMobile(user.getShowUsername()); // 代表显示的名称
            UserInfo.getInstance().setIdCard(user.getNick_name());
            UserInfo.getInstance().setLevel(user.getId());
            UserInfo.getInstance().setRealName(user.getChange());
            UserInfo.getInstance().setSignature(user.getEmail());
            UserInfo.getInstance().setAvatarUrl(user.getPhone());
            UserInfo.getInstance().setAge(user.getStatus());
            UserInfo.getInstance().setCity(user.getExpire_time_format());
            UserInfo.getInstance().setBankAccount(user.getLast_time());
            UserInfo.getInstance().setBankBranch(user.getLast_time_type());
            UserInfo.getInstance().setToken(user.getToken());
            // The UserInfo updates go before saveLoginInfo, which stores the session and user id
            // together with them.
            UserInfo.getInstance().setEnabled(true);
            LoginManager.getInstance().setUserId(user.getId() + "");
            LoginManager.getInstance().saveLoginInfo(AppContext.getInstance());

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if (baseModel.getRet().equals("1")) {
            Type resp = new ExceedUserListTypeToken(this).getType();
            BaseModel result;
            try {
                result = gson.fromJson(body, resp);
            } catch (JsonSyntaxException e) {
                result = gson.fromJson(body, BaseModel.class);
            }

            //判断是否是超过人数弹出框
            if (result.getCode().equals("overtop")) {
                UIHelper.showTerminal(this, (List) result.getData(),"splsh_dialog","1");
            } else {
                ToastUtils.show(baseModel.getMsg());
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
        } else {
            ToastUtils.show(baseModel.getMsg());
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    public void fetchAccountUrl() {
        // The headers are added to OkGo's shared instance, so they go with every later OkGo
        // request as well.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        OkGo.post(AppContext.getInstance().getServerUrl() + "account/get_url").tag(this).execute(new SplashAppInfoCallback(this));
    }
}
