/*
 * Looks up each view of an exchange-record row by its resource id and stores it in the matching
 * field of an ExchangeRecordAdapter.ViewHolder, then sets those fields back to null on unbind. All
 * lookups happen in the constructor, so the holder's fields are ready when it returns. Unbind
 * works only once: it clears the stored target first, so a second call finds null and throws.
 */
package com.sk.ygtx.activity_score.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ExchangeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ExchangeRecordAdapter.ViewHolder target;

  public ExchangeRecordAdapter$ViewHolder_ViewBinding(ExchangeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is of another type. The quoted field
    // name goes into that error message.
    target.goodsPhotoImageView = Utils.findRequiredViewAsType(source, R.id.goods_photo_image_view, "field 'goodsPhotoImageView'", ImageView.class);
    target.goodsTitleTextView = Utils.findRequiredViewAsType(source, R.id.goods_title_text_view, "field 'goodsTitleTextView'", TextView.class);
    target.goodsScoreTextView = Utils.findRequiredViewAsType(source, R.id.goods_score_text_view, "field 'goodsScoreTextView'", TextView.class);
    target.goodsOrderNumberTextView = Utils.findRequiredViewAsType(source, R.id.goods_order_number_text_view, "field 'goodsOrderNumberTextView'", TextView.class);
    target.goodsOrderTimeTextView = Utils.findRequiredViewAsType(source, R.id.goods_order_time_text_view, "field 'goodsOrderTimeTextView'", TextView.class);
    target.goodsOrderStateTextView = Utils.findRequiredViewAsType(source, R.id.goods_order_state_text_view, "field 'goodsOrderStateTextView'", TextView.class);
    target.goodsOrderExpressTextView = Utils.findRequiredViewAsType(source, R.id.goods_order_express_text_view, "field 'goodsOrderExpressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the holder is cleared before its fields, so the guard above also catches a
    // later call.
    this.target = null;

    target.goodsPhotoImageView = null;
    target.goodsTitleTextView = null;
    target.goodsScoreTextView = null;
    target.goodsOrderNumberTextView = null;
    target.goodsOrderTimeTextView = null;
    target.goodsOrderStateTextView = null;
    target.goodsOrderExpressTextView = null;
  }
}
