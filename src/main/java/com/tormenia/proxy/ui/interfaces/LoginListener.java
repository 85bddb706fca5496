/*
 * Receives either the raw login response body or a failure signal.
 */
package com.tormenia.proxy.ui.interfaces;

public interface LoginListener {
    void onLoginSucceeded(String data);

    void onLoginFailed();
}
