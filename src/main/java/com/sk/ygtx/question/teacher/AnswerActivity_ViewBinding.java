/*
 * Wires the ButterKnife fields and click handlers of AnswerActivity. The constructor looks up each
 * required view in the inflated layout, casts it into the activity's field, and routes taps on
 * back and submit to the activity's onClick. unbind undoes this once, clearing the fields and
 * removing the two listeners.
 */
package com.sk.ygtx.question.teacher;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillGridView;

public class AnswerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds it null and throws.
     */
    private AnswerActivity target;

    /**
     * The back and submit views are kept so that unbind can detach their listeners.
     */
    private View viewBack;

    private View viewSubmit;

    public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // The debouncing listener forwards to doClick, which hands the view to onClick; onClick
        // tells back from submit by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.zpGridView = Utils.findRequiredViewAsType(source, R.id.zpGridView, "field 'zpGridView'", FillGridView.class);
        target.yyGridView = Utils.findRequiredViewAsType(source, R.id.yyGridView, "field 'yyGridView'", FillGridView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    }

    @Override
    public void unbind() {
        AnswerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.submit = null;
        target.time = null;
        target.zpGridView = null;
        target.yyGridView = null;
        target.content = null;

        // Detaching the listeners drops their captured reference to the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
