package com.proxy.ivan;

/**
 * Picks the plugin: a tun device (VPN_NORMAL_MODE) or no device (SOCKS_MODE).
 */
public enum IvanConnectMode {
    VPN_NORMAL_MODE,
    SOCKS_MODE
}
