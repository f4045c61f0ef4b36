/*
 * Wires an AnalysisActivity to its layout. The constructor finds the title and prompt text views,
 * stores them in the activity's fields, and routes clicks on the back view to the activity's
 * onClick. unbind reverses all of this and may run only once.
 */
package com.sk.ygtx.development;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AnalysisActivity_ViewBinding implements Unbinder {
    private AnalysisActivity target;

    private View backView;

    public AnalysisActivity_ViewBinding(final AnalysisActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.prompt = Utils.findRequiredViewAsType(source, R.id.prompt, "field 'prompt'", TextView.class);
        // The back view is kept in a field only so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AnalysisActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.prompt = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
