package com.sk.ygtx.wrongbook_new.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

/**
 * Binds the state button TextView by id; a missing view fails at bind time.
 */
public class KnowledgeSumDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private KnowledgeSumDetailsAdapter.ViewHolder target;

    public KnowledgeSumDetailsAdapter$ViewHolder_ViewBinding(KnowledgeSumDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.exerciseTopicWrongBt = Utils.findRequiredViewAsType(source, R.id.exercise_topic_wrong_bt, "field 'exerciseTopicWrongBt'", TextView.class);
    }

    @Override
    public void unbind() {
        KnowledgeSumDetailsAdapter.ViewHolder target = this.target;
        // A second unbind throws; callers must unbind only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exerciseTopicWrongBt = null;
    }
}
