/*
 * Binds the four views of one record row into the adapter's ViewHolder, and later releases them.
 * The constructor finds each view by id in the row and casts it to the declared type. unbind nulls
 * the same four fields and can succeed only once per binding.
 */
package com.sk.ygtx.extend.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExtendRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExtendRecordAdapter.ViewHolder target;

  @UiThread
  public ExtendRecordAdapter$ViewHolder_ViewBinding(ExtendRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails right away if the row layout lacks the id or the view has another type.
    // The quoted field name is used in that failure message.
    target.recordUserHeadImageView = Utils.findRequiredViewAsType(source, R.id.record_user_head_image_view, "field 'recordUserHeadImageView'", CircleImageView.class);
    target.recordIntegralTextView = Utils.findRequiredViewAsType(source, R.id.record_integral_text_view, "field 'recordIntegralTextView'", TextView.class);
    target.recordUserNameTextView = Utils.findRequiredViewAsType(source, R.id.record_user_name_text_view, "field 'recordUserNameTextView'", TextView.class);
    target.recordTimeTextView = Utils.findRequiredViewAsType(source, R.id.record_time_text_view, "field 'recordTimeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtendRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordUserHeadImageView = null;
    target.recordIntegralTextView = null;
    target.recordUserNameTextView = null;
    target.recordTimeTextView = null;
  }
}
