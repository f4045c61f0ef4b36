/*
 * Binds MallBooksActivity's views and click handling by id. The constructor looks up each required
 * view in source, casts it into the matching field of the target, and for the six clickable views
 * installs a DebouncingOnClickListener that forwards to target.onClick. Clickable views are also
 * kept in fields here so unbind can remove their listeners. unbind nulls the activity's view
 * fields and the listeners, and can run only once per binding.
 */
package com.sk.ygtx.mall;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;

public class MallBooksActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; set to null there, which is what makes a second unbind throw.
     */
    private MallBooksActivity target;

    /**
     * These references exist only so unbind can detach the listeners from the clickable views.
     */
    private View backView;
    private View cartView;
    private View screenButtonView;
    private View screenResetView;
    private View screenDeterView;
    private View searchHomeView;

    /**
     * Each lookup throws with a message naming the field or method when the id is absent from
     * source, so the layout must contain every id used here.
     */
    public MallBooksActivity_ViewBinding(MallBooksActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once, cast for the field, stored
        // for unbind and then given its listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener ignores clicks that follow another too closely, so rapid taps
        // reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mallHomeCartNumberTextView = Utils.findRequiredViewAsType(source, R.id.mall_home_cart_number_text_view, "field 'mallHomeCartNumberTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mall_home_cart_view, "field 'mallHomeCartView' and method 'onClick'");
        target.mallHomeCartView = Utils.castView(view, R.id.mall_home_cart_view, "field 'mallHomeCartView'", RelativeLayout.class);
        cartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mallBooksTabLayout = Utils.findRequiredViewAsType(source, R.id.mall_books_tab_layout, "field 'mallBooksTabLayout'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.mall_books_screen_bt, "field 'mallBooksScreenBt' and method 'onClick'");
        target.mallBooksScreenBt = Utils.castView(view, R.id.mall_books_screen_bt, "field 'mallBooksScreenBt'", TextView.class);
        screenButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mallBooksViewPager = Utils.findRequiredViewAsType(source, R.id.mall_books_view_pager, "field 'mallBooksViewPager'", ViewPager.class);
        target.mallBooksScreenSubjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_books_screen_subject_recycler_view, "field 'mallBooksScreenSubjectRecyclerView'", RecyclerView.class);
        target.mallBooksScreenGradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_books_screen_grade_recycler_view, "field 'mallBooksScreenGradeRecyclerView'", RecyclerView.class);
        target.mallBooksScreenTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_books_screen_type_recycler_view, "field 'mallBooksScreenTypeRecyclerView'", RecyclerView.class);
        target.mallBooksScreenVersionRecyclerView = Utils.findRequiredViewAsType(source, R.id.mall_books_screen_version_recycler_view, "field 'mallBooksScreenVersionRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mall_books_screen_reset, "field 'mallBooksScreenReset' and method 'onClick'");
        target.mallBooksScreenReset = Utils.castView(view, R.id.mall_books_screen_reset, "field 'mallBooksScreenReset'", TextView.class);
        screenResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mall_books_screen_deter, "field 'mallBooksScreenDeter' and method 'onClick'");
        target.mallBooksScreenDeter = Utils.castView(view, R.id.mall_books_screen_deter, "field 'mallBooksScreenDeter'", TextView.class);
        screenDeterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mallBooksDrawerLayout = Utils.findRequiredViewAsType(source, R.id.mall_books_drawer_layout, "field 'mallBooksDrawerLayout'", DrawerLayout.class);
        target.kw = Utils.findRequiredViewAsType(source, R.id.kw, "field 'kw'", TextView.class);
        // searchHome is only a click target, so no field on the activity is set for it.
        view = Utils.findRequiredView(source, R.id.searchHome, "method 'onClick'");
        searchHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MallBooksActivity target = this.target;
        // Guards against a double unbind; target is cleared first so later calls fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.mallHomeCartNumberTextView = null;
        target.mallHomeCartView = null;
        target.mallBooksTabLayout = null;
        target.mallBooksScreenBt = null;
        target.mallBooksViewPager = null;
        target.mallBooksScreenSubjectRecyclerView = null;
        target.mallBooksScreenGradeRecyclerView = null;
        target.mallBooksScreenTypeRecyclerView = null;
        target.mallBooksScreenVersionRecyclerView = null;
        target.mallBooksScreenReset = null;
        target.mallBooksScreenDeter = null;
        target.mallBooksDrawerLayout = null;
        target.kw = null;

        // Removing the listeners drops the anonymous listeners' references to the activity along
        // with the view references.
        backView.setOnClickListener(null);
        backView = null;
        cartView.setOnClickListener(null);
        cartView = null;
        screenButtonView.setOnClickListener(null);
        screenButtonView = null;
        screenResetView.setOnClickListener(null);
        screenResetView = null;
        screenDeterView.setOnClickListener(null);
        screenDeterView = null;
        searchHomeView.setOnClickListener(null);
        searchHomeView = null;
    }
}
