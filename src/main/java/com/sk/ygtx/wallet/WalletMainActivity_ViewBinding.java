/*
 * Connects WalletMainActivity to its inflated layout. The constructor copies three TextViews into
 * the activity's fields and gives seven views a debouncing click listener that forwards every
 * click to the activity's single onClick. Those seven views are kept in this object only so that
 * unbind can detach their listeners, null every reference, and refuse a second call.
 */
package com.sk.ygtx.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class WalletMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the bindings were already cleared.
   */
  private WalletMainActivity target;

  /**
   * These seven view fields exist only so that unbind can remove the listener each was given; the
   * activity never receives them.
   */
  private View backView;

  private View walletCouponsButton;

  private View walletGoldDetailedButton;

  private View walletRechargeCardButton;

  private View walletRechargeDetailsButton;

  private View walletRechargeChButton;

  private View textView21View;

  public WalletMainActivity_ViewBinding(final WalletMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // and the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.walletMainMoneyTextView = Utils.findRequiredViewAsType(source, R.id.wallet_main_money_text_view, "field 'walletMainMoneyTextView'", TextView.class);
    target.textView15 = Utils.findRequiredViewAsType(source, R.id.textView15, "field 'textView15'", TextView.class);
    // The same local is reused for every clickable view, so each one is copied into its own field
    // before the local is reassigned; otherwise unbind would lose it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // reaches onClick once; the activity tells the buttons apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_coupons_bt, "method 'onClick'");
    walletCouponsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_gold_detailed_bt, "method 'onClick'");
    walletGoldDetailedButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_recharge_card_bt, "method 'onClick'");
    walletRechargeCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_recharge_details_bt, "method 'onClick'");
    walletRechargeDetailsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_recharge_ch_bt, "method 'onClick'");
    walletRechargeChButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView21, "method 'onClick'");
    textView21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WalletMainActivity target = this.target;
    // A second unbind hits this check because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.walletMainMoneyTextView = null;
    target.textView15 = null;

    // Each anonymous listener captures target, so the listeners are removed to stop the views from
    // keeping the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    walletCouponsButton.setOnClickListener(null);
    walletCouponsButton = null;
    walletGoldDetailedButton.setOnClickListener(null);
    walletGoldDetailedButton = null;
    walletRechargeCardButton.setOnClickListener(null);
    walletRechargeCardButton = null;
    walletRechargeDetailsButton.setOnClickListener(null);
    walletRechargeDetailsButton = null;
    walletRechargeChButton.setOnClickListener(null);
    walletRechargeChButton = null;
    textView21View.setOnClickListener(null);
    textView21View = null;
  }
}
