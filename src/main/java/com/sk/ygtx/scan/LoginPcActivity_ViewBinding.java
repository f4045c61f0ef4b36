/*
 * Binds LoginPcActivity's back, title, confirm and cancel views into its fields when it calls
 * ButterKnife.bind(this). Clicks on the three clickable views are routed to the activity's single
 * onClick switch. Those three views are also kept here so unbind can detach their listeners after
 * the activity fields are cleared. unbind may run only once per binding.
 */
package com.sk.ygtx.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class LoginPcActivity_ViewBinding implements Unbinder {
    private LoginPcActivity target;
    private View backView;
    private View dlView;
    private View qxView;
    public LoginPcActivity_ViewBinding(final LoginPcActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the inflated
        // layout, so a renamed id fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener ignores further clicks until the main thread runs the re-enable
        // it posts, which keeps a quick double tap from sending two login requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dl, "field 'dl' and method 'onClick'");
        target.dl = Utils.castView(view, R.id.dl, "field 'dl'", TextView.class);
        dlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qx, "field 'qx' and method 'onClick'");
        target.qx = Utils.castView(view, R.id.qx, "field 'qx'", TextView.class);
        qxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and the field nulled first, so a second unbind hits the null check
        // and throws.
        LoginPcActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.title = null;
        target.dl = null;
        target.qx = null;

        // Listeners are removed through the saved views because the activity's fields were already
        // nulled above.
        backView.setOnClickListener(null);
        backView = null;
        dlView.setOnClickListener(null);
        dlView = null;
        qxView.setOnClickListener(null);
        qxView = null;
    }
}
