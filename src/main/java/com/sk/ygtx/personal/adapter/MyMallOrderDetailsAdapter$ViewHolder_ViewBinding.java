/*
 * Sets the four view fields of MyMallOrderDetailsAdapter.ViewHolder, one image view and three text
 * views, from a row view, and nulls them again when unbound. The binding keeps the holder in
 * target until unbind, which may be called only once.
 */
package com.sk.ygtx.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MyMallOrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyMallOrderDetailsAdapter.ViewHolder target;

  public MyMallOrderDetailsAdapter$ViewHolder_ViewBinding(MyMallOrderDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, naming the field in
    // the message.
    target.mallOrderItemBookPhotoImageView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_photo_image_view, "field 'mallOrderItemBookPhotoImageView'", ImageView.class);
    target.mallOrderItemBookTitleTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_title_text_view, "field 'mallOrderItemBookTitleTextView'", TextView.class);
    target.mallOrderItemBookPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_price_text_view, "field 'mallOrderItemBookPriceTextView'", TextView.class);
    target.mallOrderItemBookNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_number_text_view, "field 'mallOrderItemBookNumberTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMallOrderDetailsAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallOrderItemBookPhotoImageView = null;
    target.mallOrderItemBookTitleTextView = null;
    target.mallOrderItemBookPriceTextView = null;
    target.mallOrderItemBookNumberTextView = null;
  }
}
