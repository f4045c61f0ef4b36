/*
 * Adapts a Glide bitmap target to an ImageWatcher load callback by passing the start, failure and
 * ready events through unchanged, so Glide can feed ImageWatcher directly.
 */
package com.sk.ygtx.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.request.transition.Transition;

public class ImageWatcherTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    /**
     * May be null; each callback then does nothing, and the loaded bitmap is dropped.
     */
    private ImageWatcher.LoadCallback listener;

    public ImageWatcherTarget(ImageWatcher.LoadCallback l) {
        this.listener = l;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        if (listener != null) {
            listener.onLoadStarted(placeholder);
        }
    }

    @Override
    public void onLoadFailed(Drawable placeholder) {
        if (listener != null) {
            listener.onLoadFailed(placeholder);
        }
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (listener != null) {
            listener.onResourceReady(resource);
        }
    }
}
