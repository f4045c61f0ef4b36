/*
 * Connects ExtendMineActivity's annotated fields to views found under a given root view, and
 * routes clicks on the back view to the activity's onClick. The constructor needs the layout to be
 * inflated already, since each lookup is required and throws if the id is missing or the view has
 * another type. unbind clears every field and the click listener, and it may run only once.
 */
package com.sk.ygtx.extend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ExtendMineActivity_ViewBinding implements Unbinder {
  private ExtendMineActivity target;

  /**
   * Kept so that unbind can still detach the click listener after target.back has been set to
   * null.
   */
  private View backView;

  public ExtendMineActivity_ViewBinding(final ExtendMineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap does not
    // call onClick, and therefore finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.userPhotoView = Utils.findRequiredViewAsType(source, R.id.user_photo_view, "field 'userPhotoView'", ImageView.class);
    target.nickNameTextView = Utils.findRequiredViewAsType(source, R.id.nick_name_text_view, "field 'nickNameTextView'", TextView.class);
    target.userTimeTextView = Utils.findRequiredViewAsType(source, R.id.user_time_text_view, "field 'userTimeTextView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.extendQrView = Utils.findRequiredViewAsType(source, R.id.extend_qr_view, "field 'extendQrView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExtendMineActivity target = this.target;
    // The first call sets target to null, so any later call fails here rather than clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.userPhotoView = null;
    target.nickNameTextView = null;
    target.userTimeTextView = null;
    target.titleView = null;
    target.extendQrView = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
