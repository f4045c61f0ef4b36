/*
 * Assigns the five view fields of WrongBookSelectQuestionActivity from the inflated layout and
 * clears them in unbind. Each lookup fails with a message naming the field when its id is missing
 * or holds another view type. No listeners are attached, so unbind only sets fields to null, and a
 * second unbind throws IllegalStateException.
 */
package com.sk.ygtx.wrongbook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookSelectQuestionActivity_ViewBinding implements Unbinder {
  private WrongBookSelectQuestionActivity target;

  public WrongBookSelectQuestionActivity_ViewBinding(WrongBookSelectQuestionActivity target,
      View source) {
    // Kept until unbind; its null state is how unbind detects a repeat call.
    this.target = target;

    // findRequiredViewAsType looks up and casts in one call, so a wrong view type fails here
    // instead of at first use.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.activityWrongBookSelectQuestionListView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_select_question_list_view, "field 'activityWrongBookSelectQuestionListView'", RecyclerView.class);
    target.activityWrongBookSelectQuestionListRefresh = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_select_question_list_refresh, "field 'activityWrongBookSelectQuestionListRefresh'", SwipeRefreshLayout.class);
    target.activityWrongBookSelectQuestionAddTextView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_select_question_add_text_view, "field 'activityWrongBookSelectQuestionAddTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongBookSelectQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a later failure leaves this instance unable to unbind
    // again.
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.activityWrongBookSelectQuestionListView = null;
    target.activityWrongBookSelectQuestionListRefresh = null;
    target.activityWrongBookSelectQuestionAddTextView = null;
  }
}
