package com.sk.ygtx.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.sk.ygtx.R;

public class RegisterPNActivity_ViewBinding implements Unbinder {
  private RegisterPNActivity target;

  private View backView;

  private View submitView;

  private View sendMessageView;

  public RegisterPNActivity_ViewBinding(final RegisterPNActivity target, View source) {
    this.target = target;

    View view;
    view = b.b(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = b.a(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.title = b.c(source, R.id.title, "field 'title'", TextView.class);
    target.editPhone = b.c(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.message = b.c(source, R.id.message, "field 'message'", EditText.class);
    view = b.b(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = b.a(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = b.b(source, R.id.sendMessage, "field 'sendMessage' and method 'onClick'");
    target.sendMessage = b.a(view, R.id.sendMessage, "field 'sendMessage'", TextView.class);
    sendMessageView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterPNActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.editPhone = null;
    target.message = null;
    target.submit = null;
    target.sendMessage = null;

    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
  }
}
