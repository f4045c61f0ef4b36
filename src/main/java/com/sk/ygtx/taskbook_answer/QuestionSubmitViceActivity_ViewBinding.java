/*
 * Connects QuestionSubmitViceActivity's fields to views in its layout and routes the back, add and
 * submit buttons to the activity's onClick. The constructor must run once against the inflated
 * root view. unbind then nulls every field and removes the three click listeners, and it may be
 * called only once.
 */
package com.sk.ygtx.taskbook_answer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class QuestionSubmitViceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private QuestionSubmitViceActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View backView;

  private View addViceView;

  private View submitView;

  public QuestionSubmitViceActivity_ViewBinding(QuestionSubmitViceActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing, naming the field and method in the message; castView
    // then checks the view's type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each button's debouncing listener forwards to the activity's single onClick, which can tell
    // the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_vice_bt, "field 'addViceBt' and method 'onClick'");
    target.addViceBt = Utils.castView(view, R.id.add_vice_bt, "field 'addViceBt'", TextView.class);
    addViceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wordEditTextView = Utils.findRequiredViewAsType(source, R.id.word_edit_text_view, "field 'wordEditTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.answer_submit_bt, "field 'answerSubmitBt' and method 'onClick'");
    target.answerSubmitBt = Utils.castView(view, R.id.answer_submit_bt, "field 'answerSubmitBt'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qsvIvVoiceLine = Utils.findRequiredViewAsType(source, R.id.qsv_iv_voiceLine, "field 'qsvIvVoiceLine'", ImageView.class);
    target.qsvLlSinger = Utils.findRequiredViewAsType(source, R.id.qsv_ll_singer, "field 'qsvLlSinger'", LinearLayout.class);
    target.qsvTvVoiceTime = Utils.findRequiredViewAsType(source, R.id.qsv_tv_voice_time, "field 'qsvTvVoiceTime'", TextView.class);
    target.qsvLayout = Utils.findRequiredViewAsType(source, R.id.qsv_layout, "field 'qsvLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionSubmitViceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call throw instead of running
    // twice.
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.addViceBt = null;
    target.wordEditTextView = null;
    target.answerSubmitBt = null;
    target.qsvIvVoiceLine = null;
    target.qsvLlSinger = null;
    target.qsvTvVoiceTime = null;
    target.qsvLayout = null;

    // The listeners capture the activity, so removing them stops the views from holding a
    // reference to it.
    backView.setOnClickListener(null);
    backView = null;
    addViceView.setOnClickListener(null);
    addViceView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
