package com.tormenia.proxy.robust;

import android.content.Context;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * The patch Robust loads: the decrypted robust/patch.jar that the download callbacks leave in the
 * app's own files folder.
 */
public class PatchManipulator extends PatchManipulate {

    @Override
    protected List<Patch> fetchPatchList(Context context) {
        Patch patch = new Patch();
        patch.setName("patch");
        patch.setLocalPath(context.getFilesDir().getPath() + File.separator + "robust/patch.jar");
        patch.setPatchesInfoImplClassFullName("com.meituan.robust.patch.PatchesInfoImpl");
        List<Patch> patches = new ArrayList<>();
        patches.add(patch);
        return patches;
    }

    /**
     * A patch that was decrypted with the right key is a readable jar.
     */
    @Override
    protected boolean verifyPatch(Context context, Patch patch) {
        try (ZipFile jar = new ZipFile(patch.getLocalPath())) {
            return jar.size() > 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected boolean ensurePatchExist(Patch patch) {
        return new File(patch.getLocalPath()).isFile();
    }
}
