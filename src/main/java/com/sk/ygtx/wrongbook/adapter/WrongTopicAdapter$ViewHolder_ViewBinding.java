/*
 * Attaches six views of a question row to WrongTopicAdapter.ViewHolder: one CheckBox, four
 * TextViews and one ImageView. The constructor resolves each view by id from the row and checks
 * its type. unbind nulls the same six fields and marks the binding as spent, so it runs only once.
 */
package com.sk.ygtx.wrongbook.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongTopicAdapter.ViewHolder target;

  /**
   * Every lookup throws with the quoted field name when the id is absent from source or the view
   * has another type, so layout drift fails at bind time.
   */
  public WrongTopicAdapter$ViewHolder_ViewBinding(WrongTopicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.activityWrongBookSelectQuestionCheckView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_select_question_check_view, "field 'activityWrongBookSelectQuestionCheckView'", CheckBox.class);
    target.activityWrongBookSelectQuestionItemTitleTextView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_select_question_item_title_text_view, "field 'activityWrongBookSelectQuestionItemTitleTextView'", TextView.class);
    target.activityWrongBookSelectQuestionItemTimeTextView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_select_question_item_time_text_view, "field 'activityWrongBookSelectQuestionItemTimeTextView'", TextView.class);
    // This field is looked up as an ImageView despite its name, so the view with this id must be
    // an ImageView or binding throws.
    target.activityWrongBookSelectQuestionItemBodyTextView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_select_question_item_body_text_view, "field 'activityWrongBookSelectQuestionItemBodyTextView'", ImageView.class);
    target.activityWrongBookSelectQuestionItemTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_select_question_item_type_text_view, "field 'activityWrongBookSelectQuestionItemTypeTextView'", TextView.class);
    target.activityWrongBookSelectQuestionItemExampleTextView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_select_question_item_example_text_view, "field 'activityWrongBookSelectQuestionItemExampleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongTopicAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityWrongBookSelectQuestionCheckView = null;
    target.activityWrongBookSelectQuestionItemTitleTextView = null;
    target.activityWrongBookSelectQuestionItemTimeTextView = null;
    target.activityWrongBookSelectQuestionItemBodyTextView = null;
    target.activityWrongBookSelectQuestionItemTypeTextView = null;
    target.activityWrongBookSelectQuestionItemExampleTextView = null;
  }
}
