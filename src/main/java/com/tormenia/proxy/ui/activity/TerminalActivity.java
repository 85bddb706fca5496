/*
 * Shows the signed-in account's online terminals in a vertical RecyclerView and lets a chosen
 * terminal's session be cleared. onCreate binds the views and builds the adapter before onStart
 * fetches the list, so the RecyclerView exists before any response arrives. Both requests post a
 * JSON body of session_id and username to the AppContext server URL and pass the response to a
 * callback object constructed with this activity.
 */
package com.tormenia.proxy.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.manager.UserInfo;
import com.tormenia.proxy.model.ExceedUserEnetity;
import com.tormenia.proxy.ui.adapter.OnlineUserAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 在线终端列表
 */
public class TerminalActivity extends BaseActivity {

    @BindView(R.id.rl_generic_back)
    RelativeLayout mRlGenericBack;
    @BindView(R.id.tv_generic_title)
    TextView mTvGenericTitle;
    @BindView(R.id.rv_terminal)
    RecyclerView mRvTerminal;
    OnlineUserAdapter terminalAdapter;
    /**
     * No code in this class assigns onlineUsers, so the adapter is built with whatever value the
     * field holds at that moment.
     */
    List<ExceedUserEnetity> onlineUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terminal);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on every return to the foreground, not only on the first start, so the list is
        // refreshed each time the screen becomes visible.
        loadOnlineList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mTvGenericTitle.setText("在线终端");

        terminalAdapter = new OnlineUserAdapter(onlineUsers, "2");
        mRvTerminal.setLayoutManager(new LinearLayoutManager(this));
        mRvTerminal.setAdapter(terminalAdapter);
        // Row touches go to TerminalItemClickListener, which is given this activity.
        mRvTerminal.addOnItemTouchListener(new TerminalItemClickListener(this));
    }

    /**
     * 加载在线终端列表
     */
    final void loadOnlineList() {
        Map<String, String> params = new HashMap<>();
        // The request identifies the caller by its own login session and nickname, unlike
        // clearSession, which uses the values from the chosen row.
        params.put("session_id", LoginManager.getInstance().getSessionId());
        params.put("username", UserInfo.getInstance().getNickname());
        JSONObject jsonObject = new JSONObject(params);

        // Common headers are added again from HeaderFactory before each post, so each request
        // carries headers built for this context.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        OkGo.post(AppContext.getInstance().getServerUrl() + "account/online_list")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new TerminalListCallback(this));
    }

    @OnClick(R.id.rl_generic_back)
    public void onClick() {
        onBackPressed();
    }

    /**
     * 清理会话请求
     */
    final void clearSession(ExceedUserEnetity model) {
        // The session id and username come from the selected row, so the session cleared is that
        // terminal's, which need not be the current login.
        Map<String, String> params = new HashMap<>();
        params.put("session_id", model.getSession_id());
        params.put("username", model.getUsername());
        JSONObject jsonObject = new JSONObject(params);

        OkGo.getInstance().addCommonHeaders(HeaderFactory.createHeaders(this));
        OkGo.post(AppContext.getInstance().getServerUrl() + "client/clear_session")
                .tag(this)
                .upJson(jsonObject.toString())
                .execute(new TerminalDeleteCallback(this));
    }
}
