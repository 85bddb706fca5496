/*
 * Two static helpers for checking and probing VPN use. isVpnUsed scans network interfaces for an
 * active tunnel device and returns the answer directly. fixVpnFlag starts a background HTTP GET
 * and logs only the response body; it returns before the request finishes and gives the caller no
 * result.
 */
package com.proxy.ivan.core;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;

/**
 * VPN 相关工具类
 */
public class IvanUtil {

    /**
     * 判断是否有 VPN 网卡（tun0 / ppp0）在使用
     */
    public static boolean isVpnUsed() {
        // Any Throwable during the scan makes the method return false.
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface intf : Collections.list(niList)) {
                    // Interfaces that are down or have no address are skipped, so a lingering tun0
                    // with no address does not count.
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    Log.d("IvanUtil", "isVpnUsed() NetworkInterface Name: " + intf.getName());
                    // Exact name match only; e.g. "tun1" or "ppp1" are not detected.
                    if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
                        return true; // The VPN is up
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns immediately, and the fetched text goes only to the log.
     */
    public static void fixVpnFlag() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedReader reader = null;
                HttpURLConnection connection = null;
                try {
                    URL url = new URL("http://myip.top");
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    // Two-second connect and read limits; a timeout ends up in the catch and is
                    // logged.
                    connection.setConnectTimeout(2 * 1000);
                    connection.setReadTimeout(2 * 1000);
                    InputStream in = connection.getInputStream();
                    // 下面对获取到的输入流进行读取
                    reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder response = new StringBuilder();
                    String line;
                    // Lines are joined with no separator, so the logged body loses its line
                    // breaks.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    Log.d("soproxy", response.toString());
                } catch (Exception e) {
                    // A null exception message is logged as an empty string.
                    Log.d("soproxy", e.getMessage() == null ? "" : e.getMessage());
                } finally {
                    // Reader and connection are released in finally whether the request succeeded
                    // or not.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            Log.d("soproxy", e.getMessage() == null ? "" : e.getMessage());
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

}
