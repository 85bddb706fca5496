/*
 * Carries out the service side of the proxy; IvanService hands its lifecycle calls to it. onBind
 * returns a ProxyBinder, whose startProxy takes the client's shared config, pushes the settings
 * into Ivan and starts a plugin chosen by connect mode. onCreate registers a socket protector that
 * passes each socket to VpnService.protect, and a state listener that forwards Ivan's updates to
 * mCallback. Until the client calls setCallback, all state updates are dropped.
 */
package com.proxy.ivan.core;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.proxy.ivan.IvanConnectMode;
import com.proxy.ivan.IvanError;
import com.proxy.ivan.IvanService;

import ivan.Ivan;
import ivan.SocketProtector;
import ivan.StateListener;

public class IvanServiceMgr {

    private static final String LOG_TAG = "IvanServiceMgr";

    protected IvanProxyCfg mProxyCfg;

    IvanService mSoService;

    protected ParcelFileDescriptor mTunInterface;

    IvanCallback mCallback;

    private IvanPlugin mSoPlugin;

    public IvanServiceMgr(IvanService service) {
        mSoService = service;
    }

    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void onCreate() {
        Ivan.protectConnections(new SocketProtector() {
            @Override
            public void protectSocks(long fd) {
                // protect keeps this socket outside the VPN tunnel. The branch reads mProxyCfg, so
                // startProxy must already have set it.
                if (mSoService.protect((int) fd)) {
                    // The first protected socket while running reports state 2 with code 1. Later
                    // sockets stop reporting once the client has recorded state 2 in the shared
                    // config.
                    if (mProxyCfg.state != 2 && mProxyCfg.isRunning) {
                        updateConnectState(2, 1, null);
                        Log.e("VpnService", "protect1111111111 " + fd);
                    }
                    Log.e("VpnService", "protect " + fd);
                } else {
                    Log.e("VpnService", "protect fail");
                }
            }

            @Override
            public void iNetMonitor(String type, byte[] message) {
            }
        });

        Ivan.setConnectListener(new StateListener() {
            @Override
            public void updateConnect(long state, long code, String message) {
                if (mCallback != null) {
                    // Ivan's long state and code are narrowed to int.
                    mCallback.updateState((int) state, new IvanError((int) code, message));
                }
            }
        });
    }

    public void onRevoke() {
        Log.e(LOG_TAG, "onRevoke");
    }

    public void onDestroy() {
        Log.e(LOG_TAG, "onDestroy");
    }

    final void updateConnectState(int state, int code, String message) {
        if (mCallback != null) {
            mCallback.updateState(state, new IvanError(code, message));
        }
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to restart the service and redeliver the last intent if it is killed.
        return Service.START_REDELIVER_INTENT;
    }

    class ProxyBinder extends Binder {

        void setCallback(IvanCallback callback) {
            mCallback = callback;
        }

        void startProxy(IvanProxyCfg config) {
            // Each start replaces the config. If any Ivan setter throws, it reports state 0 with
            // code -1 and starts no plugin.
            mProxyCfg = config;
            try {
                Ivan.setServerAddr(mProxyCfg.serverAddr);
                Ivan.setUsername(mProxyCfg.username);
                Ivan.setPassword(mProxyCfg.password);
                // ":53" is appended, so tunDnsServer must be a bare address without a port.
                Ivan.setDNSAddr(mProxyCfg.tunDnsServer + ":53");
                // Ivan always gets mode 0; the config's connectMode only chooses the plugin below.
                Ivan.setConnectMode(0L);
                Ivan.setLogOpen(mProxyCfg.logEnable);
            } catch (Exception e) {
                updateConnectState(0, -1, e.getMessage());
                return;
            }
            if (mProxyCfg.connectMode == IvanConnectMode.VPN_NORMAL_MODE) {
                // The previous plugin is replaced without being stopped here; IvanMgr.retryProxy
                // calls stopProxy before each start.
                mSoPlugin = new IvanTunPlugin();
                mSoPlugin.initConfig(mProxyCfg, mSoService, mCallback);
                mSoPlugin.startProxy();
            } else if (mProxyCfg.connectMode == IvanConnectMode.SOCKS_MODE) {
                mSoPlugin = new IvanSocksPlugin();
                mSoPlugin.initConfig(mProxyCfg, mSoService, mCallback);
                mSoPlugin.startProxy();
            } else {
                // Any other mode reports state 0 with code -1.
                updateConnectState(0, -1, "不支持");
            }
        }

        void stopProxy() {
            // Before a successful start, mSoPlugin is null, so stop, reconnect and switch do
            // nothing.
            if (mSoPlugin != null) {
                mSoPlugin.stopPoxy();
            }
        }

        void reconnect() {
            if (mSoPlugin != null) {
                mSoPlugin.reconnect();
            }
        }

        void switchProxy() {
            if (mSoPlugin != null) {
                mSoPlugin.switchPoxy();
            }
        }
    }

    private ProxyBinder mBinder = new ProxyBinder();
}
