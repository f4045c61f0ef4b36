/*
 * Wires the ten view fields of the question list row holder to views found by id in the row, and
 * clears them again on unbind. The constructor fills every field at once through
 * findRequiredViewAsType, which fails if a view is missing or has another type. After unbind, the
 * holder keeps no references to the row's views.
 */
package com.sk.ygtx.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class QuestionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionListAdapter.ViewHolder target;

  /**
   * The target is kept so that unbind can later null the fields of this same holder.
   */
  public QuestionListAdapter$ViewHolder_ViewBinding(QuestionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'tx'", ImageView.class);
    target.mz = Utils.findRequiredViewAsType(source, R.id.mz, "field 'mz'", TextView.class);
    target.xk = Utils.findRequiredViewAsType(source, R.id.xk, "field 'xk'", TextView.class);
    target.nj = Utils.findRequiredViewAsType(source, R.id.nj, "field 'nj'", TextView.class);
    target.sj = Utils.findRequiredViewAsType(source, R.id.sj, "field 'sj'", TextView.class);
    target.zt = Utils.findRequiredViewAsType(source, R.id.zt, "field 'zt'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    target.isF = Utils.findRequiredViewAsType(source, R.id.isF, "field 'isF'", TextView.class);
    target.cs = Utils.findRequiredViewAsType(source, R.id.cs, "field 'cs'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx = null;
    target.mz = null;
    target.xk = null;
    target.nj = null;
    target.sj = null;
    target.zt = null;
    target.title = null;
    target.body = null;
    target.isF = null;
    target.cs = null;
  }
}
