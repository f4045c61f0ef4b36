/*
 * Binds the bought-books screen's back button, list, swipe-refresh layout and empty-message view
 * to HaveBooksActivity fields, and sends back clicks to its onClick. Only the back view gets a
 * listener, so only that view is kept for unbind to detach. unbind sets all four fields to null
 * and throws if the bindings were already cleared.
 */
package com.sk.ygtx.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HaveBooksActivity_ViewBinding implements Unbinder {
    private HaveBooksActivity target;

    private View backView;

    public HaveBooksActivity_ViewBinding(final HaveBooksActivity activity, View source) {
        this.target = activity;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        activity.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The listener is debounced, so a quick second tap on back does not call onClick again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        activity.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        activity.em = Utils.findRequiredViewAsType(source, R.id.em, "field 'em'", TextView.class);
    }

    @Override
    public void unbind() {
        HaveBooksActivity activity = this.target;
        // A second unbind throws here instead of touching backView, which the first call already
        // set to null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.back = null;
        activity.listView = null;
        activity.refresh = null;
        activity.em = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
