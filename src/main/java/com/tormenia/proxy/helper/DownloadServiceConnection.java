/*
 * Starts a download through a bound DownloadService. When the binding arrives, it hands the
 * service a listener, tells it to begin, and then drops the binding.
 */
package com.tormenia.proxy.helper;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tormenia.proxy.AppContext;
import com.tormenia.proxy.module.update.DownloadListener;
import com.tormenia.proxy.module.update.DownloadService;

final class DownloadServiceConnection implements ServiceConnection {

    final DownloadListener listener;

     DownloadServiceConnection(final DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast assumes the binding is to DownloadService. The listener is set before
        // startDownload, so it is in place from the first event the download sends.
        DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
        binder.setDownloadListener(listener);
        binder.startDownload();
        // The started service goes on with the download; the binding was only to start it.
        AppContext.getInstance().unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // NO-OP
    }

}
