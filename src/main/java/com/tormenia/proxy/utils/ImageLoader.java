/*
 * Thin wrappers around Glide that load a drawable resource id, a File or a URL string into an
 * ImageView, with each request started from the given context.
 */
package com.tormenia.proxy.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageLoader {

    public static void display(Context context, int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    public static void load(Context context, File file, ImageView view) {
        Glide.with(context).load(file).into(view);
    }

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
