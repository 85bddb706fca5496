/*
 * Serializable bean for one message detail, with a getter and a setter for every field. read_flag
 * and send_date are kept as strings, so any parsing of the flag or the date happens in callers.
 */
package com.tormenia.proxy.model;

import java.io.Serializable;

/**
 * 消息详情(展开项)
 */
public class ChildMsg implements Serializable {

    private String msgId;
    private String title;
    private String content;
    private String read_flag;
    private String send_date;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRead_flag() {
        return read_flag;
    }

    public void setRead_flag(String read_flag) {
        this.read_flag = read_flag;
    }

    public String getSend_date() {
        return send_date;
    }

    public void setSend_date(String send_date) {
        this.send_date = send_date;
    }
}
