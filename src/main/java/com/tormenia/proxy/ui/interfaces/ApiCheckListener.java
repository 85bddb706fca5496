/*
 * Receives the pass or fail outcome of ApiChecker's server check.
 */
package com.tormenia.proxy.ui.interfaces;

public interface ApiCheckListener {
    void onCheckPassed();
    void onCheckFailed();
}
