/*
 * Binds the feedback screen's views to FeedBackActivity fields and sends clicks on the submit text
 * and the back control to its onClick. Views are found under the given root and cast to each
 * field's type. The two clickable views are kept here so unbind can remove their listeners. unbind
 * sets the fields to null, removes the listeners, and fails if called twice.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    private View submitView;
    private View backView;

    public FeedBackActivity_ViewBinding(final FeedBackActivity activity, View source) {
        this.target = activity;

        activity.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
        activity.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
        activity.feedBackEditText = Utils.findRequiredViewAsType(source, R.id.feed_back_edit_text, "field 'feedBackEditText'", EditText.class);
        activity.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'phoneEditText'", EditText.class);
        activity.mailEditText = Utils.findRequiredViewAsType(source, R.id.mail_edit_text, "field 'mailEditText'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.submit_text_view, "field 'submitTextView' and method 'onClick'");
        activity.submitTextView = Utils.castView(view, R.id.submit_text_view, "field 'submitTextView'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The back view is looked up only for its click handler; no field receives it, so unbind
        // has no field to clear for it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FeedBackActivity activity = this.target;
        // A null target means the bindings were already cleared; throwing here stops a second pass
        // over views already set to null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.titleTv = null;
        activity.navigation = null;
        activity.feedBackEditText = null;
        activity.phoneEditText = null;
        activity.mailEditText = null;
        activity.submitTextView = null;

        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
