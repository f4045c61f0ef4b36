/*
 * Connects MyMallOrderActivity to its layout. The constructor finds the back view, stores it in
 * its field and forwards its debounced clicks to onClick, then fills the title and RecyclerView
 * fields. unbind clears all three fields, removes the click listener and throws if called again.
 */
package com.sk.ygtx.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class MyMallOrderActivity_ViewBinding implements Unbinder {
    private MyMallOrderActivity target;

    /**
     * Kept so that unbind can detach the back view's click listener. It is the only clickable view
     * this class binds.
     */
    private View viewBack;

    public MyMallOrderActivity_ViewBinding(final MyMallOrderActivity target, View source) {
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
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.myMallOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_mall_order_recycler_view, "field 'myMallOrderRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyMallOrderActivity target = this.target;
        // target is set to null below, so a second unbind fails here with a clear message rather
        // than touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.titleText = null;
        target.myMallOrderRecyclerView = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
