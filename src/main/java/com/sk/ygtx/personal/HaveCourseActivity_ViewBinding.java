/*
 * Binds the back button and title text to HaveCourseActivity fields and sends back clicks to its
 * onClick. The back view is kept so unbind can detach its listener; unbind then sets both fields
 * to null and throws if called a second time.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HaveCourseActivity_ViewBinding implements Unbinder {
    private HaveCourseActivity target;

    private View backView;

    public HaveCourseActivity_ViewBinding(final HaveCourseActivity activity, View source) {
        this.target = activity;

        View view;
        // Throws if the layout has no view with this id, and the cast below throws if that view is
        // not an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        activity.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        HaveCourseActivity activity = this.target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.back = null;
        activity.title = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
