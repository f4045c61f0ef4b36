/*
 * Binds the image view of ImagePreviewNetFragment and makes it clickable. The constructor finds
 * the required view, casts it into the fragment's field and attaches a debouncing listener that
 * forwards taps to the fragment's onClick. unbind clears the field and the listener, and it throws
 * if the binding was already cleared.
 */
package com.sk.ygtx.question.teacher;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ImagePreviewNetFragment_ViewBinding implements Unbinder {
    private ImagePreviewNetFragment target;

    /**
     * Held so that unbind can detach the click listener.
     */
    private View viewImage;

    public ImagePreviewNetFragment_ViewBinding(final ImagePreviewNetFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
        target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
        viewImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ImagePreviewNetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;

        viewImage.setOnClickListener(null);
        viewImage = null;
    }
}
