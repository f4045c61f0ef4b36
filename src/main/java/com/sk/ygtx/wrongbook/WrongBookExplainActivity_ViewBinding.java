/*
 * Connects WrongBookExplainActivity to its layout. The constructor finds each required view by id,
 * casts it and stores it in the activity's matching field. For the three clickable views it also
 * keeps its own reference and attaches a listener that forwards to the activity's onClick. unbind
 * undoes this by clearing the activity's fields and detaching those listeners, and it can succeed
 * only once per instance.
 */
package com.sk.ygtx.wrongbook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookExplainActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity; unbind sets it to null, and that null is what the
   * repeat-call check reads.
   */
  private WrongBookExplainActivity target;

  /**
   * The clickable views are kept here as plain View references, so unbind can still detach their
   * listeners after the activity's fields are cleared.
   */
  private View backView;

  private View wrongBookToAuthView;

  private View wrongBookToSubjectView;

  public WrongBookExplainActivity_ViewBinding(final WrongBookExplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is not in the layout. A
    // renamed or removed id therefore shows up at binding time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType looks up and casts in one step; a view of another type fails with a
    // message naming the field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wrong_book_to_auth_text_view, "field 'wrongBookToAuthTextView' and method 'onClick'");
    target.wrongBookToAuthTextView = Utils.castView(view, R.id.wrong_book_to_auth_text_view, "field 'wrongBookToAuthTextView'", TextView.class);
    wrongBookToAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wrong_book_to_subject_text_view, "field 'wrongBookToSubjectTextView' and method 'onClick'");
    target.wrongBookToSubjectTextView = Utils.castView(view, R.id.wrong_book_to_subject_text_view, "field 'wrongBookToSubjectTextView'", TextView.class);
    wrongBookToSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.wrongBookExplainOrdinaryUser = Utils.findRequiredViewAsType(source, R.id.wrong_book_explain_ordinary_user, "field 'wrongBookExplainOrdinaryUser'", LinearLayout.class);
    target.wrongBookExplainVipUser = Utils.findRequiredViewAsType(source, R.id.wrong_book_explain_vip_user, "field 'wrongBookExplainVipUser'", LinearLayout.class);
    target.wrongBookExplainPriceTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_explain_price_text_view, "field 'wrongBookExplainPriceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongBookExplainActivity target = this.target;
    // On a second call no target is left, so it throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.wrongBookToAuthTextView = null;
    target.wrongBookToSubjectTextView = null;
    target.wrongBookExplainOrdinaryUser = null;
    target.wrongBookExplainVipUser = null;
    target.wrongBookExplainPriceTextView = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // callbacks that point back at the activity.
    backView.setOnClickListener(null);
    backView = null;
    wrongBookToAuthView.setOnClickListener(null);
    wrongBookToAuthView = null;
    wrongBookToSubjectView.setOnClickListener(null);
    wrongBookToSubjectView = null;
  }
}
