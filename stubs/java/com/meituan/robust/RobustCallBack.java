// Stand-in for Robust's RobustCallBack, in the form the app implements (onPatchListFetched with two flags).
package com.meituan.robust;

public interface RobustCallBack {
    void onPatchListFetched(boolean result, boolean isNet);

    void onPatchFetched(boolean result, boolean isNet, Patch patch);

    void onPatchApplied(boolean result, Patch patch);

    void logNotify(String log, String where);

    void exceptionNotify(Throwable throwable, String where);
}
