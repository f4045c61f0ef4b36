/*
 * Finds the single TextView of a volume list row holder by id, throwing if it is missing, and
 * releases it on unbind. A repeated unbind throws IllegalStateException.
 */
package com.sk.ygtx.papers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PapersVolumeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PapersVolumeListAdapter.ViewHolder target;

  public PapersVolumeListAdapter$ViewHolder_ViewBinding(PapersVolumeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PapersVolumeListAdapter.ViewHolder target = this.target;
    // Null means unbind has already run for this holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
