/*
 * Decrypts an AES/ECB/PKCS5Padding file to a destination path. It creates the parent directories
 * first, then streams the data through CipherInputStream in 8 KB chunks.
 */
package com.tormenia.proxy.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.SecretKeySpec;

/**
 * 补丁文件 AES 解密
 */
public class PatchUtils {

    public static void decryptFile(String key, String srcPath, String destPath) {
        File dest = new File(destPath);
        if (dest.getParentFile() != null) dest.getParentFile().mkdirs();
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes are used directly as the AES key, so they must total 16, 24 or
            // 32 bytes or init fails.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes("UTF-8"), "AES"));
            try (InputStream in = new CipherInputStream(new FileInputStream(srcPath), cipher);
                 OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
        } catch (Exception e) {
            // Any failure, such as a bad key or a missing source, is only printed, and dest may be
            // left empty or partly written.
            e.printStackTrace();
        }
    }
}
