/*
 * Binds the start, stop, title and divider views of a VideoCatalogAdapter row onto its ViewHolder
 * by resource id, and nulls them on unbind. The adapter creates one of these per inflated row,
 * through ButterKnife.bind in the holder constructor.
 */
package com.sk.ygtx.play.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class VideoCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoCatalogAdapter.ViewHolder target;

  public VideoCatalogAdapter$ViewHolder_ViewBinding(VideoCatalogAdapter.ViewHolder target, View source) {
    this.target = target;

    // The start view must be a TextView and the stop view an ImageView. A layout using other
    // widget types for these ids throws during the lookup.
    target.playVideoCatalogStartView = Utils.findRequiredViewAsType(source, R.id.play_video_catalog_start_view, "field 'playVideoCatalogStartView'", TextView.class);
    target.playVideoCatalogStopView = Utils.findRequiredViewAsType(source, R.id.play_video_catalog_stop_view, "field 'playVideoCatalogStopView'", ImageView.class);
    target.playVideoCatalogTitleTextView = Utils.findRequiredViewAsType(source, R.id.play_video_catalog_title_text_view, "field 'playVideoCatalogTitleTextView'", TextView.class);
    // The divider is accepted as any View type.
    target.playVideoCatalogDividerView = Utils.findRequiredView(source, R.id.play_video_catalog_divider_view, "field 'playVideoCatalogDividerView'");
  }

  @Override
  public void unbind() {
    VideoCatalogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.playVideoCatalogStartView = null;
    target.playVideoCatalogStopView = null;
    target.playVideoCatalogTitleTextView = null;
    target.playVideoCatalogDividerView = null;
  }
}
