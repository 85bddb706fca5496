/*
 * Base class for the screens. onCreate registers the activity with EventBus and pushes it onto
 * ActivityStack, and onDestroy reverses both. onResume and onPause report to MobclickAgent. When a
 * PushDataEvent arrives, only the top activity compares its version code. If the event is newer,
 * it downloads a patch into files/robust/patch.jar. applyPatch decrypts that file through a
 * robust1 folder, puts the result back in place and calls UIHelper.loadPatch. buildSessionJson
 * supplies the request body the subclasses post.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.utils.FileUtils;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.tormenia.proxy.ActivityStack;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.event.PushDataEvent;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.manager.VersionManager;
import com.tormenia.proxy.utils.PatchUtils;
import com.tormenia.proxy.widgets.LoadingDialog;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Title: Activity基类 <p>
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * This class never creates the dialog; onDestroy only drops the reference.
     */
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //EventBus监听第一步
        EventBus.getDefault().register(this);
        // The push is needed for the top-activity check in ongetRobustMsg; an activity missing
        // from the stack would never handle the event.
        ActivityStack.getInstance().pushActivity(this);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();//此方法在程序每次启动都要加上

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化  没有进行数据统计的话可删除
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //没有进行数据统计的话可删除
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //EventBus 监听第三步，结束是解除注册
        EventBus.getDefault().unregister(this);
        // Removing the activity lets the screen below become the top one, so it handles the next
        // push event.
        ActivityStack.getInstance().removeActivity(this);
        loadingDialog = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    //这是每个Activity都有的方法
    public void ongetRobustMsg(PushDataEvent event) {
        // Every open screen is subscribed; the top one alone fetches the patch.
        if (ActivityStack.getInstance().topActivity() != this) return;

        // The fields are read straight from the event's data; a push without data fails at this
        // first access.
        int vCode = event.getData().getvCode();
        String vName = event.getData().getvName();
        String androidUrl = event.getData().getAndroidUrl();
        com.orhanobut.logger.Logger.d("baseactivity", new Object[0]);

        int currentCode = VersionManager.getInstance().getVersionCode();
        // For example, an installed code of 3 and an event vCode of 5 start a download; an equal
        // or older code, such as 5 against 5, does nothing.
        if (currentCode < vCode) {
            downloadPatch(vCode, vName, androidUrl);//下载补丁文件
        }
    }

    private void downloadPatch(final int vCode, final String vName, String androidUrl) {

        // The file is written to files/robust/patch.jar; applyPatch reads from that exact path, so
        // the two must stay in sync.
        OkGo.get(androidUrl)
                .execute(new PatchDownloadCallback(this, getFilesDir().getPath() + File.separator + "robust", "patch.jar", vCode, vName, androidUrl));

    }

    /**
     * The step order matters. Decrypting writes into a separate robust1 folder, because the source
     * in robust is removed afterwards. Copying back must finish before robust1 is deleted, or the
     * decrypted file is lost. loadPatch runs last, once the file is in place.
     */
    final void applyPatch(int vCode, String vName, String androidUrl) {
        String key = "abcdefghabcdefgh";
        String o = getFilesDir().getPath() + File.separator + "robust/patch.jar";
        String d = getFilesDir().getPath() + File.separator + "robust1/patch.jar";

        PatchUtils.decryptFile(key,o, d);
        //删除文件中原来的文件
        FileUtils.deleteDir(getFilesDir().getPath() + File.separator + "robust");
        //将解密残的文件copy到robust文件中
        FileUtils.copyFile(getFilesDir().getPath() + File.separator + "robust1/patch.jar", getFilesDir().getPath() + File.separator + "robust/patch.jar");
        //删除输出的文件夹
        FileUtils.deleteDir(getFilesDir().getPath() + File.separator + "robust1");
        //调用加载补丁方法
        UIHelper.loadPatch(true, vCode, vName);
    }

    /**
     * 构建含session_id的请求体
     */
    public String buildSessionJson() {
        HashMap map = new HashMap();
        // With a session id "s1" the body is {"session_id":"s1"}; the value comes from
        // LoginManager at call time.
        map.put("session_id", LoginManager.getInstance().getSessionId());

        JSONObject json = new JSONObject(map);
        return json.toString();
    }

}
