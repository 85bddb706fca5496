/*
 * Regex checks for 11-digit mobile numbers and for email addresses. The two extra phone methods
 * just call isValid.
 */
package com.tormenia.proxy.utils.common;

public class PhoneValidator {

    /**
     * 11 位手机号
     */
    public static boolean isValid(String phone) {
        // A 1, then 3–9, then nine digits: 13800000000 passes, 12800000000 fails.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isPhoneNumber(String phone) {
        return isValid(phone);
    }

    public static boolean isMobileNumber(String phone) {
        return isValid(phone);
    }

    public static boolean isValidEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }
}
