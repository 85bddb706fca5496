/*
 * Gson model for a message-list reply. The top-level ret_data array becomes RetDataBean items,
 * each keeping id, title, content, read flag and send date as raw strings. Nothing here parses the
 * dates or flags.
 */
package com.tormenia.proxy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ucenter/msg_list 的返回, 消息在 ret_data
 */
public class SystemMsgBean {

    @SerializedName("ret_data")
    private List<RetDataBean> ret_data;

    public List<RetDataBean> getRet_data() {
        return ret_data;
    }

    /**
     * One message. Gson fills it by reflection, so the getters only read, and a key absent from
     * the JSON leaves its field null.
     */
    public static class RetDataBean {

        @SerializedName("msg_id")
        private String msg_id;

        @SerializedName("title")
        private String title;

        @SerializedName("content")
        private String content;

        @SerializedName("read_flag")
        private String readFlag;

        @SerializedName("send_date")
        private String send_date;

        public String getMsg_id() {
            return msg_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReadFlag() {
            return readFlag;
        }

        public String getSend_date() {
            return send_date;
        }
    }
}
