/*
 * Connects WrongBookListActivity to its layout. The constructor looks up and casts each required
 * view into the activity's fields. For the back arrow and the add view it also keeps a plain View
 * reference and attaches a listener that calls the activity's onClick. unbind clears every field,
 * detaches those two listeners and refuses a second call.
 */
package com.sk.ygtx.wrongbook;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WrongBookListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; its null state is how a repeat call is detected.
   */
  private WrongBookListActivity target;

  private View backView;

  /**
   * Kept so unbind can remove the add view's listener after the activity's own field has been set
   * to null.
   */
  private View activityWrongBookAddView;

  public WrongBookListActivity_ViewBinding(final WrongBookListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails with this description if the id is missing, so a layout change breaks at
    // bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Repeated taps that arrive together are dropped by the debouncing listener before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.activityWrongBookSubjectTextView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_subject_text_view, "field 'activityWrongBookSubjectTextView'", TextView.class);
    target.activityWrongBookTimeTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_time_type_text_view, "field 'activityWrongBookTimeTypeTextView'", TextView.class);
    target.activityWrongBookVersionTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_version_type_text_view, "field 'activityWrongBookVersionTypeTextView'", TextView.class);
    // Looks up and casts in one step; a view of another type under this id fails with a message
    // naming the field.
    target.activityWrongBookListView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_list_view, "field 'activityWrongBookListView'", RecyclerView.class);
    target.activityWrongBookListRefresh = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_list_refresh, "field 'activityWrongBookListRefresh'", SwipeRefreshLayout.class);
    target.activityWrongBookListEmView = Utils.findRequiredViewAsType(source, R.id.activity_wrong_book_list_em_view, "field 'activityWrongBookListEmView'", TextView.class);
    // The add view is looked up in two steps rather than with findRequiredViewAsType, because its
    // untyped reference is also kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_wrong_book_add_text_view, "field 'activityWrongBookAddTextView' and method 'onClick'");
    target.activityWrongBookAddTextView = Utils.castView(view, R.id.activity_wrong_book_add_text_view, "field 'activityWrongBookAddTextView'", TextView.class);
    activityWrongBookAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WrongBookListActivity target = this.target;
    // Throws on a second call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.activityWrongBookSubjectTextView = null;
    target.activityWrongBookTimeTypeTextView = null;
    target.activityWrongBookVersionTypeTextView = null;
    target.activityWrongBookListView = null;
    target.activityWrongBookListRefresh = null;
    target.activityWrongBookListEmView = null;
    target.activityWrongBookAddTextView = null;

    // Detaching first means the views stop holding listeners that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    activityWrongBookAddView.setOnClickListener(null);
    activityWrongBookAddView = null;
  }
}
