/*
 * A singleton holding the current login: user id, name, password, session, remember and logged-in
 * flags, and a device token, mirrored in the login_info SharedPreferences file. The constructor
 * loads the stored values, and setters change memory only. saveLoginInfo writes all of them, and
 * resetLoginInfo blanks the fields and wipes the file.
 */
package com.tormenia.proxy.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.tormenia.proxy.AppContext;

public class LoginManager {

    private static LoginManager instance;

    private String userId;

    private String loginName;

    private String loginPassword;

    private boolean rememberPassword;

    private String sessionId;

    private boolean loggedIn;

    private String deviceToken;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            synchronized (LoginManager.class) {
                instance = new LoginManager();
            }
        }
        return instance;
    }

    /**
     * Loads stored values before any getter can be used, so values saved by an earlier session are
     * available at once; it needs AppContext to exist.
     */
    private LoginManager() {
        loadLoginInfo(AppContext.getInstance());
    }

    /**
     * 清除登录的相关信息
     *
     * @param context
     */
    public void clearLoginInfo(Context context) {
        // Removes every key in login_info, device_token included, but leaves the in-memory fields
        // untouched.
        SharedPreferences.Editor editor = context.getSharedPreferences("login_info", Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Blanks the fields to empty strings and false rather than null, so the getters return empty
     * values. deviceToken is kept in memory while its stored copy is cleared, so the next
     * saveLoginInfo writes it back.
     */
    public void resetLoginInfo() {
        loginName = "";
        loginPassword = "";
        rememberPassword = false;
        sessionId = "";
        userId = "";
        loggedIn = false;
        clearLoginInfo(AppContext.getInstance());
    }

    /**
     * 保存登录信息
     *
     * @param context
     */
    public void saveLoginInfo(Context context) {
        // Writes all seven fields in one apply, so memory and storage agree afterwards. A null
        // string value removes its key rather than storing null.
        SharedPreferences.Editor editor = context.getSharedPreferences("login_info", Context.MODE_PRIVATE).edit();
        editor.putString("id", userId);
        editor.putString("login_name", loginName);
        editor.putString("login_password", loginPassword);
        editor.putString("session_id", sessionId);
        editor.putBoolean("is_password", rememberPassword);
        editor.putBoolean("is_login", loggedIn);
        editor.putString("device_token", deviceToken);
        editor.apply();
    }

    /**
     * 获取登录信息
     *
     * @param context
     */
    public void loadLoginInfo(Context context) {
        // Missing keys load as empty strings and false, so a fresh install starts logged out with
        // blank credentials.
        SharedPreferences config = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        loginName = config.getString("login_name", "");
        loginPassword = config.getString("login_password", "");
        sessionId = config.getString("session_id", "");
        loggedIn = config.getBoolean("is_login", false);
        rememberPassword = config.getBoolean("is_password", false);
        deviceToken = config.getString("device_token", "");
        userId = config.getString("id", "");
    }

    public String getUserId() {
        // A null user id, possible after setUserId(null), is returned as an empty string.
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public boolean isRememberPassword() {
        return rememberPassword;
    }

    public void setRememberPassword(boolean rememberPassword) {
        this.rememberPassword = rememberPassword;
    }


    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
