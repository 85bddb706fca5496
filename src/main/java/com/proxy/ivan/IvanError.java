/*
 * Plain holder that pairs a numeric code with a message; the no-arg constructor leaves code at 0
 * and msg null until the setters are called.
 */
package com.proxy.ivan;

/**
 * Code and message that come with a proxy state.
 */
public class IvanError {

    private int code;

    private String msg;

    public IvanError() {
    }

    public IvanError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
