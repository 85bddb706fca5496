/*
 * Runs the app-side control of a VPN-style proxy. init binds IvanService, builds a default
 * IvanProxyCfg and registers a local broadcast receiver for VPN permission results. Start calls
 * fill the config, then check VpnService permission from the top activity: they either launch
 * IvanActivity or go on to retryProxy, which validates the credentials and hands the same config
 * object to the service's ProxyBinder. States coming back through the binder callback pass through
 * updateProxyState, which records them in the config and posts them to the listener on the main
 * thread. init(Context) must run before any other method, because most of them dereference
 * mProxyCfg or context without a null check.
 */
package com.proxy.ivan.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.proxy.ivan.IvanActivity;
import com.proxy.ivan.IvanConnectMode;
import com.proxy.ivan.IvanError;
import com.proxy.ivan.IvanListener;
import com.proxy.ivan.IvanService;
import com.proxy.ivan.IvanVpn;

import ivan.Ivan;

public class IvanMgr extends IvanVpn {

    private Context context;

    private Handler mMainHandler;

    private IvanProxyCfg mProxyCfg;

    public IvanMgr() {
        // Bound to the main looper, so listener callbacks reach the UI thread whichever thread the
        // service's state update arrives on.
        mMainHandler = new Handler(Looper.getMainLooper());
        IvanLogUtil.print("versionCode: " + Ivan.getVersionCode());
    }

    @Override
    public void init(Context context) {
        // Stored before the private init runs; isAppProcess later needs it to compare the process
        // name with the package name.
        this.context = context;
        IvanAppUtil.init(context);
        init();
    }

    private void init() {
        IvanLogUtil.print("VersionCode: " + getVersionCode());
        try {
            Ivan.initSdk();
        } catch (Exception e) {
            IvanLogUtil.print(e.getMessage());
        }

        Intent intent = new Intent(IvanAppUtil.getApp(), IvanService.class);
        // Binding is asynchronous, and mProxyBinder stays null until onServiceConnected. Until
        // then, start, stop and switch calls only post states and reach nothing in the service.
        IvanAppUtil.getApp().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        initProxyCfg();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.proxy.sosdk.req_vpn_permission");
        // Registered with LocalBroadcastManager, so only broadcasts sent through that manager in
        // this process arrive; the action must match the one checked in onReceive.
        LocalBroadcastManager.getInstance(IvanAppUtil.getApp()).registerReceiver(mSoVpnPermissionReceiver, intentFilter);
    }

    private void initProxyCfg() {
        mProxyCfg = new IvanProxyCfg();
        mProxyCfg.connectMode = IvanConnectMode.VPN_NORMAL_MODE;
        // Defaults for the tunnel; setDNS can replace tunDnsServer and setConnectMode can replace
        // the mode, but the other tun values have no setter here.
        mProxyCfg.tunDnsServer = "114.114.114.114";
        mProxyCfg.tunLocalIP = "172.27.0.2";
        mProxyCfg.tunMask = "255.255.0.0";
        mProxyCfg.tunMtu = 1390;
        mProxyCfg.tunLocalPort = 9192;
    }

