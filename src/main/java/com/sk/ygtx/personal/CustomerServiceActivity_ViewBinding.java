/*
 * Connects CustomerServiceActivity's view fields and click handling to a laid-out view tree, then
 * undoes it. The constructor looks up each required view by id and stores five of them in the
 * activity's fields. It routes clicks on the back, privacy policy and service agreement views to
 * the activity's single onClick, which must tell them apart by view id. unbind clears the same
 * fields and listeners and can run once per binding.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
    private CustomerServiceActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners; only back is
     * also stored on the activity.
     */
    private View backView;
    private View privacyView;
    private View serviceView;

    public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws if the id is absent from source; the text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        activity.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores repeat clicks that follow one it has just passed on,
        // so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        activity.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        activity.versionTextView = Utils.findRequiredViewAsType(source, R.id.versionTextView, "field 'versionTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.privacy_policy_text_view, "method 'onClick'");
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_agreement_text_view, "method 'onClick'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomerServiceActivity activity = this.target;
        // A second unbind fails here, because the first one nulls target.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.back = null;
        activity.navigation = null;
        activity.title = null;
        activity.top = null;
        activity.versionTextView = null;

        backView.setOnClickListener(null);
        backView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
    }
}
