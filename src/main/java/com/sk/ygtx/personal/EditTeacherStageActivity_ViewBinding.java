/*
 * Binds the stage-editing screen's views to fields of an EditTeacherStageActivity and sends clicks
 * on back, reset and determine to its onClick. The constructor finds each view under the given
 * root, casts it to the field's type, and keeps the three clickable views so unbind can remove
 * their listeners. unbind clears every field and listener, and it may run only once per binding.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillGridView;

public class EditTeacherStageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here shows that a second unbind call has been made.
     */
    private EditTeacherStageActivity target;

    private View backView;
    private View resetView;
    private View determineView;

    public EditTeacherStageActivity_ViewBinding(final EditTeacherStageActivity activity, View source) {
        this.target = activity;

        View view;
        // findRequiredView throws if no view with this id exists under source; the string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        activity.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // Views without click handlers are found and cast in one call; a view of another type
        // fails with an error that names the field.
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        activity.xk = Utils.findRequiredViewAsType(source, R.id.xk, "field 'xk'", TextView.class);
        activity.gvXk = Utils.findRequiredViewAsType(source, R.id.gv_xk, "field 'gvXk'", FillGridView.class);
        activity.nj = Utils.findRequiredViewAsType(source, R.id.nj, "field 'nj'", TextView.class);
        activity.gvNj = Utils.findRequiredViewAsType(source, R.id.gv_nj, "field 'gvNj'", FillGridView.class);
        activity.fold = Utils.findRequiredViewAsType(source, R.id.fold, "field 'fold'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
        activity.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'onClick'");
        activity.determine = Utils.castView(view, R.id.determine, "field 'determine'", TextView.class);
        determineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditTeacherStageActivity activity = this.target;
        // Stops a second unbind before it reaches the view fields below, which the first call has
        // already set to null.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        activity.back = null;
        activity.title = null;
        activity.xk = null;
        activity.gvXk = null;
        activity.nj = null;
        activity.gvNj = null;
        activity.fold = null;
        activity.reset = null;
        activity.determine = null;

        // Listeners are detached so the views no longer call into the activity after unbinding.
        backView.setOnClickListener(null);
        backView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        determineView.setOnClickListener(null);
        determineView = null;
    }
}
