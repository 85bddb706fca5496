/*
 * Drives the home screen of the proxy client: it asks the server to exclude lines from shielding
 * once per instance, and each time it starts it refreshes the validity text, loads ad entries,
 * re-registers the proxy listener and checks the user info. Line choice arrives through EventBus
 * events, which fill proxyIp, lineId, agreementType, isStatic, lineType and selectedLine, and
 * connectProxy then either requests a random server (autoSelect) or starts the chosen line
 * directly through the IvanVpn singleton. onProxyConnected and onProxyDisconnected update the
 * connected and reconnecting flags and the status views. Network replies go to callback objects
 * built with this fragment, and delayed work runs on the handler field, keyed by RETRY_TIME and
 * TICK_TIME.
 */
package com.tormenia.proxy.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.proxy.ivan.AppProxyManager;
import com.proxy.ivan.IvanConnectMode;
import com.proxy.ivan.IvanVpn;
import com.tormenia.proxy.AppConfig;
import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.HeaderFactory;
import com.tormenia.proxy.R;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.manager.AppModel;
import com.tormenia.proxy.manager.LoginManager;
import com.tormenia.proxy.manager.UserInfo;
import com.tormenia.proxy.model.LineEntity;
import com.tormenia.proxy.model.ModelLine;
import com.tormenia.proxy.ui.activity.MainActivity;
import com.tormenia.proxy.ui.activity.ProvinceActivity;
import com.tormenia.proxy.utils.CryptoUtils;
import com.tormenia.proxy.utils.ToastUtils;
import com.tormenia.proxy.utils.common.DateFormatUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Each helper object built with this (request callbacks, runnables, the handler callback, the
 * proxy listener) keeps a reference back to this fragment and its package-private state.
 */
public class HomeFragment extends Fragment {
    /**
     * The tag comes from MainActivity, so log lines written here appear under MainActivity's name.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    private static int timeoutMs = 20000;
    @BindView(R.id.rl_weixin)
    RelativeLayout mRlWeiXin;

    @BindView(R.id.iv_close_weixin)
    ImageView mIVClose;

    @BindView(R.id.tv_line_select)
    TextView mTvLine;

    @BindView(R.id.tv_replace_address)
    TextView mTvReplaceAddress;

    @BindView(R.id.ll_ip_change)
    LinearLayout mLlIpChange;

    @BindView(R.id.tv_validity_time)
    TextView mTvValidityTime;

    @BindView(R.id.tv_replace_ip)
    TextView mTvReplaceIp;

    @BindView(R.id.ll_validity_time)
    LinearLayout mLlValidityTime;

    @BindView(R.id.rl_ip_start)
    RelativeLayout mRlIpStart;

    @BindView(R.id.iv_ip_start)
    ImageView mIvIpStart;

    @BindView(R.id.iv_ip_logo)
    ImageView mIvIpLogo;

    @BindView(R.id.ll_ip_break)
    LinearLayout mLlIpBreak;

    @BindView(R.id.ll_ip_reconnect)
    LinearLayout mLlIpReconnect;

    @BindView(R.id.rl_ip_top)
    RelativeLayout mRlIpTop;

    @BindView(R.id.ll_ip_success)
    LinearLayout mLlIpSuccess;

    @BindView(R.id.iv_weixin_icon)
    ImageView mIvWeixinIcon;

    @BindView(R.id.iv_home_kefu)
    ImageView mIvHomeKefu;
    /**
     * Opened in a web view by the rl_weixin click, but only when it is neither null nor empty.
     */
    String weixinUrl;

    /**
     * Set only for a model line (type "2") from a LineEvent, and passed to reportIpUse once that
     * line connects.
     */
    private ModelLine pendingLine;
    private String pendingIp;

