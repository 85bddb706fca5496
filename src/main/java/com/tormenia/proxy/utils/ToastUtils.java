/*
 * Shows a short toast on the application context and skips null or empty text; showToast simply
 * calls show.
 */
package com.tormenia.proxy.utils;

import android.widget.Toast;

import com.tormenia.proxy.AppContext;

public class ToastUtils {

    public static void show(String text) {
        if (text == null || text.isEmpty()) return;
        Toast.makeText(AppContext.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        show(text);
    }
}
