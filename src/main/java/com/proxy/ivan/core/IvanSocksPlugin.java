/*
 * Runs a proxy session without a tun device through the Ivan library. startProxy authenticates
 * against cfg.serverAddr on a new thread, stores the returned server IP and the auth and switch
 * buffers in the shared config, then builds the link with setupNet. Every failure is reported as
 * state 0 with an IvanError through the callback given to initConfig, so initConfig must be called
 * first. switchPoxy reuses the stored switchBuf and so depends on an earlier successful start.
 */
package com.proxy.ivan.core;

import com.proxy.ivan.IvanError;
import com.proxy.ivan.IvanService;

import ivan.AuthResult;
import ivan.Ivan;

/**
 * Runs a session without a tun device: authenticate, set up the net, report connected.
 */
public class IvanSocksPlugin implements IvanPlugin {

    private IvanProxyCfg mProxyCfg;

    private IvanCallback mCallback;

    @Override
    public void initConfig(IvanProxyCfg cfg, IvanService ivanService, IvanCallback ivanCallback) {
        this.mProxyCfg = cfg;
        this.mCallback = ivanCallback;
    }

    @Override
    public void updateConnectState(int state, IvanError err) {
        if (mCallback != null) {
            mCallback.updateState(state, err);
        }
    }

    @Override
    public void startProxy() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AuthResult authResult = Ivan.clientReqAuth(mProxyCfg.serverAddr);
                // Codes 0 and 1 both count as success; any other code ends the attempt with state
                // 0, carrying that code and its message.
                if (authResult.getCode() != 0 && authResult.getCode() != 1) {
                    updateConnectState(0, new IvanError((int) authResult.getCode(), authResult.getMsg()));
                    return;
                }
                mProxyCfg.proxyIP = authResult.getServerIp();
                mProxyCfg.authBuf = authResult.getAuthBuf();
                mProxyCfg.switchBuf = authResult.getSwitchBuf();
                try {
                    mProxyCfg.proxyLineIP = Ivan.setupNet(mProxyCfg.serverAddr, mProxyCfg.authBuf);
                    Ivan.setConnectState(1);
                } catch (Exception e) {
                    IvanLogUtil.print(e.getMessage());
                    // A setup failure reports the fixed code -1 with a connect-failure message;
                    // the exception text goes only to the log.
                    updateConnectState(0, new IvanError(-1, "连接服务器失败"));
                }
            }
        }).start();
    }

    @Override
    public void stopPoxy() {
        // Reports state 0 with no error right after stopping, on the caller's thread.
        Ivan.stopProxy();
        updateConnectState(0, null);
    }

    @Override
    public void switchPoxy() {
        try {
            mProxyCfg.proxyLineIP = Ivan.setupNetSwitch(mProxyCfg.serverAddr, mProxyCfg.switchBuf);
        } catch (Exception e) {
            IvanLogUtil.print(e.getMessage());
            updateConnectState(0, new IvanError(-1, "连接服务器失败"));
        }
    }

    @Override
    public void reconnect() {
    }
}
