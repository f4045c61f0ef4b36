/*
 * Wires MineActivityScoreActivity's fields and click handler to views found in a source view, and
 * releases them in unbind. The constructor resolves each required id to its field type. It gives
 * back, score_explain_bt and score_consume_bt a debounced listener that forwards to the activity's
 * onClick. Those three views are also kept in fields so unbind can remove their listeners. unbind
 * clears target first, so a second call throws; it then nulls every bound field and detaches the
 * three listeners.
 */
package com.sk.ygtx.activity_score;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineActivityScoreActivity_ViewBinding implements Unbinder {
  private MineActivityScoreActivity target;

  /**
   * These three stored views exist only so unbind can clear their listeners after the target's
   * fields have been nulled.
   */
  private View backView;

  private View scoreExplainBtView;

  private View scoreConsumeBtView;

  public MineActivityScoreActivity_ViewBinding(final MineActivityScoreActivity target,
      View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast to the field type, stored
    // here, and then given its listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.setTx = Utils.findRequiredViewAsType(source, R.id.setTx, "field 'setTx'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.loginName = Utils.findRequiredViewAsType(source, R.id.loginName, "field 'loginName'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.mineVideoNumberTv = Utils.findRequiredViewAsType(source, R.id.mine_video_number_tv, "field 'mineVideoNumberTv'", TextView.class);
    target.mineCourseNumberTv = Utils.findRequiredViewAsType(source, R.id.mine_course_number_tv, "field 'mineCourseNumberTv'", TextView.class);
    target.mineReportNumberTv = Utils.findRequiredViewAsType(source, R.id.mine_report_number_tv, "field 'mineReportNumberTv'", TextView.class);
    target.mineMoneyTv = Utils.findRequiredViewAsType(source, R.id.mine_money_tv, "field 'mineMoneyTv'", TextView.class);
    target.mineScoreTextView = Utils.findRequiredViewAsType(source, R.id.mine_score_text_view, "field 'mineScoreTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.score_explain_bt, "field 'scoreExplainBt' and method 'onClick'");
    target.scoreExplainBt = Utils.castView(view, R.id.score_explain_bt, "field 'scoreExplainBt'", TextView.class);
    scoreExplainBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_consume_bt, "field 'scoreConsumeBt' and method 'onClick'");
    target.scoreConsumeBt = Utils.castView(view, R.id.score_consume_bt, "field 'scoreConsumeBt'", TextView.class);
    scoreConsumeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view must really be a FillRecyclerView. Otherwise the lookup fails with the quoted field
    // name.
    target.scoreRecordRecyclerView = Utils.findRequiredViewAsType(source, R.id._score_record_recycler_view, "field 'scoreRecordRecyclerView'", FillRecyclerView.class);
  }

  @Override
  public void unbind() {
    MineActivityScoreActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.setTx = null;
    target.name = null;
    target.loginName = null;
    target.explain = null;
    target.mineVideoNumberTv = null;
    target.mineCourseNumberTv = null;
    target.mineReportNumberTv = null;
    target.mineMoneyTv = null;
    target.mineScoreTextView = null;
    target.scoreExplainBt = null;
    target.scoreConsumeBt = null;
    target.scoreRecordRecyclerView = null;

    // The stored view references remain usable here even though the matching target fields were
    // already nulled above.
    backView.setOnClickListener(null);
    backView = null;
    scoreExplainBtView.setOnClickListener(null);
    scoreExplainBtView = null;
    scoreConsumeBtView.setOnClickListener(null);
    scoreConsumeBtView = null;
  }
}
