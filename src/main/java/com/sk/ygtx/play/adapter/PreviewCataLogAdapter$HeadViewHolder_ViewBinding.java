/*
 * Binds the single title TextView of a PreviewCataLogAdapter header row onto its HeadViewHolder,
 * and clears it on unbind.
 */
package com.sk.ygtx.play.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PreviewCataLogAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private PreviewCataLogAdapter.HeadViewHolder target;

  public PreviewCataLogAdapter$HeadViewHolder_ViewBinding(PreviewCataLogAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.previewVideoCatalogTitleTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_title_text_view, "field 'previewVideoCatalogTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewCataLogAdapter.HeadViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewVideoCatalogTitleTextView = null;
  }
}
