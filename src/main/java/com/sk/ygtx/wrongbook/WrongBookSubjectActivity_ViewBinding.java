/*
 * Connects WrongBookSubjectActivity to its layout. The constructor looks up and casts seven views
 * into the activity's fields. It also keeps plain references to the back arrow and the pay view
 * and attaches listeners that forward clicks to the activity's onClick. unbind nulls the fields,
 * detaches both listeners and throws if called a second time.
 */
package com.sk.ygtx.wrongbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookSubjectActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity; its null state marks bindings already
   * cleared.
   */
  private WrongBookSubjectActivity target;

  private View backView;

  /**
   * Kept so unbind can remove the pay view's listener once the typed field on the activity is
   * gone.
   */
  private View wrongBookSubjectPayView;

  public WrongBookSubjectActivity_ViewBinding(final WrongBookSubjectActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids fail here with this description, so a layout change surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a tap that follows another one too closely, so a double tap on
    // pay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.wrongBookSubjectListThumbImageView = Utils.findRequiredViewAsType(source, R.id.wrong_book_subject_list_thumb_image_view, "field 'wrongBookSubjectListThumbImageView'", ImageView.class);
    target.wrongBookSubjectListTileTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_subject_list_tile_text_view, "field 'wrongBookSubjectListTileTextView'", TextView.class);
    target.wrongBookSubjectListPriceTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_subject_list_price_text_view, "field 'wrongBookSubjectListPriceTextView'", TextView.class);
    target.wrongBookSubjectTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_subject_total_price_text_view, "field 'wrongBookSubjectTotalPriceTextView'", TextView.class);
    // Two-step lookup keeps an untyped reference for unbind alongside the typed field.
    view = Utils.findRequiredView(source, R.id.wrong_book_subject_pay_text_view, "field 'wrongBookSubjectPayTextView' and method 'onClick'");
    target.wrongBookSubjectPayTextView = Utils.castView(view, R.id.wrong_book_subject_pay_text_view, "field 'wrongBookSubjectPayTextView'", TextView.class);
    wrongBookSubjectPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WrongBookSubjectActivity target = this.target;
    // A repeat call finds no target and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.wrongBookSubjectListThumbImageView = null;
    target.wrongBookSubjectListTileTextView = null;
    target.wrongBookSubjectListPriceTextView = null;
    target.wrongBookSubjectTotalPriceTextView = null;
    target.wrongBookSubjectPayTextView = null;

    // Listeners are detached so the views stop holding callbacks that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    wrongBookSubjectPayView.setOnClickListener(null);
    wrongBookSubjectPayView = null;
  }
}
