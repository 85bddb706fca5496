/*
 * Event pairing an int code with a message, both fixed at construction and read through getters.
 */
package com.tormenia.proxy.event;

public class CodeMessageEvent {
    private int code;
    private String message;

    public CodeMessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
