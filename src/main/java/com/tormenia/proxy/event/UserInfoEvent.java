package com.tormenia.proxy.event;

public class UserInfoEvent {
    private int type;
    private String message;

    public UserInfoEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
