/*
 * Binds the fragment's recycler view and swipe refresh layout from the inflated view by resource
 * id, and on unbind clears those two fields so the fragment no longer holds them.
 */
package com.sk.ygtx.exercisebook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AnswerVideoBookListFragment_ViewBinding implements Unbinder {
    private AnswerVideoBookListFragment target;

    /**
     * Each lookup fails if the id is missing or has another view type; the string names the field
     * in that error.
     */
    public AnswerVideoBookListFragment_ViewBinding(AnswerVideoBookListFragment target, View source) {
        this.target = target;

        target.answerVideoBookRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_video_book_recycler_view, "field 'answerVideoBookRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AnswerVideoBookListFragment target = this.target;
        // A second unbind call throws, because the target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.answerVideoBookRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
