/*
 * Glide target that puts the loaded drawable onto the fragment's mIvWeixinIcon as its background,
 * reaching the fragment through the owning callback.
 */
package com.tormenia.proxy.ui.fragment;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class WeixinImageTarget extends SimpleTarget<Drawable> {
        final WeixinImageCallback callback;

        WeixinImageTarget(WeixinImageCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            // As a background, the drawable is stretched to the view bounds after the request's
            // centerCrop.
            callback.fragment.mIvWeixinIcon.setBackground(resource);
        }
    }
