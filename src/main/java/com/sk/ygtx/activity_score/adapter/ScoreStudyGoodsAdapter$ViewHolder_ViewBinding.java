/*
 * Looks up the picture, title, points and exchanged-count views of a study-goods row by resource
 * id and assigns them to ScoreStudyGoodsAdapter.ViewHolder, then nulls them again on unbind. All
 * four lookups happen in the constructor, so the holder's fields are ready when it returns. Unbind
 * runs once; a repeat call throws because the target reference is already cleared.
 */
package com.sk.ygtx.activity_score.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ScoreStudyGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScoreStudyGoodsAdapter.ViewHolder target;

  public ScoreStudyGoodsAdapter$ViewHolder_ViewBinding(ScoreStudyGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view found there is not an ImageView.
    target.studyGoodsPhotoImageView = Utils.findRequiredViewAsType(source, R.id.study_goods_photo_image_view, "field 'studyGoodsPhotoImageView'", ImageView.class);
    target.studyGoodsTitleTextView = Utils.findRequiredViewAsType(source, R.id.study_goods_title_text_view, "field 'studyGoodsTitleTextView'", TextView.class);
    target.studyGoodsScoreNumberTextView = Utils.findRequiredViewAsType(source, R.id.study_goods_score_number_text_view, "field 'studyGoodsScoreNumberTextView'", TextView.class);
    target.studyGoodsSurplusNumberTextView = Utils.findRequiredViewAsType(source, R.id.study_goods_surplus_number_text_view, "field 'studyGoodsSurplusNumberTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreStudyGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studyGoodsPhotoImageView = null;
    target.studyGoodsTitleTextView = null;
    target.studyGoodsScoreNumberTextView = null;
    target.studyGoodsSurplusNumberTextView = null;
  }
}
