/*
 * Connects ProductActivity's annotated fields to views found under the given root, and routes
 * clicks on the back view to ProductActivity.onClick. The constructor fails fast when a required
 * id is missing or has the wrong view type. unbind reverses every assignment, clears the click
 * listener and may run only once, throwing on a second call.
 */
package com.sk.ygtx.secret;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ProductActivity_ViewBinding implements Unbinder {
    private ProductActivity target;

    private View backView;

    public ProductActivity_ViewBinding(final ProductActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops a repeated click delivered before the previous one has
        // been handled, so a quick double tap on back runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.em = Utils.findRequiredViewAsType(source, R.id.em, "field 'em'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.listView = null;
        target.refresh = null;
        target.em = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
