/*
 * Connects BookAnswerActivity's view fields to the views in the inflated layout and sends clicks
 * on the back and add-question views to its onClick. The constructor looks up each required view
 * and casts it to its field type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind then nulls every field it set and may run only once.
 */
package com.sk.ygtx.taskbook_answer;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.sk.ygtx.R;

public class BookAnswerActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the bindings as already released.
     */
    private BookAnswerActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View viewBack;
    private View viewAddQuestion;

    public BookAnswerActivity_ViewBinding(final BookAnswerActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id; the message names the field and method that needed
        // it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The remaining views have no click handler, so each is looked up and cast in one call.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.add_question_view, "field 'addQuestionView' and method 'onClick'");
        target.addQuestionView = Utils.castView(view, R.id.add_question_view, "field 'addQuestionView'", ImageView.class);
        viewAddQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        BookAnswerActivity target = this.target;
        // A second unbind call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleText = null;
        target.recyclerView = null;
        target.mImageWatcher = null;
        target.mSwipeRefreshLayout = null;
        target.addQuestionView = null;

        // Detaching the listeners stops clicks from reaching the activity once the fields are
        // nulled.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAddQuestion.setOnClickListener(null);
        viewAddQuestion = null;
    }
}
