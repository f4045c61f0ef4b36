/*
 * Binds the single text field of the tab list row holder to the view with id tv, and clears it on
 * unbind, which throws if called a second time.
 */
package com.sk.ygtx.question.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class QuestionListTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionListTabAdapter.ViewHolder target;

  public QuestionListTabAdapter$ViewHolder_ViewBinding(QuestionListTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Binding fails here if the row has no TextView with this id.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionListTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
