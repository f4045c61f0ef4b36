/*
 * Binds OpenMemberActivity's seven annotated views from the source view. Clicks on the back,
 * rights, buy and rule buttons go to target.onClick, each through a debouncing listener. Each
 * clickable view is also kept in its own field so that unbind can detach its listener. unbind
 * nulls the activity's fields, then clears those listeners, and it may run only once.
 */
package com.sk.ygtx.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class OpenMemberActivity_ViewBinding implements Unbinder {
  private OpenMemberActivity target;

  /**
   * backView, vipRightBtView, vipBtView and ruleBtView keep the clickable views reachable after
   * target is cleared.
   */
  private View backView;

  private View vipRightBtView;

  private View vipBtView;

  private View ruleBtView;

  public OpenMemberActivity_ViewBinding(final OpenMemberActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView and then castView, so the raw view can be both stored
    // and typed; plain fields use findRequiredViewAsType instead.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_member_vip_right_bt, "field 'openMemberVipRightBt' and method 'onClick'");
    target.openMemberVipRightBt = Utils.castView(view, R.id.open_member_vip_right_bt, "field 'openMemberVipRightBt'", TextView.class);
    vipRightBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.memberTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_type_recycler_view, "field 'memberTypeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.open_member_vip_bt, "field 'openMemberVipBt' and method 'onClick'");
    target.openMemberVipBt = Utils.castView(view, R.id.open_member_vip_bt, "field 'openMemberVipBt'", TextView.class);
    vipBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_vip_rule_bt, "field 'openVipRuleBt' and method 'onClick'");
    target.openVipRuleBt = Utils.castView(view, R.id.open_vip_rule_bt, "field 'openVipRuleBt'", TextView.class);
    ruleBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.isOpenVipLayout = Utils.findRequiredViewAsType(source, R.id.is_open_vip_layout, "field 'isOpenVipLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenMemberActivity target = this.target;
    // target is null after the first call, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.openMemberVipRightBt = null;
    target.memberTypeRecyclerView = null;
    target.openMemberVipBt = null;
    target.openVipRuleBt = null;
    target.isOpenVipLayout = null;

    // The listeners are removed through the stored views because the activity's fields were
    // already nulled above.
    backView.setOnClickListener(null);
    backView = null;
    vipRightBtView.setOnClickListener(null);
    vipRightBtView = null;
    vipBtView.setOnClickListener(null);
    vipBtView = null;
    ruleBtView.setOnClickListener(null);
    ruleBtView = null;
  }
}
