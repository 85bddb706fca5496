package com.proxy.ivan;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131689512;
        public static final int connected = 2131689557;
        public static final int connecting = 2131689558;
        public static final int disconnected = 2131689582;
        private string() {
        }
    }

    public static final class style {
        public static final int ProxyDialog = 2131755203;
        private style() {
        }
    }

}
