/*
 * Stores objects under a key as Java-serialized files in the app's cache folder. Entries can
 * vanish whenever the system clears that folder.
 */
package com.tormenia.proxy.utils.core;

import com.tormenia.proxy.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 以序列化文件缓存对象
 */
public class CacheUtils {

    private static File file(String key) {
        return new File(AppContext.getInstance().getCacheDir(), key);
    }

    public static Object readObject(String key) {
        File f = file(key);
        // A missing file, unreadable data and a changed class all end in null, so null means no
        // usable cache entry.
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveObject(String key, Object object) {
        // Overwrites any earlier entry with the same key. An object that isn't Serializable fails
        // here and is only logged.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
