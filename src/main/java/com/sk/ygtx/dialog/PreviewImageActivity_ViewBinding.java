/*
 * Binds PreviewImageActivity's single image view and forwards its clicks, debounced, to the
 * activity's onCLick method. unbind removes that listener and nulls the field.
 */
package com.sk.ygtx.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  private View imageClickView;

  public PreviewImageActivity_ViewBinding(final PreviewImageActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and used for both the field and the listener. If the id is missing,
    // the error names both the field and the method.
    view = Utils.findRequiredView(source, R.id.image_view, "field 'imageView' and method 'onCLick'");
    target.imageView = Utils.castView(view, R.id.image_view, "field 'imageView'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewImageActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Clearing the listener drops the reference to the activity that it captured.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
  }
}
