/*
 * Binds DevelopmentFragment's statusView field to the status_view element of the given view, and
 * clears that field on unbind. Construction fails if the element is missing or has another type,
 * and unbinding twice throws IllegalStateException.
 */
package com.sk.ygtx.development;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.yanzhenjie.sofia.StatusView;

public class DevelopmentFragment_ViewBinding implements Unbinder {
    private DevelopmentFragment target;

    public DevelopmentFragment_ViewBinding(DevelopmentFragment target, View source) {
        this.target = target;

        target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", StatusView.class);
    }

    @Override
    public void unbind() {
        DevelopmentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusView = null;
    }
}
