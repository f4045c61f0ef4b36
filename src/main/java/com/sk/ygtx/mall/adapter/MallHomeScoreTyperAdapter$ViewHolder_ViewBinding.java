/*
 * Finds the single text view of a type tab by resource id, stores it in the
 * MallHomeScoreTyperAdapter ViewHolder and nulls it on unbind. The lookup throws if the id is
 * absent or not a TextView. A second unbind throws because the holder reference is already
 * cleared.
 */
package com.sk.ygtx.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallHomeScoreTyperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallHomeScoreTyperAdapter.ViewHolder target;

  public MallHomeScoreTyperAdapter$ViewHolder_ViewBinding(MallHomeScoreTyperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.answerVideoBookAreaItemTextView = Utils.findRequiredViewAsType(source, R.id.answer_video_book_area_item_text_view, "field 'answerVideoBookAreaItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MallHomeScoreTyperAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerVideoBookAreaItemTextView = null;
  }
}
