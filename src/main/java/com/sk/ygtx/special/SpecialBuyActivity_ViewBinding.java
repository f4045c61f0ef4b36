/*
 * Binds SpecialBuyActivity's views by id and sends clicks on back and buy to its onClick, which
 * tells them apart by view id. Each lookup throws if an id is missing or the view has another
 * class. unbind clears every bound field and removes both listeners, and it may run only once.
 */
package com.sk.ygtx.special;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class SpecialBuyActivity_ViewBinding implements Unbinder {
    private SpecialBuyActivity target;

    /**
     * Both views are saved so unbind can remove their listeners after the target's fields are
     * null.
     */
    private View viewBack;
    private View viewBuy;

    public SpecialBuyActivity_ViewBinding(final SpecialBuyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
        target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
        viewBuy = view;
        // Debounced like back, so repeat taps delivered before the main thread runs again do not
        // start a second purchase-data request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", TextView.class);
    }

    @Override
    public void unbind() {
        SpecialBuyActivity target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.title = null;
        target.navigation = null;
        target.top = null;
        target.web = null;
        target.buy = null;
        target.play = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
    }
}
