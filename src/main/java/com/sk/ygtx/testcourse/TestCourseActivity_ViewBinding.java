/*
 * Butter Knife binding for TestCourseActivity. The constructor looks up each required view in
 * source, assigns it to the activity's fields and routes back and navigation clicks to
 * onClickBack. unbind reverses this once, nulling the fields and detaching the two click listeners
 * whose views it kept.
 */
package com.sk.ygtx.testcourse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.HeaderGridView;

public class TestCourseActivity_ViewBinding implements Unbinder {
    private TestCourseActivity target;

    /**
     * Held only so unbind can remove the click listener; viewNavigation serves the same purpose.
     */
    private View viewBack;

    private View viewNavigation;

    public TestCourseActivity_ViewBinding(final TestCourseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent, so a layout
        // missing any of these views fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // The debouncing listener drops further clicks until the main thread has moved past the
        // first one, so a quick double tap reaches onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", HeaderGridView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.navigation, "field 'navigation' and method 'onClickBack'");
        target.navigation = Utils.castView(view, R.id.navigation, "field 'navigation'", TextView.class);
        viewNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        target.searchHome = Utils.findRequiredViewAsType(source, R.id.searchHome, "field 'searchHome'", RelativeLayout.class);
        target.homeKw = Utils.findRequiredViewAsType(source, R.id.homeKw, "field 'homeKw'", EditText.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
        TestCourseActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.gridView = null;
        target.refresh = null;
        target.top = null;
        target.navigation = null;
        target.searchHome = null;
        target.homeKw = null;
        target.titleText = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewNavigation.setOnClickListener(null);
        viewNavigation = null;
    }
}
