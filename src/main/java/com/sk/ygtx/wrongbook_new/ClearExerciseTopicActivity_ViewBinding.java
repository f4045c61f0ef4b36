/*
 * Wires ClearExerciseTopicActivity to its layout: six views are looked up by id and stored in the
 * activity's fields, and four of them also route clicks to the activity's onClick. unbind reverses
 * this, clearing the fields and removing the listeners, and it can run only once.
 */
package com.sk.ygtx.wrongbook_new;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ClearExerciseTopicActivity_ViewBinding implements Unbinder {
  private ClearExerciseTopicActivity target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners after the
   * activity fields are cleared.
   */
  private View backView;

  private View endBtView;

  private View lastBtView;

  private View nextBtView;

  public ClearExerciseTopicActivity_ViewBinding(final ClearExerciseTopicActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView yields a missing-id error and a wrong-type error that
    // both name the field, here requiring an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // main thread after the previous one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.exerciseTopicViewPager = Utils.findRequiredViewAsType(source, R.id.exercise_topic_view_pager, "field 'exerciseTopicViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.exercise_topic_last_bt, "field 'exerciseTopicLastBt' and method 'onClick'");
    target.exerciseTopicLastBt = Utils.castView(view, R.id.exercise_topic_last_bt, "field 'exerciseTopicLastBt'", TextView.class);
    lastBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exercise_topic_end_bt, "field 'exerciseTopicEndBt' and method 'onClick'");
    target.exerciseTopicEndBt = Utils.castView(view, R.id.exercise_topic_end_bt, "field 'exerciseTopicEndBt'", TextView.class);
    endBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exercise_topic_next_bt, "field 'exerciseTopicNextBt' and method 'onClick'");
    target.exerciseTopicNextBt = Utils.castView(view, R.id.exercise_topic_next_bt, "field 'exerciseTopicNextBt'", TextView.class);
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClearExerciseTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.exerciseTopicViewPager = null;
    target.exerciseTopicLastBt = null;
    target.exerciseTopicEndBt = null;
    target.exerciseTopicNextBt = null;

    // The listeners are removed so these views no longer reach target through the anonymous
    // classes that captured it.
    backView.setOnClickListener(null);
    backView = null;
    lastBtView.setOnClickListener(null);
    lastBtView = null;
    endBtView.setOnClickListener(null);
    endBtView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
  }
}
