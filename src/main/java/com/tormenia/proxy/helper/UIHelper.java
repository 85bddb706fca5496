/*
 * Static entry points the UI uses to open screens, show dialog fragments, send WeChat pay and
 * official-account requests, start the update download and apply a Robust patch. Each dialog
 * helper except showVerifiedDialog looks up its fragment tag first, so the same dialog is not
 * stacked twice. goLoginPage ties together ActivityStack, preferences and LoginManager to reset
 * login state and return to the login screen.
 */
package com.tormenia.proxy.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meituan.robust.PatchExecutor;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelbiz.JumpToBizProfile;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tormenia.proxy.ActivityStack;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.model.ExceedUserEnetity;
import com.tormenia.proxy.model.PayInfo;
import com.tormenia.proxy.module.update.DownloadService;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.robust.PatchManipulator;
import com.tormenia.proxy.ui.activity.BindPhoneActivity;
import com.tormenia.proxy.ui.activity.HtmlWebActivity;
import com.tormenia.proxy.ui.activity.LoginActivity;
import com.tormenia.proxy.ui.activity.RegistBindPhoneActivity;
import com.tormenia.proxy.ui.activity.WebViewActivity;
import com.tormenia.proxy.ui.dialog.AddEtDialogFragment;
import com.tormenia.proxy.ui.dialog.AddressDialogFragment;
import com.tormenia.proxy.ui.dialog.AppVerifiedDialog;
import com.tormenia.proxy.ui.dialog.CollectDialogFragment;
import com.tormenia.proxy.ui.dialog.TerminalDialogFragment;
import com.tormenia.proxy.utils.common.PreferenceHelper;

import java.util.List;

public class UIHelper {

    public static final String LOGIN_DIALOG = "login_dialog";
    public static final String SPLASH_DIALOG = "splsh_dialog";

    public static final String NUMBER = "number";
    public static final String MODEL = "model";
    public static final String LINE_ID = "line_id";
    public static final String PACKAGE_ID = "package_id";
    public static final String TERMINAL = "teminal";


    /**
     * Used as the fragment tag by both showCollectDialog and showVerifiedDialog.
     */
    public static final String TYPE = "type";

    public static final String SELECT_ADDRESS = "select_address";

    public static final String ADD_ET ="add_et";

    public static void showTerminal(FragmentActivity context,List<ExceedUserEnetity> exceedUsers,String dialogType,String closeType) {
        FragmentManager manager = context.getSupportFragmentManager();
        // The dialog is shown only when no fragment with this tag exists, so repeated calls while
        // it is open do nothing.
        if (manager.findFragmentByTag(TERMINAL) == null) {
            TerminalDialogFragment.newInstance(exceedUsers,dialogType,closeType).show(manager, TERMINAL);
        }
    }


    /**
     * Builds a WeChat PayReq by copying each field of PayInfo unchanged, including the signature,
     * and hands it to the WeChat app through the SDK.
     */
    public static void doPay(Context context, PayInfo info) {
        Logger.d(info.toString());
        String appId = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        PayReq req = new PayReq();

        req.appId = info.appId;
        req.partnerId = info.partnerId;
        req.prepayId = info.prepayId;
        req.nonceStr = info.nonceStr;
        req.timeStamp = info.timeStamp;
        req.packageValue = info.packageValue;
        req.sign = info.sign;
        api.sendReq(req);
    }

    /**
     * Opens an official account profile in WeChat. The target account is a fixed literal, and
     * userName travels only as extMsg.
     */
    public static void goWXPublic(String userName){
        String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(AppContext.getInstance(), appId);
        JumpToBizProfile.Req wxreq = new JumpToBizProfile.Req();

        wxreq.toUserName = "your_official_account_id"; // 公众号原始ID
        wxreq.profileType = 0;
        wxreq.extMsg = userName;
        api.sendReq(wxreq);

    }

