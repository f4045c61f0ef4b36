/*
 * Looks up VideoExplainFragment's seven @BindView views in a root view and writes them into its
 * fields, and unbind sets them to null again. No listeners are installed, so unbind has only
 * fields to clear.
 */
package com.sk.ygtx.play;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class VideoExplainFragment_ViewBinding implements Unbinder {
  private VideoExplainFragment target;

  public VideoExplainFragment_ViewBinding(VideoExplainFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type throws at once, so construction fails on a layout
    // that lacks any of these views.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.hitsTv = Utils.findRequiredViewAsType(source, R.id.hitsTv, "field 'hitsTv'", TextView.class);
    target.bookTitleTv = Utils.findRequiredViewAsType(source, R.id.bookTitleTv, "field 'bookTitleTv'", TextView.class);
    target.mc = Utils.findRequiredViewAsType(source, R.id.mc, "field 'mc'", LinearLayout.class);
    target.wk = Utils.findRequiredViewAsType(source, R.id.wk, "field 'wk'", TextView.class);
    target.explainTv = Utils.findRequiredViewAsType(source, R.id.explainTv, "field 'explainTv'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoExplainFragment target = this.target;
    // A second unbind call fails here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.titleTv = null;
    target.hitsTv = null;
    target.bookTitleTv = null;
    target.mc = null;
    target.wk = null;
    target.explainTv = null;
  }
}
