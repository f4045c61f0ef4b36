/*
 * Looks up the nine views of a cart row in its inflated layout and stores them in the matching
 * fields of a MallCartAdapter.ViewHolder, then clears them again on unbind. The constructor does
 * every lookup at once, and unbind reverses them. The class implements ButterKnife's Unbinder, and
 * ButterKnife.bind in the holder's constructor is what builds this object.
 */
package com.sk.ygtx.mall.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MallCartAdapter.ViewHolder target;

  public MallCartAdapter$ViewHolder_ViewBinding(MallCartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife's
    // Utils throws IllegalStateException naming the quoted field if the id is absent or the view
    // has another type, so a layout missing any of these ids fails here rather than at first use.
    target.mallCartSelectTagBt = Utils.findRequiredViewAsType(source, R.id.mall_cart_select_tag_bt, "field 'mallCartSelectTagBt'", CheckBox.class);
    target.mallCartItemBookPhotoImageView = Utils.findRequiredViewAsType(source, R.id.mall_cart_item_book_photo_image_view, "field 'mallCartItemBookPhotoImageView'", ImageView.class);
    target.mallCartItemBookTitleTextView = Utils.findRequiredViewAsType(source, R.id.mall_cart_item_book_title_text_view, "field 'mallCartItemBookTitleTextView'", TextView.class);
    target.mallCartItemBookPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_cart_item_book_price_text_view, "field 'mallCartItemBookPriceTextView'", TextView.class);
    target.mallCartItemBookOrgPriceTextView = Utils.findRequiredViewAsType(source, R.id.mall_cart_item_book_org_price_text_view, "field 'mallCartItemBookOrgPriceTextView'", TextView.class);
    target.mallCartItemBookCutTextView = Utils.findRequiredViewAsType(source, R.id.mall_cart_item_book_cut_text_view, "field 'mallCartItemBookCutTextView'", TextView.class);
    target.mallCartItemBookNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_cart_item_book_number_text_view, "field 'mallCartItemBookNumberTextView'", TextView.class);
    target.mallCartItemBookAddTextView = Utils.findRequiredViewAsType(source, R.id.mall_cart_item_book_add_text_view, "field 'mallCartItemBookAddTextView'", TextView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MallCartAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes unbind one-shot: a second call finds null
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be collected even while the holder object
    // itself is still reachable.
    target.mallCartSelectTagBt = null;
    target.mallCartItemBookPhotoImageView = null;
    target.mallCartItemBookTitleTextView = null;
    target.mallCartItemBookPriceTextView = null;
    target.mallCartItemBookOrgPriceTextView = null;
    target.mallCartItemBookCutTextView = null;
    target.mallCartItemBookNumberTextView = null;
    target.mallCartItemBookAddTextView = null;
    target.del = null;
  }
}
