package com.sk.ygtx.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.sk.ygtx.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  private View viewBack;

  private View viewSubmit;

  private View viewSendMessage;

  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = b.b(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = b.a(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.title = b.c(source, R.id.title, "field 'title'", TextView.class);
    target.navigation = b.c(source, R.id.navigation, "field 'navigation'", TextView.class);
    target.top = b.c(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.editPhone = b.c(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    view = b.b(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = b.a(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
    target.message = b.c(source, R.id.message, "field 'message'", EditText.class);
    view = b.b(source, R.id.sendMessage, "field 'sendMessage' and method 'onClick'");
    target.sendMessage = b.a(view, R.id.sendMessage, "field 'sendMessage'", TextView.class);
    viewSendMessage = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void a() {
    EditPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.navigation = null;
    target.top = null;
    target.editPhone = null;
    target.submit = null;
    target.message = null;
    target.sendMessage = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSendMessage.setOnClickListener(null);
    viewSendMessage = null;
  }
}