    private boolean connectable = false;
    private int pollCount = 0;
    /**
     * Starts empty; a LineEvent sets it to the line's remote IP, and onProxyConnected overwrites
     * it with IvanVpn's proxied IP for non-static lines. It is sent as nas_ip and ip in later
     * requests.
     */
    String proxyIp = "";
    String lineId;
    int connectStatus;
    boolean reconnecting = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppProxyManager.isLollipopOrAbove){
//          prepare for  proxy service
            new AppProxyManager(getContext());
        }
        //请求一次排除防火墙屏蔽
        requestExcludeShield();
    }

    @Override
    public void onStart() {
        super.onStart();
        //刷新
        refreshValidity();

        checkUserInfo();
    }

    private boolean connected = false;

    /**
     * 请求 将某些线路排除防火墙屏蔽
     */
    private void requestExcludeShield(){
        // Common headers are added to the OkGo singleton, so they also apply to later requests;
        // each request method here adds them again before posting.
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        PostRequest postRequest = OkGo.post(AppContext.getInstance().getServerUrl() + "shield/exclude_shield").tag(this);
        postRequest.upJson(buildSessionJson());
        /** 监听是否排除vpn屏蔽 */
        postRequest.execute(new VpnExclusionCallback(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_home, container, false);
            //事件订阅
            EventBus.getDefault().register(this);
            ButterKnife.bind(this, rootView);
        }
        // A reused rootView may still be attached to the container from an earlier pass; a view
        // can have only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every call so the annotated fields point at rootView's children again
        // after onDestroyView.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private String stripPort(String ip) {
        if (ip.contains(":")) {
            return ip.substring(0, ip.indexOf(":"));
        } else {
            return ip;
        }
    }

    /**
     * Kept past onDestroyView so onCreateView can hand back the same view tree and its state.
     */
    private View rootView;

    /**
     * Tied to the looper of the thread that constructs the fragment.
     */
    private Handler uiHandler = new LogHandler(this, Looper.myLooper());

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null){
            timer.cancel();
            timerTask.cancel();
            timer.purge();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetConnectState();
        handler.removeMessages(RETRY_TIME);
        handler.removeMessages(TICK_TIME);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重置ip展示 view
     */
    public void resetIpView(){
        mTvReplaceIp.setText("");
        mTvReplaceIp.setVisibility(View.GONE);
        // Restores the idle layout, the opposite of showAttributionLoading: the change button is
        // shown and the success panel hidden.
        mLlIpChange.setVisibility(View.VISIBLE);
        mLlIpSuccess.setVisibility(View.GONE);
    }

    /**
     * ip 正在获取中
     */
    public void showAttributionLoading(){
        // Resetting first stops the connecting spinner and timers and re-enables the buttons
        // before the loading text appears.
        resetConnectState();
        mTvReplaceIp.setText("参考归属地:正在获取中... ");
        mTvReplaceIp.setVisibility(View.VISIBLE);
        mLlIpChange.setVisibility(View.GONE);
        mLlIpSuccess.setVisibility(View.VISIBLE);
    }

    final void startProxy2(String ip) {
        // Null or empty input only shows a toast; no proxy start is attempted.
        if(TextUtils.isEmpty(ip)){
            ToastUtils.show("请选择线路");
            return;
        }
        IvanVpn.getInstance().setConnectMode(IvanConnectMode.VPN_NORMAL_MODE);
        IvanVpn.getInstance().startProxy(ip.contains(":") ? ip : ip+":3000", UserInfo.getInstance().getNickname(), LoginManager.getInstance().getLoginPassword());
    }

    private void registerProxyListener() {
        // Replaces any earlier listener; this runs from refreshValidity on every onStart.
        IvanVpn.getInstance().setProxyListener(new ProxyStateListener(this));
    }
    /**
     * 切换ip
     */
    private Runnable switchRunnable = new IpCheckRunnable(this);

    final void switchProxy2() {
        IvanVpn.getInstance().switchProxy();
        // switchRunnable runs on the handler 1000 ms after the switch is requested.
        handler.postDelayed(switchRunnable, 1000);
    }
    final boolean isPrivateIp(String ip) {
        if (ip.startsWith("10.") || ip.startsWith("100.") || ip.startsWith("192.168")) {
            return true;
        }
        boolean startWith172 = false;
        for (int octet = 16; octet < 32; octet++) {
            startWith172 = ip.startsWith("172." + octet + ".");
            if (startWith172) {
                return startWith172;
            }
        }
        return startWith172;
    }

    final void stopProxy2() {
        IvanVpn.getInstance().stopProxy();
    }



    //当前是否是静态选择
    boolean isStatic = false;

    final void onProxyConnected() {
        Log.e(TAG, "已连接");
        // Calling showAttributionLoading also resets the connecting state, so the spinner stops as
        // soon as the link is up.
        showAttributionLoading();

        connected = true;
        //切换ip时 上报ip
        if(lineType.equals("2")){
            lineType = "";
            reportIpUse(pendingLine);
            /**
             * 如果切换成功 则隐藏第2个重连按钮
             */
            mLlIpReconnect.setVisibility(View.GONE);
        }
            // Static lines keep the remote IP chosen in the LineEvent; other lines take the
            // address IvanVpn reports.
            if (!isStatic) {
                proxyIp = IvanVpn.getInstance().getProxyedIP();
            }
        if(mTvReplaceIp != null){
            // Province and city come from selectedLine, which a LineEvent sets.
            mTvReplaceIp.setText("参考归属地: "+ proxyIp +"   " + selectedLine.getProvince() + selectedLine.getCity());
        }
        // Schedules RETRY_TIME one second after connecting; the clicks that disconnect remove it
        // again.
        handler.sendEmptyMessageDelayed(RETRY_TIME, 1000);

    }

    /**
     * True until a LineEvent picks a line; a MainTabEvent sets it from the event. connectProxy
     * reads it to choose between a random server and selectedLine.
     */
    private boolean autoSelect = true;

    final void onProxyDisconnected() {
        Log.e(TAG, "已断开");
        if (connected) {
            connected = false;
        }
        // During a reconnect the views are left as they are and ClearStateRunnable runs after 1500
        // ms; otherwise the state and the layout are reset at once.
        if(reconnecting){
            handler.postDelayed(new ClearStateRunnable(this),1500);
        }else{
            resetConnectState();
            resetIpView();
        }
    }

    /**
     * 验证用户信息
     */
    private void checkUserInfo() {
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        // Sends the session JSON and hands the reply to UseInfoCallback.
        PostRequest postRequest = (PostRequest) OkGo.post(AppContext.getInstance().getServerUrl() + "ucenter/check_user_info").tag(this);
        postRequest.upJson(buildSessionJson());
        postRequest.execute(new UseInfoCallback(this));
    }


    /**
     * 验证账号是否可用
     */
    final void checkAccountEnable() {
        HashMap<String, String> params = new HashMap<>();
        // Unlike the other requests, this one sends the session id encoded by
        // CryptoUtils.encodeToken under the key token. It runs from the change click and from a
        // LineEvent for a model line, and HomeIpCallback gets the reply.
        params.put("token", CryptoUtils.encodeToken(LoginManager.getInstance().getSessionId()));
        params.put("platform", "android");
        JSONObject jsonObject = new JSONObject(params);

        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        PostRequest postRequest = (PostRequest) OkGo.post(AppContext.getInstance().getServerUrl() + "account/chk_account_enable").tag(this);
        postRequest.upJson(jsonObject.toString());
        postRequest.execute(new HomeIpCallback(this));
    }

    final void connectProxy() {
        // With autoSelect the server picks the line and HomeLineCallback receives it; otherwise
        // the spinner starts and selectedLine's IP is used directly.
        if (autoSelect) {
            requestRandomServer();
        } else {
            showConnecting();
            startProxy2(selectedLine.getIp());
        }
    }

    /**
     * 请求随机服务器
     */
    private void requestRandomServer() {
        HashMap<String, String> params = new HashMap<>();
        params.put("session_id", LoginManager.getInstance().getSessionId());
        params.put("platform", "android");
        // String concatenation turns the flag into "true" or "false".
        params.put("is_static", isStatic + "");
        // Sends "2" when no email is stored; otherwise the stored email itself is sent as
        // is_foreign.
        params.put("is_foreign", EmptyUtils.isEmpty(AppModel.getInstance().getEmail())?"2":AppModel.getInstance().getEmail());
        JSONObject jsonObject = new JSONObject(params);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        PostRequest postRequest = OkGo.post(AppContext.getInstance().getServerUrl() + "server/get_rand_srv_new").tag(this);
        postRequest.upJson(jsonObject.toString());
        postRequest.execute(new HomeLineCallback(this));
    }

    public void queryIpLocation() {
        // The status text shows connectedText before the lookup reply arrives.
        mTvReplaceIp.setText("参考归属地: " + connectedText);
        String username = UserInfo.getInstance().getNickname();
        String phone = UserInfo.getInstance().getAvatarUrl();
        String local_ip = CryptoUtils.getLocalIp(true);
        // agreementType 1 maps to "open"; any other value, 2 in practice, maps to "ss".
        String agreement = agreementType == 1 ? "open" : "ss";
        Long time = DateFormatUtils.getNowTime();
        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("agreement", agreement);
        params.put("time", time + "");
        params.put("local_ip", local_ip);
        params.put("nas_ip", proxyIp);
        params.put("phone", phone);
        params.put("platform", "sampleplatform");
        params.put("client", "android");
        // The map exists only to compute sign; the same eight values are then written into the
        // query string, with sign appended as the ninth parameter.
        String sign = CryptoUtils.sign(params);
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        // The lookup base URL comes from the tormenia.iplookup system property and falls back to
        // the built-in default when it is unset.
        GetRequest getRequest = OkGo.get(System.getProperty("tormenia.iplookup", "http://iplookup.example") + "?" +
                "username=" + username +
                "&client=" + "android" +
                "&platform=sampleplatform" +
                "&phone=" + phone +
                "&nas_ip=" + proxyIp +
                "&local_ip=" + local_ip +
                "&agreement=" + agreement +
                "&time=" + time +
                "&sign=" + sign).tag(this);
        getRequest.execute(new IpResolveCallback(this));
    }

    private String connectedText = "连接成功";

    /**
     * The change and reconnect clicks set it to 2.
     */
    int changeState = 0;


    private Timer timer;

    private TimerTask timerTask;

    /**
     * Non-null while the connecting spinner runs; showConnecting starts it only when null, and
     * resetConnectState sets it back to null so the next showConnecting starts a fresh one.
     */
    private Animation rotateAnimation;

    final void showConnecting() {
            mTvReplaceIp.setText("正在连接...");
            // Repeated calls while connecting only change the text and do not restart the spin.
            if (rotateAnimation == null) {
                rotateAnimation =
                        AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_start);
                mIvIpStart.startAnimation(rotateAnimation);
            }
    }



    String pendingParam = "";

    /**
     * 重置连接状态
     */
    final void resetConnectState() {
        // Each view and the activity is null-checked, so the reset can run from onDestroy and the
        // proxy callbacks as well as from clicks.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
        if (timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }

        if (mLlIpReconnect != null){
            mLlIpReconnect.setEnabled(true);
        }

        if (mLlIpChange != null){
            // Re-enables the change button and restores the background that the change and
            // reconnect clicks swapped out.
            mLlIpChange.setEnabled(true);
            if (getActivity() != null){
                mLlIpChange.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_bg_white_checks));
            }

        }
        if (rotateAnimation != null){
            rotateAnimation = null;
        }

        if (mIvIpStart != null){
            mIvIpStart.clearAnimation();
        }

    }


    /**
     * Created on the constructing thread's looper; its messages go to HomeFragmentHandlerCallback.
     */
    Handler handler = new Handler(new HomeFragmentHandlerCallback(this));

    /**
     * 刷新有效期
     */
    public void refreshValidity() {
        // The validity label shows the value UserInfo returns from getCity.
        mTvValidityTime.setText(UserInfo.getInstance().getCity());
        //请求广告列表
        requestAds();
        //注册代理状态监听器
        registerProxyListener();
    }

    /**
     * 请求广告入口列表
     */
    public void requestAds() {
        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        // Posts no body; only the common session headers go with it, and WeixinImageCallback
        // handles the reply.
        PostRequest postRequest = OkGo.post(AppContext.getInstance().getServerUrl() + "account/get_ads").tag(this);
        postRequest.execute(new WeixinImageCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1985 is handled here: OK starts the proxy on proxyIp, cancel resets the
        // state and stops the proxy, and every other code goes to the superclass.
        if (requestCode == 1985) {
            if (resultCode == Activity.RESULT_OK) {
                if (proxyIp != null){
                    showConnecting();
                    startProxy2(proxyIp);
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                resetConnectState();
                stopProxy2();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }




    //选中的
    LineEntity selectedLine;

    /**
     * 1 means "open" and 2 means "ss" in queryIpLocation; model lines force 2.
     */
    int agreementType = 1;


    @OnClick({R.id.iv_close_weixin, R.id.rl_weixin,R.id.iv_home_kefu, R.id.tv_line_select, R.id.ll_ip_change, R.id.ll_ip_break, R.id.ll_ip_reconnect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_home_kefu:
                // The user id is encoded and appended to the configured service URL as an id
                // parameter.
                String keFuUrl = CryptoUtils.encodeId(String.valueOf(LoginManager.getInstance().getUserId()));

                UIHelper.goWebViewIntent(getActivity(), "售后服务", AppConfig.getInstance().getEntity().getServiceUrl()+"&id="+keFuUrl);

                break;
            case R.id.ll_ip_change:
                mTvReplaceIp.setVisibility(View.VISIBLE);
                // The change button stays disabled with the pressed background until
                // resetConnectState re-enables it.
                mLlIpChange.setEnabled(false);
                mLlIpChange.setBackground(getActivity().getResources().getDrawable(R.drawable.home_fragment_break_bg_check));
                changeState = 2;
                checkAccountEnable();
                break;
            case R.id.ll_ip_reconnect:
                LogUtils.e("1  "+pendingIp+" 2  "+stripPort(proxyIp));
                // When the proxy runs, reconnecting is set before stopProxy2 so
                // onProxyDisconnected defers the reset; when it is idle, the state is simply
                // reset.
                if(IvanVpn.getInstance().isRunning()){
                    //运行中: 断开并标记为重连
                    showConnecting();
                    if (mTvReplaceIp != null){
                        mTvReplaceIp.setText("");
                        mTvReplaceIp.setVisibility(View.VISIBLE);
                    }
                    mLlIpReconnect.setEnabled(false);
                    mLlIpChange.setEnabled(false);
                    mLlIpChange.setBackground(getActivity().getResources().getDrawable(R.drawable.home_fragment_break_bg_check));
                    // Drops a pending RETRY_TIME so it cannot fire while the link is being torn
                    // down.
                    handler.removeMessages(RETRY_TIME);
                    changeState = 2;

                    reconnecting = true;
                    stopProxy2();
                }else{
                    handler.removeMessages(RETRY_TIME);
                    resetConnectState();
                    stopProxy2();
                }

                break;
            case R.id.ll_ip_break:
                // The idle layout is shown directly here instead of waiting for
                // onProxyDisconnected.
                mLlIpSuccess.setVisibility(View.GONE);
                mLlIpChange.setVisibility(View.VISIBLE);
                mTvReplaceIp.setVisibility(View.GONE);

                handler.removeMessages(RETRY_TIME);
                resetConnectState();
                stopProxy2();
                break;
            case R.id.rl_weixin:
                if (EmptyUtils.isNotEmpty(weixinUrl) && !weixinUrl.equals("")) {
                    UIHelper.goWebViewIntent(getActivity(),"",weixinUrl);
                }
                break;

            case R.id.iv_close_weixin:
                // INVISIBLE keeps the banner's space in the layout, unlike GONE.
                mRlWeiXin.setVisibility(View.INVISIBLE);
                break;

            case R.id.tv_line_select:
                // The line cannot change while the proxy runs; otherwise every pending handler
                // callback and message is cleared, since a null token matches all of them, before
                // the picker opens.
                if(IvanVpn.getInstance().isRunning()){
                    ToastUtils.show(getString(R.string.select_line_fist_disconnect));
                }else{
                    handler.removeCallbacksAndMessages(null);
                    startActivity(new Intent(getActivity(),ProvinceActivity.class));
                }

                break;
        }
    }

    private String buildSessionJson() {
        // Produces a body such as {"session_id":"abc"} for the session-only requests.
        HashMap<String, String> params = new HashMap<>();
        params.put("session_id", LoginManager.getInstance().getSessionId());
        return new JSONObject(params).toString();
    }



    /**
     * "2" marks a model line; onProxyConnected clears it after reporting.
     */
    String lineType = "";


    /**
     * 接收来自选择线路界面的通知
     * @param lineEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.tormenia.proxy.event.LineEvent lineEvent) {
        // An explicit choice turns off autoSelect, so connectProxy starts selectedLine instead of
        // asking for a random server.
        autoSelect = false;
        //修改显示的线路
        mTvLine.setText(lineEvent.getCity());
        //设置ip
        proxyIp = lineEvent.getRemoteIp();
        lineId = lineEvent.getLineId();
        // An event without an agreement type keeps the previous agreementType; "ss" gives 2 and
        // any other value gives 1.
        if(EmptyUtils.isNotEmpty(lineEvent.getAgreeType())){
            if(lineEvent.getAgreeType().equals("ss")){
                agreementType = 2;
            }else{
                agreementType = 1;
            }
        }


        // Only the exact string "true" makes the line static; null or any other text clears the
        // flag.
        isStatic = TextUtils.equals("true", lineEvent.getIsStatic());
        //模型类型
        lineType = lineEvent.getType();

        /**
         * 如果时模型类型则先向验活接口发生验证请求判断是否可用
         */
        if(lineType.equals("2")){
            // A model line is checked at once: it is stored for reporting, forced to agreement 2,
            // and the account check is sent before the line entity is built.
            pendingLine = lineEvent.getModelLine();
            //模型只支持ss
            agreementType = 2;

            checkAccountEnable();
        }

        LineEntity lineEntity = new LineEntity();
        lineEntity.setIp(lineEvent.getRemoteIp());
        lineEntity.setAgreeType(lineEvent.getAgreeType());
        lineEntity.setCity(lineEvent.getCity());
        lineEntity.setProvince(lineEvent.getProvince());
        lineEntity.setId(lineEvent.getLineId());
        lineEntity.setName(lineEntity.getName());
        // A new entity replaces the previous selection on every event.
        selectedLine = lineEntity;

    }


    /**
     * 接收来自选择新跳转界面的事件通知
     * @param mainTabEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(com.tormenia.proxy.event.MainTabEvent mainTabEvent) {
        // isStatic is always cleared here, while the label changes only for a random pick.
        if (mainTabEvent.isRandom()) {
            mTvLine.setText("随机地区");
        }
        isStatic = false;
        autoSelect = mainTabEvent.isAutoSelect();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(com.tormenia.proxy.event.IndexEvent indexEvent) {
        if(indexEvent.getIndex() == 1){
            // The event is delivered on the main thread, so this Handler runs EventPostRunnable
            // there after 1000 ms.
            new Handler().postDelayed(new EventPostRunnable(this),1000);
        }
    }
    private void reportIpUse(ModelLine node) {
        // Unlike the JSON posts elsewhere, this request sends form parameters: fixed "0"
        // placeholders plus the model type, the current proxyIp and the line id. node has to be
        // the pendingLine stored by a LineEvent.
        Map<String, String> param = new HashMap<>();
        param.put("ip_area", "0");
        param.put("ip_expire", "0");
        param.put("ip_used", "0");
        param.put("type", node.getModelType());
        param.put("city_list", "0");
        param.put("ip", proxyIp);
        param.put("line_id", node.getLineId());

        OkGo.getInstance().addCommonHeaders(HeaderFactory.createSessionHeaders(getActivity()));
        PostRequest postRequest = OkGo.post(AppContext.getInstance().getServerUrl() + "pond/ip_use_add").tag(this);
        postRequest.params(param);
        postRequest.execute(new NoopStringCallback(this));
    }

    /**
     * Message codes for handler; onDestroy removes both of them.
     */
    static final int RETRY_TIME = 10003;

    static final int TICK_TIME = 10002;

    Runnable retryRunnable = new ConnectRetryRunnable(this);


    Runnable timeoutRunnable = new ResetRunnable(this);


}
