/*
 * Receives the final success or failure of a PayManager payment.
 */
package com.tormenia.proxy.ui.interfaces;

public interface PayListener {
    void onPaySucceeded();
    void onPayFailed();
}
