/*
 * Binds ScanActivity's scanner container and back button when it calls ButterKnife.bind(this),
 * sending back clicks through a debouncing listener to onClick. unbind clears both fields and
 * detaches the listener through the saved backView. A second unbind throws IllegalStateException.
 */
package com.sk.ygtx.scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;
    private View backView;
    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        // The container has no click handler, so it is bound by type alone and needs no saved view
        // for unbind.
        target.zxing = Utils.findRequiredViewAsType(source, R.id.zxing, "field 'zxing'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target here is what makes the check above reject a second unbind.
        this.target = null;

        target.zxing = null;
        target.back = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
