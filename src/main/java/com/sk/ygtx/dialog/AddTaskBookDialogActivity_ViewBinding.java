/*
 * Routes clicks on the cancel and determine buttons of AddTaskBookDialogActivity to its single
 * onClick, which tells them apart by view id. Both views are kept so that unbind can remove their
 * listeners and drop the references.
 */
package com.sk.ygtx.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AddTaskBookDialogActivity_ViewBinding implements Unbinder {
  private AddTaskBookDialogActivity target;

  private View cancelView;

  private View determineView;

  public AddTaskBookDialogActivity_ViewBinding(final AddTaskBookDialogActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine, "method 'onClick'");
    determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // No activity fields are cleared because the activity holds no bound view fields; a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    determineView.setOnClickListener(null);
    determineView = null;
  }
}
