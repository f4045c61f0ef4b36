/*
 * Finds the course RecyclerView under the fragment's root view and stores it in
 * HaveCourseFragment's field; unbind sets that field to null and throws if the binding was already
 * cleared.
 */
package com.sk.ygtx.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HaveCourseFragment_ViewBinding implements Unbinder {
    private HaveCourseFragment target;

    public HaveCourseFragment_ViewBinding(HaveCourseFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView.
        target.famousCourseBookRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_video_book_recycler_view, "field 'famousCourseBookRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HaveCourseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.famousCourseBookRecyclerView = null;
    }
}
