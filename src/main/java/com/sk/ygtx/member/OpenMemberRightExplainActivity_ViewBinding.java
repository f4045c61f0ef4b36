/*
 * Binds the rights screen's back button, title and list into OpenMemberRightExplainActivity and
 * routes back clicks to target.onClick through a debouncing listener; unbind, allowed once, nulls
 * the three fields and removes the listener through the saved backView.
 */
package com.sk.ygtx.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class OpenMemberRightExplainActivity_ViewBinding implements Unbinder {
  private OpenMemberRightExplainActivity target;

  private View backView;

  public OpenMemberRightExplainActivity_ViewBinding(final OpenMemberRightExplainActivity target,
      View source) {
    this.target = target;

    View view;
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
    // Fails at once if the layout has no view with this id or if that view is not a RecyclerView.
    target.openMemberExplainRecyclerView = Utils.findRequiredViewAsType(source, R.id.open_member_explain_recycler_view, "field 'openMemberExplainRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OpenMemberRightExplainActivity target = this.target;
    // target is cleared on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.openMemberExplainRecyclerView = null;

    // Cleared through backView because target.back is already null here.
    backView.setOnClickListener(null);
    backView = null;
  }
}
