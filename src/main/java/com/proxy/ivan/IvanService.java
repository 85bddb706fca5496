package com.proxy.ivan;

import android.content.Intent;
import android.net.VpnService;
import android.os.IBinder;

import com.proxy.ivan.core.IvanServiceMgr;

/**
 * The VpnService the front end binds to. Its lifecycle is handed to IvanServiceMgr, whose
 * ProxyBinder is returned to the app's own bind.
 */
public class IvanService extends VpnService {

    private IvanServiceMgr mServiceMgr;

    @Override
    public void onCreate() {
        super.onCreate();
        mServiceMgr = new IvanServiceMgr(this);
        mServiceMgr.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE; only that bind delivers onRevoke.
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return mServiceMgr.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return mServiceMgr.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onRevoke() {
        mServiceMgr.onRevoke();
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        mServiceMgr.onDestroy();
        super.onDestroy();
    }

    public Builder newBuilder() {
        return new Builder();
    }
}
