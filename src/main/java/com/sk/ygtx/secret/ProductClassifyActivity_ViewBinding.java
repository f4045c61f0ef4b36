/*
 * Binds ProductClassifyActivity's back and listView fields to views found under the given root and
 * forwards clicks on back to its onClick, through a listener that drops repeated clicks delivered
 * before the last one was handled. A missing or wrongly typed view makes the constructor throw;
 * unbind nulls both fields and the stored back view, detaches the listener and throws if called a
 * second time.
 */
package com.sk.ygtx.secret;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ProductClassifyActivity_ViewBinding implements Unbinder {
    private ProductClassifyActivity target;

    private View backView;

    public ProductClassifyActivity_ViewBinding(final ProductClassifyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        ProductClassifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.listView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
