package com.tormenia.proxy.module.update;

/**
 * Told the result of a DownloadService download: the saved File, or the Exception that stopped it.
 */
public interface DownloadListener {
    void onEvent(Object data);
}
