/*
 * Binds the four child views of a points-goods row into the MallHomeScoreAdapter ViewHolder by
 * resource id and nulls them again on unbind. These are the photo, title, point cost and exchanged
 * count. A missing id or a view of the wrong class makes the constructor throw. A second unbind
 * throws because the stored holder is already null.
 */
package com.sk.ygtx.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallHomeScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallHomeScoreAdapter.ViewHolder target;

  public MallHomeScoreAdapter$ViewHolder_ViewBinding(MallHomeScoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mallHomeScorePhotoImageView = Utils.findRequiredViewAsType(source, R.id.mall_home_score_photo_image_view, "field 'mallHomeScorePhotoImageView'", ImageView.class);
    target.mallHomeScoreTitleTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_score_title_text_view, "field 'mallHomeScoreTitleTextView'", TextView.class);
    target.mallHomeScoreNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_score_number_text_view, "field 'mallHomeScoreNumberTextView'", TextView.class);
    target.mallHomeScoreSurplusNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_score_surplus_number_text_view, "field 'mallHomeScoreSurplusNumberTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing the fields makes every later unbind call stop at the
    // check below instead of clearing again.
    MallHomeScoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallHomeScorePhotoImageView = null;
    target.mallHomeScoreTitleTextView = null;
    target.mallHomeScoreNumberTextView = null;
    target.mallHomeScoreSurplusNumberTextView = null;
  }
}
