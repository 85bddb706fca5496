/*
 * Shows an about screen with the app name and version, then posts the session id to the server's
 * service/kefu_atom endpoint and hands the reply to AboutCallback, which is given this activity.
 * The chat, copy and dial rows act only while aboutEntity passes ObjectCheckUtils.isNotEmpty, so
 * until it is filled those taps do nothing. The chat row is the exception: if its app is missing,
 * it shows a toast. Copy and dial read the text shown in the rows rather than the entity, so that
 * text must hold the contact values.
 */
package com.tormenia.proxy.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.model.AboutEntity;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.core.ObjectCheckUtils;

import java.util.List;

/**
 * Title: 关于 <p>
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.tv_about_version)
    TextView mTvAboutVersion;
    @BindView(R.id.tv_about_qq)
    TextView mTvAboutQq;
    @BindView(R.id.tv_about_wechat)
    TextView mTvAboutWechat;
    @BindView(R.id.tv_about_phone)
    TextView mTvAboutPhone;
    /**
     * Nothing in this class assigns it. While it is null or empty, the chat, copy and dial
     * branches of onViewClicked all do nothing.
     */
    AboutEntity  aboutEntity; //客服数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because initViews writes to the bound TextViews, which
        // are still null before binding.
        initViews();
        loadKefuInfo();
    }

    private void initViews() {
        mTvGenericTitle.setText("关于我们");
        // The version text is the app name, two spaces, "V", a space and the version name; for a
        // version name "1.2" it reads "<app name>  V 1.2".
        mTvAboutVersion.setText(getResources().getString(R.string.app_name) + "  V " + AppContext.getInstance().getVersionName());
    }
    private void loadKefuInfo()
    {
        // The headers go onto the OkGo singleton's common headers, so they also ride on every
        // later OkGo request in the app, not only this one.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(this));
        // The tag lets pending requests be cancelled with cancelTag(this). The body is the session
        // JSON built in BaseActivity.
        PostRequest request = OkGo.post(AppContext.getInstance().getServerUrl() + "service/kefu_atom").tag(this)
                .upJson(buildSessionJson());
        request.execute(new AboutCallback(this));

    }



    @OnClick({R.id.rl_about_qq, R.id.rl_about_wechat, R.id.rl_about_phone, R.id.rl_generic_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_about_qq:
                // The installed-app check runs before the data check, so the toast appears even
                // when the contact data has not arrived.
                if(isQqInstalled(this))
                {
                    if (ObjectCheckUtils.isNotEmpty(aboutEntity)) {
                        // The entity's chat number is placed in the uin parameter of the
                        // app-specific URI, which ACTION_VIEW hands to the installed client.
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin="+aboutEntity.getQq()+"&version=1";
                        Intent qq = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(qq);
                    }
                }else{
                    ToastUtils.show("请安装QQ客户端");
                }

                break;
            case R.id.rl_about_wechat:
                if (ObjectCheckUtils.isNotEmpty(aboutEntity)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // This copies the trimmed text shown in the row, not a field of aboutEntity;
                    // the entity check only serves as a sign that data is present.
                    cmb.setText(mTvAboutWechat.getText().toString().trim());

                }
                break;
            case R.id.rl_about_phone:
                if (ObjectCheckUtils.isNotEmpty(aboutEntity)) {
                    dialPhone(mTvAboutPhone.getText().toString().trim());
                }
                break;
            case R.id.rl_generic_back:
                finish();
                break;
        }
    }

    /**
     * Scans the full installed-package list (flags 0) for an exact package-name match. It returns
     * false when the list is null or no entry matches.
     */
    public static boolean isQqInstalled(Context context) {
        final String packageName = "com.tencent.mobileqq";
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in, for example "tel:12345"; it
     * places no call, so it needs no call permission.
     */
    public void dialPhone(String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
