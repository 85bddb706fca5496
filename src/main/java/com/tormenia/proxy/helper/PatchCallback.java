/*
 * A Robust patch callback that, once a patch has been applied, stores the given version code and
 * name through VersionManager if the caller asked for that. Only the apply result and log notices
 * are handled; the other callbacks do nothing.
 */
package com.tormenia.proxy.helper;

import com.meituan.robust.Patch;
import com.meituan.robust.RobustCallBack;
import com.orhanobut.logger.Logger;
import com.tormenia.proxy.manager.VersionManager;

final class PatchCallback implements RobustCallBack{

    final boolean saveVersion;

    final int versionCode;
    final String versionName;

    PatchCallback(boolean saveVersion, int versionCode, String versionName){
        this.saveVersion = saveVersion;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public void onPatchListFetched(boolean result, boolean isNet) {

    }

    @Override
    public void onPatchFetched(boolean result, boolean isNet, Patch patch) {

    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {
        // Version info is written only when saving was requested and the patch applied.
        // saveVersionInfo also rewrites the release name and code with whatever VersionManager
        // holds in memory at that moment.
        if (saveVersion){
            if (result){
                VersionManager.getInstance().setVersionCode(versionCode);
                VersionManager.getInstance().setVersionName(versionName);
                VersionManager.getInstance().saveVersionInfo();
            }else {
                Logger.d("false", new Object[0]);
            }
        }else {
            Logger.d("没有保存版本信息", new Object[0]);
        }
    }

    @Override
    public void logNotify(String log, String where) {
        Logger.d("logNotify" + log, new Object[0]);

    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {

    }
}
