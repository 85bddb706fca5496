/*
 * Converts text to uppercase hex of its UTF-8 bytes, two digits per byte, and decodes such hex
 * back to text.
 */
package com.tormenia.proxy.utils;

import java.nio.charset.Charset;

/**
 * 十六进制与字符串互转 (UTF-8)
 */
public class HexUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String hexToString(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each two-digit pair becomes one byte, for example "41" gives 65; an odd final digit
            // is ignored, and a non-hex pair throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return new String(bytes, UTF8);
    }

    public static String stringToHex(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(UTF8)) {
            // The nibble is masked after the shift because a negative byte sign-extends; byte -61
            // (0xC3) gives C, then 3.
            sb.append(DIGITS[(b >> 4) & 0xF]).append(DIGITS[b & 0xF]);
        }
        return sb.toString();
    }
}
