/*
 * Finds the single text view of a book-type row by id and stores it in
 * MallHomeBooksTyperAdapter.ViewHolder, clearing it again on unbind. A missing or wrongly typed
 * view makes the constructor throw, and a second unbind throws IllegalStateException.
 */
package com.sk.ygtx.mall.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MallHomeBooksTyperAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallHomeBooksTyperAdapter.ViewHolder target;

  public MallHomeBooksTyperAdapter$ViewHolder_ViewBinding(MallHomeBooksTyperAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.answerVideoBookAreaItemTextView = Utils.findRequiredViewAsType(source, R.id.answer_video_book_area_item_text_view, "field 'answerVideoBookAreaItemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MallHomeBooksTyperAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.answerVideoBookAreaItemTextView = null;
  }
}
