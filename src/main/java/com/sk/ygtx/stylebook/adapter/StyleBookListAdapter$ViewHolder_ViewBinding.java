/*
 * Looks up the three row views of a StyleBookListAdapter.ViewHolder inside a given item view and
 * stores them in the holder's fields, then sets those fields back to null on unbind. The
 * constructor does the lookups, and unbind may then be called only once.
 */
package com.sk.ygtx.stylebook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class StyleBookListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private StyleBookListAdapter.ViewHolder viewHolder;

  public StyleBookListAdapter$ViewHolder_ViewBinding(StyleBookListAdapter.ViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted text names the field in that error.
    viewHolder.styleBookActivityCoverImageView = Utils.findRequiredViewAsType(source, R.id.style_book_activity_cover_image_view, "field 'styleBookActivityCoverImageView'", ImageView.class);
    viewHolder.styleBookActivityTitleTextView = Utils.findRequiredViewAsType(source, R.id.style_book_activity_title_text_view, "field 'styleBookActivityTitleTextView'", TextView.class);
    viewHolder.styleBookActivityDateTextView = Utils.findRequiredViewAsType(source, R.id.style_book_activity_date_text_view, "field 'styleBookActivityDateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    StyleBookListAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call hits the check above.
    this.viewHolder = null;

    viewHolder.styleBookActivityCoverImageView = null;
    viewHolder.styleBookActivityTitleTextView = null;
    viewHolder.styleBookActivityDateTextView = null;
  }
}
