/*
 * Download callback for a patch file. When the download finishes, the patch under the app's files
 * directory is decrypted into a temporary folder and copied back over the original location, the
 * temporary folder is removed, and the patch is loaded with the version number and name given at
 * construction.
 */
package com.tormenia.proxy.ui.activity;


import com.blankj.utilcode.utils.FileUtils;
import com.lzy.okgo.callback.FileCallback;
import com.tormenia.proxy.helper.UIHelper;
import com.tormenia.proxy.utils.PatchUtils;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

class MainActivityPatchDownloadCallback extends FileCallback {
     final MainActivity activity;
    final int patchVersion;
    final String patchVersionName;

    MainActivityPatchDownloadCallback(MainActivity activity, String destDir, String fileName, int patchVersion, String patchVersionName) {
        super(destDir, fileName);
        this.activity = activity;
        this.patchVersion = patchVersion;
        this.patchVersionName = patchVersionName;
    }

    @Override
    public void onSuccess(File s, Call call, Response response) {
        applyDownloadedPatch(s, call, response);
    }

    /**
     * Works only on fixed paths under getFilesDir, so the download must land at robust/patch.jar
     * for the decrypt step to find it.
     */
    public void applyDownloadedPatch(File s, Call call, Response response) {
        // decrypt the downloaded patch into robust1, then move it back over robust/patch.jar
        PatchUtils.decryptFile("abcdefghabcdefgh",
                activity.getFilesDir().getPath() + File.separator + "robust/patch.jar",
                activity.getFilesDir().getPath() + File.separator + "robust1/patch.jar");
        // The whole robust folder is deleted before the copy, so any other file it held is gone
        // and the decrypted copy becomes the only patch.jar there.
        FileUtils.deleteDir(activity.getFilesDir().getPath() + File.separator + "robust");
        FileUtils.copyFile(activity.getFilesDir().getPath() + File.separator + "robust1/patch.jar",
                activity.getFilesDir().getPath() + File.separator + "robust/patch.jar");
        // The temporary folder is removed only after the copy, because it holds the only decrypted
        // file until then.
        FileUtils.deleteDir(activity.getFilesDir().getPath() + File.separator + "robust1");
        // Loading runs last, once the decrypted file is back in place; the boolean is passed as
        // given.
        UIHelper.loadPatch(true, patchVersion, patchVersionName);
    }
}
