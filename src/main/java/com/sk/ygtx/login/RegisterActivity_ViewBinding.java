/*
 * Binds RegisterActivity's fields to the views of its layout. The constructor looks up fourteen
 * required views from source and attaches debounced click listeners to the back and register
 * views, both calling the activity's onClick. unbind, allowed once, nulls every field and removes
 * the two listeners.
 */
package com.sk.ygtx.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.AutoRadioGroup;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * Kept so unbind can remove the listener after the activity field is nulled.
   */
  private View viewScBack;

  private View viewRegister;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; castView then checks the view is an
    // ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.scBack, "field 'scBack' and method 'onClick'");
    target.scBack = Utils.castView(view, R.id.scBack, "field 'scBack'", ImageView.class);
    viewScBack = view;
    // Debounced so a burst of taps yields one call; onClick tells back from register by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sf1 = Utils.findRequiredViewAsType(source, R.id.sf1, "field 'sf1'", RadioButton.class);
    target.sf2 = Utils.findRequiredViewAsType(source, R.id.sf2, "field 'sf2'", RadioButton.class);
    target.sf = Utils.findRequiredViewAsType(source, R.id.sf, "field 'sf'", AutoRadioGroup.class);
    target.xd1 = Utils.findRequiredViewAsType(source, R.id.xd1, "field 'xd1'", RadioButton.class);
    target.xd2 = Utils.findRequiredViewAsType(source, R.id.xd2, "field 'xd2'", RadioButton.class);
    target.xd = Utils.findRequiredViewAsType(source, R.id.xd, "field 'xd'", AutoRadioGroup.class);
    target.xb1 = Utils.findRequiredViewAsType(source, R.id.xb1, "field 'xb1'", RadioButton.class);
    target.xb2 = Utils.findRequiredViewAsType(source, R.id.xb2, "field 'xb2'", RadioButton.class);
    target.xb = Utils.findRequiredViewAsType(source, R.id.xb, "field 'xb'", AutoRadioGroup.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.user, "field 'user'", EditText.class);
    target.pw = Utils.findRequiredViewAsType(source, R.id.pw, "field 'pw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // xd3 is the third button of the education group bound above.
    target.xd3 = Utils.findRequiredViewAsType(source, R.id.xd3, "field 'xd3'", RadioButton.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Calling unbind twice fails here rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scBack = null;
    target.sf1 = null;
    target.sf2 = null;
    target.sf = null;
    target.xd1 = null;
    target.xd2 = null;
    target.xd = null;
    target.xb1 = null;
    target.xb2 = null;
    target.xb = null;
    target.user = null;
    target.pw = null;
    target.register = null;
    target.xd3 = null;

    // Detaching listeners releases the anonymous classes that capture the activity.
    viewScBack.setOnClickListener(null);
    viewScBack = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
