package com.proxy.ivan.core;

/**
 * An app chosen to go through the VPN.
 */
public class AppInfo {

    private final String pkgName;

    public AppInfo(String pkgName) {
        this.pkgName = pkgName;
    }

    public String getPkgName() {
        return pkgName;
    }
}
