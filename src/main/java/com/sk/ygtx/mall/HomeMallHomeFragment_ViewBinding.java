/*
 * Wires HomeMallHomeFragment to its inflated view. It fills the fragment's annotated fields and
 * sends clicks on the search, cart and back views to the fragment's onClick. The three click views
 * are kept in fields so unbind can remove their listeners after it clears the fragment's fields.
 * unbind may run only once.
 */
package com.sk.ygtx.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.view.MyViewPager;

public class HomeMallHomeFragment_ViewBinding implements Unbinder {
  private HomeMallHomeFragment target;

  private View searchHome;

  private View cartView;

  private View backView;

  /**
   * A missing id or a view of the wrong type makes these lookups throw, so the layout must contain
   * every id used here.
   */
  public HomeMallHomeFragment_ViewBinding(final HomeMallHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mallHomeCartNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_cart_number_text_view, "field 'mallHomeCartNumberTextView'", TextView.class);
    target.mallHomeTabLayout = Utils.findRequiredViewAsType(source, R.id.mall_home_tab_layout, "field 'mallHomeTabLayout'", CommonTabLayout.class);
    target.mallHomeViewPager = Utils.findRequiredViewAsType(source, R.id.mall_home_view_pager, "field 'mallHomeViewPager'", MyViewPager.class);
    target.kw = Utils.findRequiredViewAsType(source, R.id.kw, "field 'kw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.searchHome, "field 'searchHome' and method 'onClick'");
    target.searchHome = Utils.castView(view, R.id.searchHome, "field 'searchHome'", RelativeLayout.class);
    searchHome = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not start the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mallHomeBannerImageView = Utils.findRequiredViewAsType(source, R.id.mall_home_banner_image_view, "field 'mallHomeBannerImageView'", ImageView.class);
    // The cart view has no field on the fragment; it is kept only here so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.mall_home_cart_view, "method 'onClick'");
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMallHomeFragment target = this.target;
    // A second call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallHomeCartNumberTextView = null;
    target.mallHomeTabLayout = null;
    target.mallHomeViewPager = null;
    target.kw = null;
    target.searchHome = null;
    target.mallHomeBannerImageView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    searchHome.setOnClickListener(null);
    searchHome = null;
    cartView.setOnClickListener(null);
    cartView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
