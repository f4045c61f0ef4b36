/*
 * Fills the two text-view fields of MemberRightExplainAdapter.ViewHolder from a row view and
 * clears them again on unbind; ButterKnife.bind in that ViewHolder uses this class. The quoted
 * field names appear only in the error ButterKnife raises when a required view is missing or has
 * another type.
 */
package com.sk.ygtx.member.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MemberRightExplainAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MemberRightExplainAdapter.ViewHolder target;

    public MemberRightExplainAdapter$ViewHolder_ViewBinding(MemberRightExplainAdapter.ViewHolder target, View source) {
        this.target = target;

        target.memberRightTitleTextView = Utils.findRequiredViewAsType(source, R.id.member_right_title_text_view, "field 'memberRightTitleTextView'", TextView.class);
        target.memberRightContentTextView = Utils.findRequiredViewAsType(source, R.id.member_right_content_text_view, "field 'memberRightContentTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MemberRightExplainAdapter.ViewHolder target = this.target;
        // unbind may run only once per binding; a second call throws because target was already
        // set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memberRightTitleTextView = null;
        target.memberRightContentTextView = null;
    }
}
