/*
 * Connects EBookListTwoActivity to its layout through ButterKnife. The constructor looks up the
 * required recycler view, back image and title by id, casts each one and assigns it to the
 * activity. It also makes back clicks reach the activity's onClick through a debouncing listener.
 * unbind clears those fields and the listener, and throws if it is called a second time.
 */
package com.sk.ygtx.e_book;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

public class EBookListTwoActivity_ViewBinding implements Unbinder {
  private EBookListTwoActivity target;

  private View backView;

  public EBookListTwoActivity_ViewBinding(final EBookListTwoActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", FillRecyclerView.class);
    // The back view is kept in backView so unbind can detach its listener later.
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
  }

  @Override
  public void unbind() {
    EBookListTwoActivity target = this.target;
    // The target is nulled on the first call, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
