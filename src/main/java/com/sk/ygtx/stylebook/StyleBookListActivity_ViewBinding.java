/*
 * Binds the back icon, title and list of StyleBookListActivity to its fields through ButterKnife.
 * Back clicks are debounced and sent to the activity's onClick, which finishes it. unbind() nulls
 * those fields and detaches the back listener; a second call throws IllegalStateException.
 */
package com.sk.ygtx.stylebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class StyleBookListActivity_ViewBinding implements Unbinder {

  private StyleBookListActivity target;

  /**
   * Kept only so unbind() can remove the listener, whose anonymous class holds the activity.
   */
  private View backView;

  public StyleBookListActivity_ViewBinding(final StyleBookListActivity target, View source) {
    this.target = target;
    View viewsb;
    viewsb = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(viewsb, R.id.back, "field 'back'", ImageView.class);
    backView = viewsb;
    viewsb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.styleBookRecyclerView = Utils.findRequiredViewAsType(source, R.id.style_book_recycler_view,
        "field 'styleBookRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StyleBookListActivity target = this.target;
    // target is null only after an earlier unbind(), so this guard makes a repeated call fail
    // fast.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.back = null;
    target.title = null;
    target.styleBookRecyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
