/*
 * Connects an EditTeacherActivity to its layout. The constructor finds each required view by id,
 * assigns it to the activity's field, and gives back and the five slot rows set1 to set5 a
 * debounced listener that calls the activity's onClick. The text views that show each slot's
 * subject and grade are bound without listeners. unbind clears every field and listener, and it
 * throws if called a second time.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class EditTeacherActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already released.
   */
  private EditTeacherActivity target;

  /**
   * The six clickable views are kept here as well as in the activity so that their listeners can
   * still be removed after unbind has cleared the activity fields.
   */
  private View viewBack;

  private View viewSet1;

  private View viewSet2;

  private View viewSet3;

  private View viewSet4;

  private View viewSet5;

  public EditTeacherActivity_ViewBinding(final EditTeacherActivity target, View source) {
    this.target = target;

    // Clickable views go through findRequiredView and then castView, so the same View object is
    // both stored and given a listener. findRequiredView throws when the id is missing from
    // source, and its message names the field and method.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debounced listener drops a second tap that arrives before the first has been handled, so
    // a double tap on a slot opens EditTeacherStageActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The subject and grade text views take no clicks, so they are looked up directly as the
    // expected type.
    target.set1XK = Utils.findRequiredViewAsType(source, R.id.set1XK, "field 'set1XK'", TextView.class);
    target.set1Nj = Utils.findRequiredViewAsType(source, R.id.set1Nj, "field 'set1Nj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set1, "field 'set1' and method 'onClick'");
    target.set1 = Utils.castView(view, R.id.set1, "field 'set1'", LinearLayout.class);
    viewSet1 = view;
    // All five rows share the activity's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.set2Xk = Utils.findRequiredViewAsType(source, R.id.set2Xk, "field 'set2Xk'", TextView.class);
    target.set2Nj = Utils.findRequiredViewAsType(source, R.id.set2Nj, "field 'set2Nj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set2, "field 'set2' and method 'onClick'");
    target.set2 = Utils.castView(view, R.id.set2, "field 'set2'", LinearLayout.class);
    viewSet2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.set3Xk = Utils.findRequiredViewAsType(source, R.id.set3Xk, "field 'set3Xk'", TextView.class);
    target.set3Nj = Utils.findRequiredViewAsType(source, R.id.set3Nj, "field 'set3Nj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set3, "field 'set3' and method 'onClick'");
    target.set3 = Utils.castView(view, R.id.set3, "field 'set3'", LinearLayout.class);
    viewSet3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.set4Xk = Utils.findRequiredViewAsType(source, R.id.set4Xk, "field 'set4Xk'", TextView.class);
    target.set4Nj = Utils.findRequiredViewAsType(source, R.id.set4Nj, "field 'set4Nj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set4, "field 'set4' and method 'onClick'");
    target.set4 = Utils.castView(view, R.id.set4, "field 'set4'", LinearLayout.class);
    viewSet4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.set5Xk = Utils.findRequiredViewAsType(source, R.id.set5Xk, "field 'set5Xk'", TextView.class);
    target.set5Nj = Utils.findRequiredViewAsType(source, R.id.set5Nj, "field 'set5Nj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set5, "field 'set5' and method 'onClick'");
    target.set5 = Utils.castView(view, R.id.set5, "field 'set5'", LinearLayout.class);
    viewSet5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call stops at the check above instead of
    // touching released views.
    this.target = null;

    target.back = null;
    target.title = null;
    target.set1XK = null;
    target.set1Nj = null;
    target.set1 = null;
    target.set2Xk = null;
    target.set2Nj = null;
    target.set2 = null;
    target.set3Xk = null;
    target.set3Nj = null;
    target.set3 = null;
    target.set4Xk = null;
    target.set4Nj = null;
    target.set4 = null;
    target.set5Xk = null;
    target.set5Nj = null;
    target.set5 = null;

    // Listener removal uses the saved views because the activity fields were nulled just above.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSet1.setOnClickListener(null);
    viewSet1 = null;
    viewSet2.setOnClickListener(null);
    viewSet2 = null;
    viewSet3.setOnClickListener(null);
    viewSet3 = null;
    viewSet4.setOnClickListener(null);
    viewSet4 = null;
    viewSet5.setOnClickListener(null);
    viewSet5 = null;
  }
}
