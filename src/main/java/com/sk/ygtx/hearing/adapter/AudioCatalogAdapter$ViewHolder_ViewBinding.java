/*
 * Looks up the number and title TextViews in an audio catalog row and stores them on
 * AudioCatalogAdapter.ViewHolder; unbind sets both back to null so the holder drops the row's
 * views.
 */
package com.sk.ygtx.hearing.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AudioCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudioCatalogAdapter.ViewHolder target;

  public AudioCatalogAdapter$ViewHolder_ViewBinding(AudioCatalogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioCatalogAdapter.ViewHolder target = this.target;
    // Because target is cleared below, a second unbind finds null here and throws, so each binding
    // may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.title = null;
  }
}
