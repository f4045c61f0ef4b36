package com.sk.ygtx.extend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.sk.ygtx.R;

public class ExtendMineActivity_ViewBinding implements Unbinder {
  private ExtendMineActivity target;

  private View backView;

  public ExtendMineActivity_ViewBinding(final ExtendMineActivity target, View source) {
    this.target = target;

    View view;
    view = b.b(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = b.a(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = b.c(source, R.id.title, "field 'title'", TextView.class);
    target.userPhotoView = b.c(source, R.id.user_photo_view, "field 'userPhotoView'", ImageView.class);
    target.nickNameTextView = b.c(source, R.id.nick_name_text_view, "field 'nickNameTextView'", TextView.class);
    target.userTimeTextView = b.c(source, R.id.user_time_text_view, "field 'userTimeTextView'", TextView.class);
    target.titleView = b.c(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.extendQrView = b.c(source, R.id.extend_qr_view, "field 'extendQrView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExtendMineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.userPhotoView = null;
    target.nickNameTextView = null;
    target.userTimeTextView = null;
    target.titleView = null;
    target.extendQrView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
