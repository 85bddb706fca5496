/*
 * Event carrying the entered name and password, plus whether the user chose to remember the
 * password, all fixed at construction.
 */
package com.tormenia.proxy.event;

public class LoginEvent {
    private String name;
    private String password;
    private boolean rememberPassword;

    public LoginEvent(String name, String password, boolean rememberPassword) {
        this.name = name;
        this.password = password;
        this.rememberPassword = rememberPassword;
    }

    public String getName() { return name; }

    public String getPassword() { return password; }

    public boolean isRememberPassword() { return rememberPassword; }
}
