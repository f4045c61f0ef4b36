/*
 * Binds the back arrow, title, TabLayout and ViewPager of WrongbookSelectTextBookActivity from the
 * inflated layout. It attaches a listener to the back arrow that forwards clicks to the activity's
 * onClick. unbind clears the four fields and that listener, and throws IllegalStateException when
 * called again.
 */
package com.sk.ygtx.wrongbook;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongbookSelectTextBookActivity_ViewBinding implements Unbinder {
  private WrongbookSelectTextBookActivity target;

  /**
   * Kept so unbind can detach the back arrow's listener after the activity's field has been
   * nulled.
   */
  private View backView;

  public WrongbookSelectTextBookActivity_ViewBinding(final WrongbookSelectTextBookActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind clears
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    // A view of another type under this id fails here with a message naming the field.
    target.wrongBookSelectTextbookSubjectTabLayout = Utils.findRequiredViewAsType(source, R.id.wrong_book_select_textbook_subject_tab_layout, "field 'wrongBookSelectTextbookSubjectTabLayout'", TabLayout.class);
    target.wrongBookSelectTextbookViewPager = Utils.findRequiredViewAsType(source, R.id.wrong_book_select_textbook_view_pager, "field 'wrongBookSelectTextbookViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WrongbookSelectTextBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.wrongBookSelectTextbookSubjectTabLayout = null;
    target.wrongBookSelectTextbookViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
