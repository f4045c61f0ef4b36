/*
 * Connects MainActivity's content root view, which must exist as a ConstraintLayout. unbind sets
 * it back to null and throws IllegalStateException if called a second time.
 */
package com.sk.ygtx;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.contentRootView = Utils.findRequiredViewAsType(source, R.id.content_root_view, "field 'contentRootView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentRootView = null;
    }
}
