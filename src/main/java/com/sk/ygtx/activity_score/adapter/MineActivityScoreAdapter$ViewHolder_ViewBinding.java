/*
 * Binds the three text views of a points-history row into MineActivityScoreAdapter.ViewHolder by
 * resource id, and nulls them on unbind. The constructor looks up all three at once. Unbind works
 * once, then throws because the stored target is already null.
 */
package com.sk.ygtx.activity_score.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MineActivityScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineActivityScoreAdapter.ViewHolder target;

  public MineActivityScoreAdapter$ViewHolder_ViewBinding(MineActivityScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recordScoreTitle = Utils.findRequiredViewAsType(source, R.id.record_score_title, "field 'recordScoreTitle'", TextView.class);
    target.recordScoreTime = Utils.findRequiredViewAsType(source, R.id.record_score_time, "field 'recordScoreTime'", TextView.class);
    target.recordScoreNumber = Utils.findRequiredViewAsType(source, R.id.record_score_number, "field 'recordScoreNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MineActivityScoreAdapter.ViewHolder target = this.target;
    // A second unbind ends here, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordScoreTitle = null;
    target.recordScoreTime = null;
    target.recordScoreNumber = null;
  }
}
