/*
 * Keeps the signed-in user's profile, tokens, balance and flags in one process-wide object.
 * Nothing here stores or loads it, so it starts empty on each launch and holds only what callers
 * have set.
 */
package com.tormenia.proxy.manager;

public class UserInfo {


    private String nickname;

    private String mobile;

    private String realName;

    private String idCard;

    private String bankName;

    private String bankBranch;

    private int age;

    private int level;

    private String signature;

    private String address;

    private String city;

    private String token;

    private String avatarUrl;

    /**
     * A boxed Double, so an unset balance is null rather than zero.
     */
    private Double balance;

    private String bankAccount;

    /**
     * Both enabled and verified start false until a setter changes them.
     */
    private boolean enabled;

    private boolean verified;

    private String refreshToken;

    private static UserInfo instance;

    /**
     * Creates the instance on first call without loading anything, so every field is null, zero or
     * false until set.
     */
    public static UserInfo getInstance() {
        if (instance == null) {
            synchronized (UserInfo.class) {
                instance = new UserInfo();
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        // A null mobile is returned as an empty string; the other getters return null for unset
        // string fields.
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAge(int age) {
        this.age = age;
    }


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCity() {
        return city;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
