package com.tormenia.proxy.event;

public class MainMessageEvent {
    private int code;

    public MainMessageEvent(int code) { this.code = code; }
}
