package com.sk.ygtx.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.request.transition.Transition;

public class ImageWatcherTarget extends com.bumptech.glide.request.i.g_2<Bitmap> {
    private ImageWatcher.g_2 listener;

    public ImageWatcherTarget(ImageWatcher.g_2 l) {
        this.listener = l;
    }

    @Override
    public void a(Drawable placeholder) {
        if (listener != null) {
            listener.a(placeholder);
        }
    }

    @Override
    public void c(Drawable placeholder) {
        if (listener != null) {
            listener.c(placeholder);
        }
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (listener != null) {
            listener.d(resource);
        }
    }
}
