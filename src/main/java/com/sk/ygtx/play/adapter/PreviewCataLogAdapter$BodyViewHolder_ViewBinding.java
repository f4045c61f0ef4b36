/*
 * Binds the five child views of a PreviewCataLogAdapter body row onto the fields of its
 * BodyViewHolder by resource id, and clears those fields again on unbind. The constructor does all
 * lookups at once, so the holder's fields are usable as soon as it returns.
 */
package com.sk.ygtx.play.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PreviewCataLogAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private PreviewCataLogAdapter.BodyViewHolder target;

  public PreviewCataLogAdapter$BodyViewHolder_ViewBinding(PreviewCataLogAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the row layout
    // or the view is not a TextView. A layout change that drops or retypes an id therefore fails
    // here, at holder creation.
    target.previewVideoCatalogPlayTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_play_text_view, "field 'previewVideoCatalogPlayTextView'", TextView.class);
    target.previewVideoCatalogAuditionTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_audition_text_view, "field 'previewVideoCatalogAuditionTextView'", TextView.class);
    target.previewVideoCatalogVideoLockView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_video_lock_view, "field 'previewVideoCatalogVideoLockView'", ImageView.class);
    target.previewVideoCatalogTitleTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_title_text_view, "field 'previewVideoCatalogTitleTextView'", TextView.class);
    // The divider is looked up as a plain View, so any widget type is accepted for it.
    target.previewVideoCatalogDividerView = Utils.findRequiredView(source, R.id.preview_video_catalog_divider_view, "field 'previewVideoCatalogDividerView'");
  }

  @Override
  public void unbind() {
    PreviewCataLogAdapter.BodyViewHolder target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewVideoCatalogPlayTextView = null;
    target.previewVideoCatalogAuditionTextView = null;
    target.previewVideoCatalogVideoLockView = null;
    target.previewVideoCatalogTitleTextView = null;
    target.previewVideoCatalogDividerView = null;
  }
}
