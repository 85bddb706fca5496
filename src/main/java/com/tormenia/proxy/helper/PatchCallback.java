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
    public void onPatchListFetched(boolean b, boolean b1) {

    }

    @Override
    public void onPatchFetched(boolean b, boolean b1, Patch patch) {

    }

    @Override
    public void onPatchApplied(boolean b, Patch patch) {
        if (saveVersion){
            if (b){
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
    public void logNotify(String s, String s1) {
        Logger.d("logNotify" + s, new Object[0]);

    }

    @Override
    public void exceptionNotify(Throwable throwable, String s) {

    }
}
