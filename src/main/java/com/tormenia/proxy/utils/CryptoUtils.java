/*
 * Collects the app's string encryption, request signing, local address lookup and link hand-off
 * helpers. encrypt and decrypt share one AES/CBC/PKCS5Padding setup from cipher() with a fixed key
 * and IV, and the ciphertext is carried as single-line Base64; encodeToken and encodeId build on
 * encrypt. sign is separate and hashes sorted parameters with MD5. Checked failures are rethrown
 * as unchecked exceptions.
 */
package com.tormenia.proxy.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密: 域名列表 / token / id 用 AES-CBC(固定应用密钥) + Base64, 接口签名用 MD5
 */
public class CryptoUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Each string is 16 UTF-8 bytes, so KEY selects AES-128 and IV matches the 16-byte AES block.
     */
    private static final byte[] KEY = "TormeniaProxyKey".getBytes(UTF8);
    private static final byte[] IV = "TormeniaProxyIv0".getBytes(UTF8);
    private static final String SIGN_KEY = "tormenia-sign";

    public static String encrypt(String plain) {
        try {
            // NO_WRAP leaves out line breaks, so the output fits in a header or parameter. A null
            // input raises NullPointerException, which is caught and wrapped in
            // IllegalStateException.
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String encoded) {
        try {
            // Bad Base64, a wrong key or damaged ciphertext all end as IllegalArgumentException;
            // for any string s, decrypt(encrypt(s)) returns s.
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encoded, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt", e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        // A new Cipher is built on every call because Cipher objects hold state and cannot be
        // shared across threads.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    /** session_id 加密后作为 token 发送 */
    public static String encodeToken(String sessionId) {
        return encrypt(sessionId);
    }

    /** 用户 id 加密, 可直接拼在 URL 参数里 */
    public static String encodeId(String id) {
        try {
            // Base64 output can contain '+', '/' and '=', which URLEncoder turns into %2B, %2F and
            // %3D so the value survives in a query string.
            return URLEncoder.encode(encrypt(id), "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 参数按 key 排序拼成 k=v&...&key=密钥, 取 MD5 (大写十六进制) */
    public static String sign(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in natural String order, so {b=2, a=1} becomes "a=1&b=2&key=..."; a
        // null key throws NullPointerException, and a null value is appended as the text null.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        // The secret always comes last, after the sorted pairs, so any matching signature must be
        // built in the same order.
        sb.append("key=").append(SIGN_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(UTF8))) {
                // b & 0xFF maps the signed byte to 0..255, so %02X gives exactly two uppercase
                // digits (byte -1 becomes FF) and the result is always 32 characters.
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 本机第一个非回环地址, 找不到时返回 "" */
    public static String getLocalIp(boolean useIPv4) {
        try {
            // Interfaces and addresses are visited in the order the platform reports them, and the
            // first match in that order wins.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(nif.getInetAddresses())) {
                    if (addr.isLoopbackAddress()) continue;
                    if (useIPv4 && addr instanceof Inet4Address) return addr.getHostAddress();
                    // IPv6 text can end in a scope suffix such as fe80::1%wlan0; everything from
                    // '%' on is cut, giving fe80::1.
                    if (!useIPv4 && addr instanceof Inet6Address) {
                        String host = addr.getHostAddress();
                        int scope = host.indexOf('%');
                        return scope < 0 ? host : host.substring(0, scope);
                    }
                }
            }
        } catch (Exception e) {
            // no interface list
        }
        return "";
    }

    /** 网页通过 JS 交给 App 的链接, 交给系统打开 */
    public static void process(Activity activity, String url) {
        // ACTION_VIEW lets the system pick a handler for the URI; if none exists, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
