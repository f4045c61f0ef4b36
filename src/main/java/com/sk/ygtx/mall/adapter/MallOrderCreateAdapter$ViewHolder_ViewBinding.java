/*
 * Looks up the seven child views of an order line by resource id and stores them in
 * MallOrderCreateAdapter's ViewHolder fields. These are the photo, title, price, original price,
 * cut, number and add views. unbind clears the same seven fields. The binding keeps one holder
 * reference, so unbind can run only once. A second call finds it null and throws
 * IllegalStateException.
 */
package com.sk.ygtx.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallOrderCreateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallOrderCreateAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call throws if source has no view with that id or the view is not
   * of the given class, and it names the field in the message. A layout change that drops or
   * retypes one of these ids therefore fails here, when the row is created.
   */
  public MallOrderCreateAdapter$ViewHolder_ViewBinding(MallOrderCreateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mallOrderItemBookPhotoImageView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_photo_image_view, "field 'mallOrderItemBookPhotoImageView'", ImageView.class);
    target.mallOrderItemBookTitleTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_title_text_view, "field 'mallOrderItemBookTitleTextView'", TextView.class);
    target.mallOrderItemBookPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_price_text_view, "field 'mallOrderItemBookPriceTextView'", TextView.class);
    target.mallOrderItemBookOrgPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_org_price_text_view, "field 'mallOrderItemBookOrgPriceTextView'", TextView.class);
    target.mallOrderItemBookCutTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_cut_text_view, "field 'mallOrderItemBookCutTextView'", TextView.class);
    target.mallOrderItemBookNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_number_text_view, "field 'mallOrderItemBookNumberTextView'", TextView.class);
    target.mallOrderItemBookAddTextView = Utils.findRequiredViewAsType(source, R.id.mall_order_item_book_add_text_view, "field 'mallOrderItemBookAddTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is nulled before the views are cleared, so the check below catches any
    // repeated call.
    MallOrderCreateAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallOrderItemBookPhotoImageView = null;
    target.mallOrderItemBookTitleTextView = null;
    target.mallOrderItemBookPriceTextView = null;
    target.mallOrderItemBookOrgPriceTextView = null;
    target.mallOrderItemBookCutTextView = null;
    target.mallOrderItemBookNumberTextView = null;
    target.mallOrderItemBookAddTextView = null;
  }
}
