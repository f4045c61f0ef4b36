/*
 * Wires the three button views of AddImageLibOrWriteActivity into its fields and routes their
 * clicks to its onClick; unbind undoes this. The constructor must run after the activity's layout
 * is set, because each lookup is required. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.sk.ygtx.taskbook_answer.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AddImageLibOrWriteActivity_ViewBinding implements Unbinder {
  private AddImageLibOrWriteActivity target;

  /**
   * The views are kept apart from the target's fields so that unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View viewPhotoBt;
  private View viewWriteBt;
  private View viewCancelBt;

  public AddImageLibOrWriteActivity_ViewBinding(final AddImageLibOrWriteActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent from source, and
    // castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.photo_bt, "field 'photoBt' and method 'onClick'");
    target.photoBt = Utils.castView(view, R.id.photo_bt, "field 'photoBt'", TextView.class);
    viewPhotoBt = view;
    // The debouncing listener drops further clicks on any such listener until the main thread runs
    // the re-enable posted by the first, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.write_bt, "field 'writeBt' and method 'onClick'");
    target.writeBt = Utils.castView(view, R.id.write_bt, "field 'writeBt'", TextView.class);
    viewWriteBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_bt, "field 'cancelBt' and method 'onClick'");
    target.cancelBt = Utils.castView(view, R.id.cancel_bt, "field 'cancelBt'", TextView.class);
    viewCancelBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    AddImageLibOrWriteActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoBt = null;
    target.writeBt = null;
    target.cancelBt = null;

    viewPhotoBt.setOnClickListener(null);
    viewPhotoBt = null;
    viewWriteBt.setOnClickListener(null);
    viewWriteBt = null;
    viewCancelBt.setOnClickListener(null);
    viewCancelBt = null;
  }
}
