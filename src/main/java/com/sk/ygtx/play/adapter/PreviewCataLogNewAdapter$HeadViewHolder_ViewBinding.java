/*
 * Binds the index and title TextViews of a PreviewCataLogNewAdapter header row onto its
 * HeadViewHolder, and clears both fields on unbind.
 */
package com.sk.ygtx.play.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PreviewCataLogNewAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private PreviewCataLogNewAdapter.HeadViewHolder target;

  public PreviewCataLogNewAdapter$HeadViewHolder_ViewBinding(PreviewCataLogNewAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // The index view holds the running number set by updateTitleIndexes. The adapter hides it for
    // headers below the top level.
    target.previewVideoCatalogTitleIndexTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_title_index_text_view, "field 'previewVideoCatalogTitleIndexTextView'", TextView.class);
    target.previewVideoCatalogTitleTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_title_text_view, "field 'previewVideoCatalogTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewCataLogNewAdapter.HeadViewHolder target = this.target;
    // A repeated unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewVideoCatalogTitleIndexTextView = null;
    target.previewVideoCatalogTitleTextView = null;
  }
}
