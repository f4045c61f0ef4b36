/*
 * Connects ClearExerciseTopicFragment to its inflated layout: the constructor finds five views by
 * id, assigns them to the fragment's fields, and routes both answer buttons' clicks to the
 * fragment's onClick. unbind, called from onDestroyView, reverses this by clearing the fields and
 * removing the listeners, so the fragment holds no reference to the old view tree.
 */
package com.sk.ygtx.wrongbook_new.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ClearExerciseTopicFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; it also serves as the already-unbound flag.
   */
  private ClearExerciseTopicFragment target;

  /**
   * Kept only so unbind can remove the click listener after the fragment's field is cleared.
   */
  private View wrongBtView;

  private View rightBtView;

  public ClearExerciseTopicFragment_ViewBinding(ClearExerciseTopicFragment target, View source) {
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
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap stores one answer and scrolls once.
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
  }

  @Override
  public void unbind() {
    ClearExerciseTopicFragment target = this.target;
    // A second unbind throws, so the fragment must call it once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exerciseTopicItemTypeTextView = null;
    target.exerciseTopicItemNumTextView = null;
    target.exerciseTopicItemWebView = null;
    target.exerciseTopicWrongBt = null;
    target.exerciseTopicRightBt = null;

    // Listeners are removed through the references kept above, because the fragment's button
    // fields are already null at this point.
    wrongBtView.setOnClickListener(null);
    wrongBtView = null;
    rightBtView.setOnClickListener(null);
    rightBtView = null;
  }
}
