/*
 * Field-only holder with no logic. IvanSocksPlugin, for one, reads serverAddr and writes proxyIP,
 * authBuf, switchBuf and proxyLineIP from its worker thread. Both package lists and sessionID
 * start as empty strings, the other references start null, ints start at 0 and booleans at false.
 */
package com.proxy.ivan.core;

import com.proxy.ivan.IvanConnectMode;

/**
 * The one mutable proxy configuration, shared by IvanMgr, the service and the plugin.
 */
public class IvanProxyCfg {
    public IvanConnectMode connectMode;
    public String tunDnsServer;
    public String tunLocalIP;
    public String tunMask;
    public int tunMtu;
    public int tunLocalPort;
    public boolean isRunning;
    public int state;
    public String serverAddr;
    public String username;
    public String password;
    public String allowPackages = "";
    public String disAllowPackages = "";
    public String proxyLineIP;
    public String proxyIP;
    public String sessionID = "";
    public String deviceType;
    public String deviceSn;
    public String imei;
    public Long vipTime;
    public Long uid;
    public boolean logEnable;
    public boolean isError;
    public byte[] authBuf;
    public byte[] switchBuf;
}
