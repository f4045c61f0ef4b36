/*
 * Wires ExerciseTopicFragment to its inflated layout: the constructor finds six views by id,
 * stores them in the fragment's fields, and routes both answer buttons' clicks to the fragment's
 * onClick. unbind, called from onDestroyView, undoes every assignment and removes both listeners,
 * so the fragment keeps no reference to the old view tree. After unbind the fragment's fields are
 * null again, which its setUserVisibleHint checks.
 */
package com.sk.ygtx.wrongbook_new.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

public class ExerciseTopicFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it doubles as the already-unbound flag.
   */
  private ExerciseTopicFragment target;

  /**
   * Held only so unbind can detach the listener once the fragment's field is cleared.
   */
  private View wrongBtView;

  private View rightBtView;

  public ExerciseTopicFragment_ViewBinding(ExerciseTopicFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here, with the quoted field name in the error
    // message.
    target.exerciseTopicItemTypeTextView = Utils.findRequiredViewAsType(source, R.id.exercise_topic_item_type_text_view, "field 'exerciseTopicItemTypeTextView'", TextView.class);
    target.exerciseTopicItemNumTextView = Utils.findRequiredViewAsType(source, R.id.exercise_topic_item_num_text_view, "field 'exerciseTopicItemNumTextView'", TextView.class);
    target.exerciseTopicItemWebView = Utils.findRequiredViewAsType(source, R.id.exercise_topic_item_web_view, "field 'exerciseTopicItemWebView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.exercise_topic_wrong_bt, "field 'exerciseTopicWrongBt' and method 'onClick'");
    target.exerciseTopicWrongBt = Utils.castView(view, R.id.exercise_topic_wrong_bt, "field 'exerciseTopicWrongBt'", TextView.class);
    wrongBtView = view;
    // Debouncing ignores repeat clicks until the posted re-enable runs on the main thread, so a
    // fast double tap records one answer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exercise_topic_right_bt, "field 'exerciseTopicRightBt' and method 'onClick'");
    target.exerciseTopicRightBt = Utils.castView(view, R.id.exercise_topic_right_bt, "field 'exerciseTopicRightBt'", TextView.class);
    rightBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the buttons; the fragment sets its adapter and layout manager later, in
    // onActivityCreated.
    target.wrongTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.wrong_tag_recycler_view, "field 'wrongTagRecyclerView'", FillRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExerciseTopicFragment target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseTopicItemTypeTextView = null;
    target.exerciseTopicItemNumTextView = null;
    target.exerciseTopicItemWebView = null;
    target.exerciseTopicWrongBt = null;
    target.exerciseTopicRightBt = null;
    target.wrongTagRecyclerView = null;

    // The button references kept above are needed here, since the fragment's fields were just set
    // to null.
    wrongBtView.setOnClickListener(null);
    wrongBtView = null;
    rightBtView.setOnClickListener(null);
    rightBtView = null;
  }
}
