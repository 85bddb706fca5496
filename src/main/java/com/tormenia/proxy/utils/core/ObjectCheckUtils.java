/*
 * Null-and-emptiness check for text, collections and maps. Every other non-null object counts as
 * not empty, including an empty array or 0.
 */
package com.tormenia.proxy.utils.core;

import java.util.Collection;
import java.util.Map;

public class ObjectCheckUtils {

    public static boolean isNotEmpty(Object obj) {
        if (obj == null) return false;
        if (obj instanceof CharSequence) return ((CharSequence) obj).length() != 0;
        if (obj instanceof Collection) return !((Collection) obj).isEmpty();
        if (obj instanceof Map) return !((Map) obj).isEmpty();
        return true;
    }
}
