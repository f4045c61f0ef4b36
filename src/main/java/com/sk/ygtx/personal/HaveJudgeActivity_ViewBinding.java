/*
 * Stores HaveJudgeActivity's title and list views from the inflated layout and sends debounced
 * back-button clicks to its onClick. unbind undoes both once.
 */
package com.sk.ygtx.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HaveJudgeActivity_ViewBinding implements Unbinder {
  private HaveJudgeActivity target;

  private View backView;

  public HaveJudgeActivity_ViewBinding(final HaveJudgeActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.haveJudgeReycyclerView = Utils.findRequiredViewAsType(source, R.id.have_judge_reycycler_view, "field 'haveJudgeReycyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HaveJudgeActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.haveJudgeReycyclerView = null;

    // Removing the listener releases the activity that the anonymous listener captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
