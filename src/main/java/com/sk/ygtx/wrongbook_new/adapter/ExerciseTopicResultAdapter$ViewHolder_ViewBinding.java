package com.sk.ygtx.wrongbook_new.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

/**
 * Looks up the number TextView by id; a missing view fails at bind time.
 */
public class ExerciseTopicResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExerciseTopicResultAdapter.ViewHolder target;

    public ExerciseTopicResultAdapter$ViewHolder_ViewBinding(ExerciseTopicResultAdapter.ViewHolder target, View source) {
        this.target = target;

        target.exerciseTopicResultItemTextView = Utils.findRequiredViewAsType(source, R.id.exercise_topic_result_item_text_view, "field 'exerciseTopicResultItemTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ExerciseTopicResultAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exerciseTopicResultItemTextView = null;
    }
}
