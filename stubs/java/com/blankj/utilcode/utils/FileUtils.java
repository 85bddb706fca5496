// Stand-in for blankj utilcode 1.x FileUtils: the file operations the app calls, by path.
package com.blankj.utilcode.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /** Deletes the directory and everything in it; true if it is gone afterwards. */
    public static boolean deleteDir(String dirPath) {
        // A plain file path is deleted too and gives true; the library's deleteDir returns false
        // for a path that is not a directory.
        return dirPath != null && delete(new File(dirPath));
    }

    private static boolean delete(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c);
        return f.delete() || !f.exists();
    }

    public static boolean copyFile(String srcFilePath, String destFilePath) {
        File src = new File(srcFilePath), dest = new File(destFilePath);
        if (!src.isFile()) return false;
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return false;
        byte[] buf = new byte[8192];
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