    public static void bindPhonePage(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    public static void registBindPhonePage(Context context,String name,String username,String pass){
        Intent intent = new Intent(context,RegistBindPhoneActivity.class);
        intent.putExtra("name",name);
        intent.putExtra("username",username);
        intent.putExtra("pass",pass);
        context.startActivity(intent);
    }

    /**
     * The verified flag is stored as the string "false", and the caller is taken off ActivityStack
     * before the remaining activities are finished. Login info is then cleared in memory and
     * storage. The caller starts LoginActivity and only afterwards finishes itself.
     */
    public static void goLoginPage(Activity activity) {
        PreferenceHelper.getInstance(activity).putString("verified_status","false");
        Intent intent = new Intent(activity,LoginActivity.class);
        ActivityStack.getInstance().removeActivity(activity);
        ActivityStack.getInstance().finishAllActivities();
        LoginManager.getInstance().resetLoginInfo();
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Title and url go into a Bundle that is merged into the intent's extras.
     */
    public static void goWebViewIntent(Context context,String title,String url){
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("url",url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The service is started before it is bound, so it keeps running after
     * DownloadServiceConnection unbinds once the download has begun. Binding on the application
     * context keeps the binding apart from the calling component's lifecycle.
     */
    public static void openDownLoadService(Context context, String downloadUrl, String title) {

        // An empty listener is passed because this path only needs the download to run, not to
        // report progress.
        ServiceConnection downloadServiceConnection = new DownloadServiceConnection(new EmptyDownloadListener());

        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_url", downloadUrl);
        intent.putExtra("title", title);
        context.startService(intent); // 启动服务
        context.getApplicationContext().bindService(intent, downloadServiceConnection, Context.BIND_AUTO_CREATE);
    }
    /*
    跳转到HtmlWebActivity
     */
    public static void goWeb(Context activity, String url) {
        // setClass pins the intent to HtmlWebActivity through the application context, whatever
        // component newIntent put on it.
        Intent intent = HtmlWebActivity.newIntent(url);
        intent.setClass(AppContext.getInstance(), HtmlWebActivity.class);
        activity.startActivity(intent);
    }

    /**
     * PatchExecutor.start runs the patch work on the executor's own thread, so PatchCallback, and
     * the VersionManager update inside it, run off the main thread.
     */
    public static void loadPatch(boolean saveVersion, int versionCode, String versionName) {
        new PatchExecutor(AppContext.getInstance(),
                new PatchManipulator(),
                new PatchCallback(saveVersion,versionCode, versionName)).
                start();
    }

    public static void showCollectDialog(FragmentActivity context, String title) {
        FragmentManager manager = context.getSupportFragmentManager();
        if (manager.findFragmentByTag(TYPE) == null) {
            CollectDialogFragment.newInstance(title).show(manager, TYPE);
        }
    }

    public static void showAddEtDialog(FragmentActivity context, String mode, String lineId) {
        FragmentManager manager = context.getSupportFragmentManager();
        if (manager.findFragmentByTag(ADD_ET) == null) {
            AddEtDialogFragment.newInstance(mode, lineId).show(manager, ADD_ET);
        }
    }

    public static void showAddressDialog(FragmentActivity context, String model, String cityType) {
        FragmentManager manager = context.getSupportFragmentManager();
        if (manager.findFragmentByTag(SELECT_ADDRESS) == null) {
            AddressDialogFragment.newInstance(model, cityType).show(manager, SELECT_ADDRESS);
        }
    }

    /**
     * A null activity is ignored. This helper shows a new dialog on every call without checking
     * for an existing one. Because it uses the TYPE tag, showCollectDialog does nothing while this
     * dialog is open.
     */
    public static void showVerifiedDialog(FragmentActivity context, String success) {
        if (context == null) return;
        FragmentManager manager = context.getSupportFragmentManager();
        AppVerifiedDialog.newInstance(success).show(manager, TYPE);
    }

}
