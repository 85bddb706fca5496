// Stand-in for PictureSelector 2.x: picks through the system's image-picking intent (ACTION_GET_CONTENT) instead of
// the library's own gallery; the result is copied into the app's cache so callers get a file path.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private static Context appContext;
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The chosen items of an onActivityResult intent; content URIs are copied to files first. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        List<Uri> uris = new ArrayList<>();
        // PictureSelector reads its list from a serialized intent extra; this stub reads the
        // picker's ClipData, or else its single data URI.
        ClipData clip = data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data.getData() != null) uris.add(data.getData());
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) result.add(new LocalMedia(path));
        }
        return result;
    }

    private static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // Before any create call there is no context, so every URI that is not a file URI is
        // dropped.
        if (appContext == null) return null;
        File file = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()));
        byte[] buf = new byte[8192];
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return file.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
