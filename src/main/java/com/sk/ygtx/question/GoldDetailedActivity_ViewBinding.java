package com.sk.ygtx.question;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.sk.ygtx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoldDetailedActivity_ViewBinding implements Unbinder {
  private GoldDetailedActivity target;

  private View backClickView;

  private View czClickView;

  public GoldDetailedActivity_ViewBinding(final GoldDetailedActivity target, View source) {
    this.target = target;

    View view;
    view = b.b(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = b.a(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    target.setTx = b.c(source, R.id.setTx, "field 'setTx'", CircleImageView.class);
    target.money = b.c(source, R.id.money, "field 'money'", TextView.class);
    target.listView = b.c(source, R.id.listView, "field 'listView'", ListView.class);
    view = b.b(source, R.id.cz, "field 'cz' and method 'onClick'");
    target.cz = b.a(view, R.id.cz, "field 'cz'", TextView.class);
    czClickView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View clicked) {
        target.onClick(clicked);
      }
    });
    target.em = b.c(source, R.id.em, "field 'em'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.setTx = null;
    target.money = null;
    target.listView = null;
    target.cz = null;
    target.em = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    czClickView.setOnClickListener(null);
    czClickView = null;
  }
}
