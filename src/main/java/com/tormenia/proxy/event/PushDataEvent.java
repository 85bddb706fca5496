/*
 * Event wrapping a PushData. The nested class offers only getters, so its version code, version
 * name and URL stay 0 or null unless they are filled reflectively.
 */
package com.tormenia.proxy.event;

/**
 * 推送的补丁信息
 */
public class PushDataEvent {
    private PushData data;

    public PushDataEvent(PushData data) { this.data = data; }

    public PushData getData() { return data; }

    public static class PushData {
        private int vCode;
        private String vName;
        private String androidUrl;

        public int getvCode() { return vCode; }

        public String getvName() { return vName; }

        public String getAndroidUrl() { return androidUrl; }
    }
}
