/*
 * Binds the activity's views after its layout is set: each id is looked up in source and cast into
 * the matching field. The back and add-question views forward clicks to target.onClick through a
 * debouncing listener, and both views are also kept here so unbind can detach those listeners.
 * unbind clears every field it set, along with the target, and throws if it is called a second
 * time.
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

public class NavBookAnswerActivity_ViewBinding implements Unbinder {
  private NavBookAnswerActivity target;

  private View viewBack;

  private View viewAddQuestion;

  public NavBookAnswerActivity_ViewBinding(final NavBookAnswerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error raised when the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_question_view, "field 'addQuestionView' and method 'onClick'");
    target.addQuestionView = Utils.castView(view, R.id.add_question_view, "field 'addQuestionView'", ImageView.class);
    viewAddQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NavBookAnswerActivity target = this.target;
    // The target is nulled just below, so a second call ends here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.recyclerView = null;
    target.mImageWatcher = null;
    target.mSwipeRefreshLayout = null;
    target.addQuestionView = null;

    // Detaching the listeners drops each click listener's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddQuestion.setOnClickListener(null);
    viewAddQuestion = null;
  }
}
