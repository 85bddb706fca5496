/*
 * Keeps one download URL and one listener in service fields that the inner binder reads, so a
 * client binds with the URL extra, sets a listener, then calls startDownload. The OkGo request is
 * tagged with the service, which lets onDestroy cancel it. Both result paths report to the
 * listener first and then stop the service.
 */
package com.tormenia.proxy.module.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Downloads the new APK named by the "download_url" extra into the download folder and opens the
 * installer. Bound clients set a listener and start the download through DownloadBinder.
 */
public class DownloadService extends Service {
    private String downloadUrl;
    private DownloadListener listener;
    private final DownloadBinder binder = new DownloadBinder();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started and bound paths both read the extra; an intent without it keeps the URL stored
        // earlier.
        readIntent(intent);
        // If the process is killed, the system does not recreate the service until a new start
        // request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        readIntent(intent);
        return binder;
    }

    private void readIntent(Intent intent) {
        if (intent != null && intent.getStringExtra("download_url") != null) {
            downloadUrl = intent.getStringExtra("download_url");
        }
    }

    @Override
    public void onDestroy() {
        // Cancels any request still tagged with this service, so its callbacks do not run after
        // destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    public class DownloadBinder extends Binder {
        public void setDownloadListener(DownloadListener downloadListener) {
            listener = downloadListener;
        }

        public void startDownload() {
            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
            // A null file name keeps the last segment of the URL.
            OkGo.get(downloadUrl).tag(DownloadService.this).execute(new FileCallback(dir, null) {
                @Override
                public void onSuccess(File file, Call call, Response response) {
                    if (listener != null) {
                        listener.onEvent(file);
                    }
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    // Needed because the installer is launched from a service, which has no
                    // activity task of its own.
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(install);
                    stopSelf();
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    if (listener != null) {
                        listener.onEvent(e);
                    }
                    stopSelf();
                }
            });
        }
    }
}
