/*
 * Assigns AudioExplainFragment's four text views from an inflated layout and nulls them on unbind.
 */
package com.sk.ygtx.hearing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AudioExplainFragment_ViewBinding implements Unbinder {
  private AudioExplainFragment target;

  public AudioExplainFragment_ViewBinding(AudioExplainFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is absent or is not a TextView, so a layout
    // mismatch fails fast instead of causing later null errors.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.audioNumTv = Utils.findRequiredViewAsType(source, R.id.audioNumTv, "field 'audioNumTv'", TextView.class);
    target.hitsTv = Utils.findRequiredViewAsType(source, R.id.hitsTv, "field 'hitsTv'", TextView.class);
    target.bookTitleTv = Utils.findRequiredViewAsType(source, R.id.bookTitleTv, "field 'bookTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioExplainFragment target = this.target;
    // A second unbind throws; the target is cleared before its fields so the object cannot be
    // reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.audioNumTv = null;
    target.hitsTv = null;
    target.bookTitleTv = null;
  }
}
