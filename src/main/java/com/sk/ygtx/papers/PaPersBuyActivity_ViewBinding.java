/*
 * Connects PaPersBuyActivity's fields to the views of its layout and sends clicks on the back and
 * buy views to the activity's onClick. The constructor requires every id to exist in the layout.
 * Unbind clears the fields and removes both click listeners, and it may be called only once.
 */
package com.sk.ygtx.papers;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PaPersBuyActivity_ViewBinding implements Unbinder {
  private PaPersBuyActivity target;

  /**
   * Kept so unbind can remove the listener from the back view after the target's fields are
   * cleared.
   */
  private View backView;

  /**
   * Kept for the same reason as backView, for the buy view.
   */
  private View buyView;

  public PaPersBuyActivity_ViewBinding(final PaPersBuyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a repeated click that arrives before the first one is handled,
    // then passes the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    // The buy click reaches the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaPersBuyActivity target = this.target;
    // A null target means bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.navigation = null;
    target.top = null;
    target.web = null;
    target.buy = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
