/*
 * Shows the account summary views and routes each tap on the personal screen to another screen or
 * a web page. onCreateView inflates the layout and lets ButterKnife fill the fields and attach the
 * debounced click listeners from MeFragment_ViewBinding. onStart then posts the session to the
 * user-info endpoint each time the fragment starts, and hands the reply to UserInfoCallback.
 * Requests are tagged with the fragment so that onDestroy can cancel any still running. Every
 * listener forwards to onClick, which branches on the view id.
 */
package com.tormenia.proxy.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.model.AppEntity;
import com.tormenia.proxy.ui.activity.AboutActivity;
import com.tormenia.proxy.ui.activity.AccountInfoActivity;
import com.tormenia.proxy.ui.activity.DisposeActivity;
import com.tormenia.proxy.ui.activity.LineSelectActivity;
import com.tormenia.proxy.ui.activity.MealActivity;
import com.tormenia.proxy.ui.activity.SoftwareSettingActivity;
import com.tormenia.proxy.ui.activity.SystemMsgActivity;
import com.tormenia.proxy.ui.activity.TerminalActivity;
import com.tormenia.proxy.ui.activity.VerifiedCompanyActivity;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Personal centre tab: remaining time and VIP badge (refreshed on every start), the account's
 * screens, the web pages named in the app config, and renewal (switches to the Buy tab).
 */
public class MeFragment extends Fragment {
    /**
     * Package-private so that MeFragment_ViewBinding can assign it during bind and null it in
     * unbind; nothing in this class writes it.
     */
    TextView mTvDay;
    ImageView mIvVipLogo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Looks up MeFragment_ViewBinding, which throws if any of its required ids is missing from
        // fragment_me.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        HashMap<String, String> params = new HashMap<>();
        params.put("session_id", LoginManager.getInstance().getSessionId());
        // The headers go onto the shared OkGo instance rather than onto this request alone, so
        // they also reach later requests sent through OkGo.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        // The body is a JSON object holding only session_id; the tag is what lets onDestroy find
        // and cancel this call.
        OkGo.<String>post(AppContext.getInstance().getServerUrl() + "ucenter/check_user_info").tag(this)
                .upJson(new JSONObject(params).toString())
                .execute(new UserInfoCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any request still running under this fragment's tag, including one started by a
        // later onStart that has not finished.
        OkGo.getInstance().cancelTag(this);
    }

    public void onClick(View view) {
        // Read on every click, before the switch, although only the four web-page branches use it.
        AppEntity urls = AppConfig.getInstance().getEntity();
        switch (view.getId()) {
            case R.id.tv_me_renew:
                // A Handler built with no looper binds to the calling thread's looper, so the
                // runnable runs after this click has been handled rather than inside it.
                new Handler().post(new RefreshEventRunnable(this));
                break;
            case R.id.rl_me_account:
                startActivity(new Intent(getActivity(), AccountInfoActivity.class));
                break;
            case R.id.rl_me_meal:
                startActivity(new Intent(getActivity(), MealActivity.class));
                break;
            case R.id.rl_me_line:
                startActivity(new Intent(getActivity(), LineSelectActivity.class));
                break;
            case R.id.rl_me_terminal:
                startActivity(new Intent(getActivity(), TerminalActivity.class));
                break;
            case R.id.rl_me_msg:
                startActivity(SystemMsgActivity.newIntent());
                break;
            case R.id.rl_me_setting:
                startActivity(new Intent(getActivity(), SoftwareSettingActivity.class));
                break;
            case R.id.rl_me_dispose:
                startActivity(new Intent(getActivity(), DisposeActivity.class));
                break;
            case R.id.rl_me_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            // The web-page branches pass a fixed title and a URL taken from the config entity; a
            // view id with no case here falls through the switch and does nothing.
            case R.id.rl_me_records:
                UIHelper.goWebViewIntent(getActivity(), "消费记录", urls.getRecords());
                break;
            case R.id.rl_me_user_record:
                UIHelper.goWebViewIntent(getActivity(), "使用记录", urls.getUserRecord());
                break;
            case R.id.rl_me_activity:
                UIHelper.goWebViewIntent(getActivity(), "活动中心", urls.getActivityUrl());
                break;
            case R.id.rl_me_verified:
                startActivity(new Intent(getActivity(), VerifiedCompanyActivity.class));
                break;
            case R.id.rl_me_help:
                UIHelper.goWebViewIntent(getActivity(), "帮助中心", urls.getHelpUrl());
                break;
        }
    }
}
