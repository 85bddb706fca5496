/*
 * Abstract entry point the app uses for the proxy. getInstance lazily creates one IvanMgr under
 * the class lock and hands back that same object on every later call, so callers work only against
 * these abstract methods. getVersionCode is the one concrete method and reads the version straight
 * from the Ivan library.
 */
package com.proxy.ivan;

import android.content.Context;

import com.proxy.ivan.core.IvanMgr;

import ivan.Ivan;

/**
 * Public face of the proxy. The one instance is an IvanMgr, created on first use.
 */
public abstract class IvanVpn {

    private static IvanVpn sInstance;

    /**
     * Synchronized so that two threads calling at once cannot each create an IvanMgr; after the
     * first call sInstance is never null and is never reassigned.
     */
    public static synchronized IvanVpn getInstance() {
        if (sInstance == null) {
            sInstance = new IvanMgr();
        }
        return sInstance;
    }

    public long getVersionCode() {
        return Ivan.getVersionCode();
    }

    public abstract void init(Context context);

    public abstract void enableProxy();

    public abstract boolean isRunning();

    /**
     * Overload that also carries credentials; the single-argument form takes only the server URL.
     */
    public abstract void startProxy(String serverUrl, String username, String password);

    public abstract void startProxy(String serverUrl);

    public abstract void switchProxy();

    public abstract void setUsername(String username);

    public abstract void setPassword(String password);

    public abstract void stopProxy();

    public abstract void reconnect();

    public abstract void setAllowedPackages(String allowedPackages);

    public abstract void setDisAllowedPackages(String disAllowPackages);

    public abstract void setDNS(String dns);

    public abstract void setProxyListener(IvanListener listener);

    public abstract String getProxyedIP();

    public abstract void setSessionID(String sessionID);

    public abstract void setDeviceType(String deviceType);

    public abstract void setDeviceSn(String deviceSn);

    public abstract void setImei(String imei);

    public abstract void setVipTime(Long vipTime);

    public abstract void setLogEnable(Boolean enable);

    public abstract void setUid(Long uid);

    public abstract String getProxyIP();

    public abstract void setStatus(boolean status);

    public abstract boolean getStatus();

    public abstract void setConnectMode(IvanConnectMode mode);

    public abstract String getAllow();

    public abstract String getDisAllow();
}
