package com.sk.ygtx.hearing.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HearingContentListRecycAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private HearingContentListRecycAdapter.BodyViewHolder target;

  public HearingContentListRecycAdapter$BodyViewHolder_ViewBinding(
      HearingContentListRecycAdapter.BodyViewHolder target, View source) {
    this.target = target;

    target.function = Utils.findRequiredViewAsType(source, R.id.function, "field 'function'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The divider is looked up without a cast because the holder keeps it as a plain View. The
    // adapter only changes its visibility.
    target.previewVideoCatalogDividerView = Utils.findRequiredView(source, R.id.preview_video_catalog_divider_view, "field 'previewVideoCatalogDividerView'");
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HearingContentListRecycAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.function = null;
    target.title = null;
    target.previewVideoCatalogDividerView = null;
    target.item = null;
  }
}
