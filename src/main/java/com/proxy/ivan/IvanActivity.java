/*
 * Runs the VPN consent step for the proxy. onCreate asks VpnService.prepare for a consent intent
 * and, when one is needed, starts it for a result. Otherwise it feeds RESULT_OK straight into
 * onActivityResult, so both paths end in the same local broadcast and then finish.
 */
package com.proxy.ivan;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Asks the user for VPN permission and broadcasts the answer, inside the app only, as
 * "com.proxy.sosdk.req_vpn_permission" with extra "result_code", then finishes.
 */
public class IvanActivity extends Activity {

    private static final int REQUEST_VPN = 1;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, IvanActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = VpnService.prepare(this);
        if (intent != null) {
            startActivityForResult(intent, REQUEST_VPN);
        } else {
            // prepare returns null when consent is already held, so this reports success without
            // showing any screen to the user.
            onActivityResult(REQUEST_VPN, RESULT_OK, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("com.proxy.sosdk.req_vpn_permission").putExtra("result_code", resultCode));
        finish();
    }
}
