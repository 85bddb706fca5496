/*
 * Splits a semicolon-separated key={value} string into resultStatus, result and memo. parse() must
 * be called before getResultStatus(), which returns null until then or when no status is present.
 */
package com.tormenia.proxy.utils;

/**
 * 支付宝同步返回串: resultStatus={9000};result={...};memo={...}
 */
public class PayResult {

    private final String rawResult;
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parse() {
        if (rawResult == null) return;
        for (String part : rawResult.split(";")) {
            int eq = part.indexOf('=');
            // Parts with no '=' are skipped; keys are trimmed but compared case-sensitively, and
            // unknown keys are ignored.
            if (eq < 0) continue;
            String key = part.substring(0, eq).trim();
            String value = getValue(part.substring(eq + 1));
            if (key.equals("resultStatus")) resultStatus = value;
            else if (key.equals("result")) result = value;
            else if (key.equals("memo")) memo = value;
        }
    }

    private static String getValue(String content) {
        int start = content.indexOf('{');
        int end = content.lastIndexOf('}');
        // Only the outermost braces are removed, so "{9000}" gives 9000 and "{a{b}}" gives a{b};
        // without a valid pair the raw text is returned.
        return start >= 0 && end > start ? content.substring(start + 1, end) : content;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
