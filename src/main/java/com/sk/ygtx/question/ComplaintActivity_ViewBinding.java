/*
 * Connects a ComplaintActivity to its inflated layout. The constructor looks up each required view
 * by id, stores it in the matching activity field, and forwards clicks on back to the activity's
 * onClick; unbind reverses all of this. A missing view, or one of the wrong type, makes the lookup
 * throw, and the quoted text names the field involved. unbind works only once: a second call
 * throws IllegalStateException because target has already been cleared.
 */
package com.sk.ygtx.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  /**
   * Kept so that unbind can detach the listener from the view after the activity's fields have
   * been nulled.
   */
  private View backClickView;

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener filters rapid repeated clicks before passing the clicked view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.startReason = Utils.findRequiredViewAsType(source, R.id.startReason, "field 'startReason'", TextView.class);
    target.startContent = Utils.findRequiredViewAsType(source, R.id.startContent, "field 'startContent'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.endContent = Utils.findRequiredViewAsType(source, R.id.endContent, "field 'endContent'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ComplaintActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.startTime = null;
    target.startReason = null;
    target.startContent = null;
    target.endTime = null;
    target.endContent = null;
    target.end = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
