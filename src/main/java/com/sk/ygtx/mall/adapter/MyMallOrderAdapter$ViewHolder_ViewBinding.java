/*
 * Fills the four views of one order row into MyMallOrderAdapter.ViewHolder by resource id when the
 * holder is built. It fails if a view is missing or has the wrong type. unbind nulls those fields
 * and may run only once; there are no listeners to remove.
 */
package com.sk.ygtx.mall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

/**
 * Binds the views of one order row to MyMallOrderAdapter.ViewHolder.
 */
public class MyMallOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMallOrderAdapter.ViewHolder target;

  public MyMallOrderAdapter$ViewHolder_ViewBinding(MyMallOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup checks the view's class as well as its presence, so a layout that swaps a
    // TextView for another type fails here.
    target.myMallOrderNoTextView = Utils.findRequiredViewAsType(source, R.id.my_mall_order_no_text_view, "field 'myMallOrderNoTextView'", TextView.class);
    target.myMallOrderStatusTextView = Utils.findRequiredViewAsType(source, R.id.my_mall_order_status_text_view, "field 'myMallOrderStatusTextView'", TextView.class);
    target.myMallOrderTotalTextView = Utils.findRequiredViewAsType(source, R.id.my_mall_order_total_text_view, "field 'myMallOrderTotalTextView'", TextView.class);
    target.myMallOrderImageLayout = Utils.findRequiredViewAsType(source, R.id.my_mall_order_image_layout, "field 'myMallOrderImageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyMallOrderAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myMallOrderNoTextView = null;
    target.myMallOrderStatusTextView = null;
    target.myMallOrderTotalTextView = null;
    target.myMallOrderImageLayout = null;
  }
}
