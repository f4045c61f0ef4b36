/*
 * Binds the six child views of a PreviewCataLogNewAdapter body row onto its BodyViewHolder by
 * resource id, and nulls them on unbind. The constructor must finish before the adapter touches
 * any of these fields.
 */
package com.sk.ygtx.play.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PreviewCataLogNewAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private PreviewCataLogNewAdapter.BodyViewHolder target;

  public PreviewCataLogNewAdapter$BodyViewHolder_ViewBinding(PreviewCataLogNewAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // Unlike the PreviewCataLogAdapter holder binding, the play and audition views are required to
    // be ImageViews here. The row layout must use that widget type, or this lookup throws.
    target.previewVideoCatalogPlayTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_play_text_view, "field 'previewVideoCatalogPlayTextView'", ImageView.class);
    target.previewVideoCatalogAuditionTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_audition_text_view, "field 'previewVideoCatalogAuditionTextView'", ImageView.class);
    target.previewVideoCatalogVideoLockView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_video_lock_view, "field 'previewVideoCatalogVideoLockView'", ImageView.class);
    target.previewVideoCatalogTitleTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_title_text_view, "field 'previewVideoCatalogTitleTextView'", TextView.class);
    target.previewVideoCatalogDividerView = Utils.findRequiredView(source, R.id.preview_video_catalog_divider_view, "field 'previewVideoCatalogDividerView'");
    // The audition-play view appears only in this binding. The adapter shows it on the row whose
    // content id matches the current one.
    target.previewVideoCatalogAuditionPlayTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_audition_play_text_view, "field 'previewVideoCatalogAuditionPlayTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PreviewCataLogNewAdapter.BodyViewHolder target = this.target;
    // Clearing is one-shot: target is nulled first, so a repeated call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewVideoCatalogPlayTextView = null;
    target.previewVideoCatalogAuditionTextView = null;
    target.previewVideoCatalogVideoLockView = null;
    target.previewVideoCatalogTitleTextView = null;
    target.previewVideoCatalogDividerView = null;
    target.previewVideoCatalogAuditionPlayTextView = null;
  }
}
