/*
 * Connects an ExerciseTopTagAdapter.ViewHolder to the two text views in its row, and later
 * detaches them. The constructor fills the holder's fields from the row view. unbind clears them,
 * and each binding object allows it only once.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ExerciseTopTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExerciseTopTagAdapter.ViewHolder target;

    public ExerciseTopTagAdapter$ViewHolder_ViewBinding(ExerciseTopTagAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row has no view with this id, or if that view is
        // not a TextView.
        target.tagSelectView = Utils.findRequiredViewAsType(source, R.id.tag_select_view, "field 'tagSelectView'", TextView.class);
        target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tag_text_view, "field 'tagTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ExerciseTopTagAdapter.ViewHolder target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tagSelectView = null;
        target.tagTextView = null;
    }
}
