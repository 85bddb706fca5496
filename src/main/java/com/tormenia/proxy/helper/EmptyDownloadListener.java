/*
 * A download listener that drops every event, for callers that need no download progress.
 */
package com.tormenia.proxy.helper;

import com.tormenia.proxy.module.update.DownloadListener;

final class EmptyDownloadListener implements DownloadListener {

           EmptyDownloadListener() {
        // Empty constructor
    }

    @Override
    public void onEvent(Object data) {
        // NO-OP
    }
}
