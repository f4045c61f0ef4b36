/*
 * Attaches ProductPaperActivity's view fields to views found under the given root and wires its
 * clickable views to one shared handler. The constructor looks up each id and casts it to the
 * field's widget type. For back, navigation, subject, type and year it also installs a debouncing
 * listener that calls onClickBack. Those five views are kept in this object so that unbind can
 * later detach their listeners. unbind nulls every field it set on the activity, removes the
 * listeners, and throws IllegalStateException if it is called a second time.
 */
package com.sk.ygtx.secret;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ProductPaperActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null also marks the binding as spent, so a second unbind throws
     * instead of running again.
     */
    private ProductPaperActivity target;

    /**
     * Clickable views are held here as plain Views. unbind can then remove their listeners even
     * after the activity's typed fields have been nulled.
     */
    private View backView;
    private View yearView;
    private View navigationView;
    private View typeView;
    private View subjectView;

    public ProductPaperActivity_ViewBinding(final ProductPaperActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with a message naming both the field and the method, when
        // R.id.back is not under source. A layout missing this id therefore fails here instead of
        // leaving target.back null.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // Back, navigation, subject, type and year all call the same onClickBack, so that method
        // has to tell them apart by the view it is given.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
        // Views with no click handler are found and cast in a single step and are not retained
        // here, because unbind has no listener to remove from them.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.homeKw = Utils.findRequiredViewAsType(source, R.id.homeKw, "field 'homeKw'", EditText.class);
        target.searchHome = Utils.findRequiredViewAsType(source, R.id.searchHome, "field 'searchHome'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClickBack'");
        target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", TextView.class);
        navigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.subject, "field 'subject' and method 'onClickBack'");
        target.subject = Utils.castView(view, R.id.subject, "field 'subject'", TextView.class);
        subjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.type, "field 'type' and method 'onClickBack'");
        target.type = Utils.castView(view, R.id.type, "field 'type'", TextView.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onClickBack'");
        target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
        yearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.em = Utils.findRequiredViewAsType(source, R.id.em, "field 'em'", TextView.class);
        target.wk = Utils.findRequiredViewAsType(source, R.id.wk, "field 'wk'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the rest of the method can
        // still null the activity's views. The null check is what makes a repeated call throw.
        ProductPaperActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.iv = null;
        target.homeKw = null;
        target.searchHome = null;
        target.navigation = null;
        target.top = null;
        target.subject = null;
        target.type = null;
        target.year = null;
        target.listView = null;
        target.refresh = null;
        target.em = null;
        target.wk = null;
        target.titleText = null;

        // The anonymous listeners capture the activity. Removing them from the retained views
        // stops those views from keeping the activity reachable after unbind.
        backView.setOnClickListener(null);
        backView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
        subjectView.setOnClickListener(null);
        subjectView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        yearView.setOnClickListener(null);
        yearView = null;
    }
}
