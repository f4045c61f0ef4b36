/*
 * Connects each view field of a VideoEvaluateAdapter.ViewHolder to its view in an inflated row
 * layout, and later releases them. The constructor resolves all nine fields by id in one pass.
 * unbind nulls those fields and also its own target reference, so it can succeed only once per
 * binding; a second call throws.
 */
package com.sk.ygtx.play.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  private VideoEvaluateAdapter.ViewHolder target;

  public VideoEvaluateAdapter$ViewHolder_ViewBinding(VideoEvaluateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view cannot be cast
    // to the given type, so a layout missing any of these views fails here at bind time rather
    // than later in getView.
    target.tx = Utils.findRequiredViewAsType(source, R.id.tx, "field 'tx'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.st1 = Utils.findRequiredViewAsType(source, R.id.st1, "field 'st1'", ImageView.class);
    target.st2 = Utils.findRequiredViewAsType(source, R.id.st2, "field 'st2'", ImageView.class);
    target.st3 = Utils.findRequiredViewAsType(source, R.id.st3, "field 'st3'", ImageView.class);
    target.st4 = Utils.findRequiredViewAsType(source, R.id.st4, "field 'st4'", ImageView.class);
    target.st5 = Utils.findRequiredViewAsType(source, R.id.st5, "field 'st5'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoEvaluateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx = null;
    target.name = null;
    target.time = null;
    target.st1 = null;
    target.st2 = null;
    target.st3 = null;
    target.st4 = null;
    target.st5 = null;
    target.content = null;
  }
}