    /**
     * With no listener set, nothing is recorded: neither isRunning nor state changes. Example:
     * state 2 sets isRunning true, states 0 and 4 set it false, and states 1 and 3 update only
     * state.
     */
    final void updateProxyState(final int state, final IvanError e) {
        if (mSoListener != null) {
            if (state == 2) {
                mProxyCfg.isRunning = true;
            } else if (state == 0) {
                mProxyCfg.isRunning = false;
            } else if (state == 4) {
                mProxyCfg.isRunning = false;
            }
            mProxyCfg.state = state;
            // Posting delivers states to the listener in the order they were posted, but after
            // this method returns.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mSoListener.proxyState(state, e);
                }
            });
        }
    }

    @Override
    public void enableProxy() {
        Activity activity = IvanAppUtil.getTopActivity();
        // prepare returns null when permission is already granted; in that case this method does
        // nothing and starts no proxy.
        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            IvanActivity.start(activity);
        }
    }

    @Override
    public boolean isRunning() {
        return mProxyCfg.isRunning;
    }

    @Override
    public void startProxy(String serverUrl, String username, String password) {
        mProxyCfg.serverAddr = serverUrl;
        mProxyCfg.username = username;
        mProxyCfg.password = password;
        startProxy(mProxyCfg.serverAddr);
    }

    @Override
    public void switchProxy() {
        if (mProxyBinder != null) {
            mProxyBinder.switchProxy();
        }
    }

    @Override
    public void startProxy(String serverUrl) {
        // The permission result for IvanActivity comes back through mSoVpnPermissionReceiver,
        // which calls retryProxy; if permission is already granted, retryProxy runs at once.
        mProxyCfg.serverAddr = serverUrl;
        Activity activity = IvanAppUtil.getTopActivity();
        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            IvanActivity.start(activity);
        } else {
            retryProxy();
        }
    }

    @Override
    public void setUsername(String username) {
        if (mProxyCfg != null) {
            mProxyCfg.username = username;
        }
    }

    @Override
    public void setPassword(String password) {
        if (mProxyCfg != null) {
            mProxyCfg.password = password;
        }
    }

    final void retryProxy() {
        // With no app, it returns silently and posts no state.
        if (IvanAppUtil.getApp() == null) return;
        // checkParams posts its own state 0 error, so this only stops.
        if (!checkParams()) return;
        // A previous session is stopped first, so its states come before this start's 1.
        if (mProxyBinder != null) mProxyBinder.stopProxy();
        // State 1 is posted even when mProxyBinder is null, and in that case no start follows.
        updateProxyState(1, new IvanError());
        if (mProxyBinder != null) {
            // The service keeps this same object as its config, so states recorded here are what
            // its socket protector reads.
            mProxyBinder.startProxy(mProxyCfg);
        }
    }

    @Override
    public void stopProxy() {
        if (IvanAppUtil.getApp() == null) return;
        // State 3 is posted before the service is asked to stop.
        updateProxyState(3, new IvanError());
        if (mProxyBinder != null) {
            mProxyBinder.stopProxy();
        }
    }

    @Override
    public void reconnect() {
        if (IvanAppUtil.getApp() == null) return;
        if (mProxyBinder != null) {
            mProxyBinder.reconnect();
        }
    }

    @Override
    public void setAllowedPackages(String allowedPackages) {
        // The allow and disallow lists exclude each other: setting one clears the other to "".
        mProxyCfg.disAllowPackages = "";
        mProxyCfg.allowPackages = allowedPackages;
    }

    @Override
    public void setDisAllowedPackages(String disAllowPackages) {
        mProxyCfg.allowPackages = "";
        mProxyCfg.disAllowPackages = disAllowPackages;
    }

    @Override
    public void setDNS(String dns) {
        if (mProxyCfg != null) {
            mProxyCfg.tunDnsServer = dns;
        }
    }

    @Override
    public void setProxyListener(IvanListener soListener) {
        this.mSoListener = soListener;
    }

    @Override
    public String getProxyedIP() {
        return mProxyCfg.proxyLineIP;
    }

    /**
     * Fields are checked in order and only the first failure is reported, always with code 30001;
     * null and "" are both rejected.
     */
    private boolean checkParams() {
        if (mProxyCfg.serverAddr == null || mProxyCfg.serverAddr.equals("")) {
            updateProxyState(0, new IvanError(30001, "代理地址不能为空"));
            return false;
        }
        if (mProxyCfg.username == null || mProxyCfg.username.equals("")) {
            updateProxyState(0, new IvanError(30001, "用户名不能为空"));
            return false;
        }
        if (mProxyCfg.password == null || mProxyCfg.password.equals("")) {
            updateProxyState(0, new IvanError(30001, "密码不能为空"));
            return false;
        }
        return true;
    }

    @Override
    public void setSessionID(String sessionID) {
        mProxyCfg.sessionID = sessionID;
    }

    @Override
    public void setDeviceType(String deviceType) {
        if (mProxyCfg != null) {
            mProxyCfg.deviceType = deviceType;
        }
    }

    @Override
    public void setDeviceSn(String deviceSn) {
        if (mProxyCfg != null) {
            mProxyCfg.deviceSn = deviceSn;
        }
    }

    @Override
    public void setImei(String imei) {
        if (mProxyCfg != null) {
            mProxyCfg.imei = imei;
        }
    }

    @Override
    public void setVipTime(Long vipTime) {
        if (mProxyCfg != null) {
            mProxyCfg.vipTime = vipTime;
        }
    }

    @Override
    public void setLogEnable(Boolean enable) {
        mProxyCfg.logEnable = enable;
        IvanLogUtil.setLogEnable(enable);
    }

    @Override
    public void setUid(Long uid) {
        mProxyCfg.uid = uid;
    }

    @Override
    public String getProxyIP() {
        // A null proxyIP is concatenated as the text "null".
        return "代理IP:" + mProxyCfg.proxyIP + "\n本地IP:" + mProxyCfg.tunLocalIP;
    }

    @Override
    public void setStatus(boolean status) {
        if (mProxyCfg != null) {
            // setStatus writes isError and getStatus reads it back; nothing else in this class
            // uses it.
            mProxyCfg.isError = status;
        }

    }

    @Override
    public void setConnectMode(IvanConnectMode mode) {
        if (mProxyCfg != null) {
            mProxyCfg.connectMode = mode;
        }
    }

    @Override
    public boolean getStatus() {
        return mProxyCfg.isError;
    }

    @Override
    public String getAllow() {
        return mProxyCfg.allowPackages;
    }

    @Override
    public String getDisAllow() {
        return mProxyCfg.disAllowPackages;
    }

    /**
     * Set only in onServiceConnected when running in the app process; the cast needs the service
     * to return its ProxyBinder in this same process.
     */
    IvanServiceMgr.ProxyBinder mProxyBinder;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Any process whose name differs from the package name leaves mProxyBinder null, so
            // proxy commands there do nothing in the service.
            if (isAppProcess()) {
                mProxyBinder = (IvanServiceMgr.ProxyBinder) service;
                mProxyBinder.setCallback(new IvanCallback() {
                    @Override
                    public void updateState(int state, IvanError e) {
                        updateProxyState(state, e);
                    }
                });
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public boolean isAppProcess() {
        String processName = getProcessName();
        return processName != null && processName.equalsIgnoreCase(context.getPackageName());
    }

    public String getProcessName() {
        // Scans the running processes for this pid and returns null if none matches, which makes
        // isAppProcess false.
        final int pid = android.os.Process.myPid();
        final ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            try {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    IvanListener mSoListener;

    private BroadcastReceiver mSoVpnPermissionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            if (intent.getAction().equals("com.proxy.sosdk.req_vpn_permission")) {
                // A missing extra defaults to 0, which is not Activity.RESULT_OK (-1), so it is
                // treated as a refusal.
                int code = intent.getIntExtra("result_code", 0);
                if (code == Activity.RESULT_OK) {
                    retryProxy();
                } else {
                    // A refusal posts state 0 with code 30001, the same code used for missing
                    // credentials.
                    updateProxyState(0, new IvanError(30001, "vpn功能未开启"));
                }
            }
        }
    };
}
