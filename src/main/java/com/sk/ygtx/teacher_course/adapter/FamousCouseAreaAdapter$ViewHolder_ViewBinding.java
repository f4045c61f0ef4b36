/*
 * Connects the single area text view of FamousCouseAreaAdapter.ViewHolder to its view in an item,
 * and clears it on unbind, which may run only once.
 */
package com.sk.ygtx.teacher_course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FamousCouseAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FamousCouseAreaAdapter.ViewHolder target;

    public FamousCouseAreaAdapter$ViewHolder_ViewBinding(FamousCouseAreaAdapter.ViewHolder target, View source) {
        this.target = target;
        // The lookup throws an exception naming the field if the layout has no text view with this
        // id.
        target.answerVideoBookAreaItemTextView = Utils.findRequiredViewAsType(source, R.id.answer_video_book_area_item_text_view, "field 'answerVideoBookAreaItemTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FamousCouseAreaAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes a second unbind throw at the check above.
        this.target = null;

        target.answerVideoBookAreaItemTextView = null;
    }
}
