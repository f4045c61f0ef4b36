/*
 * Binds the agreement screen's back button, title and agreement text view into
 * OpenMemberAgreementActivity, sending back clicks to target.onClick through a debouncing
 * listener; unbind, allowed once, nulls those fields and detaches the listener via backView.
 */
package com.sk.ygtx.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class OpenMemberAgreementActivity_ViewBinding implements Unbinder {
  private OpenMemberAgreementActivity target;

  private View backView;

  public OpenMemberAgreementActivity_ViewBinding(final OpenMemberAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks R.id.back; the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.vipAgreeTextView = Utils.findRequiredViewAsType(source, R.id.vip_agree_text_view, "field 'vipAgreeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenMemberAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.vipAgreeTextView = null;

    // backView is used here because target.back was already nulled.
    backView.setOnClickListener(null);
    backView = null;
  }
}
