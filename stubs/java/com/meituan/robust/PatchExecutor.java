// Stand-in for Robust's PatchExecutor: on its own thread it runs the app's PatchManipulate (fetch the list, make sure
// each patch is there, verify it) and reports through RobustCallBack. Code cannot be hot-patched here, so nothing is
// swapped in; a patch that is there and verifies is reported as applied, as Robust does once it has loaded one.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

public class PatchExecutor extends Thread {
    private final Context context;
    private final PatchManipulate manipulate;
    private final RobustCallBack callBack;

    public PatchExecutor(Context context, PatchManipulate manipulate, RobustCallBack callBack) {
        this.context = context.getApplicationContext();
        this.manipulate = manipulate;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = manipulate.fetchPatchList(context);
            callBack.onPatchListFetched(patches != null, true);
            if (patches == null) return;
            for (Patch patch : patches) {
                boolean exists = manipulate.ensurePatchExist(patch);
                callBack.onPatchFetched(exists, true, patch);
                if (!exists) continue;
                boolean verified = manipulate.verifyPatch(context, patch);
                callBack.logNotify("verifyPatch " + verified + ", no code swapped in: hot patching is not supported", "PatchExecutor");
                callBack.onPatchApplied(verified, patch);
            }
        } catch (Throwable t) {
            callBack.exceptionNotify(t, "PatchExecutor");
        }
    }
}
