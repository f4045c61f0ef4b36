/*
 * Connects CoursewareHomeFragment's view fields to views found by id in the inflated layout, and
 * sends clicks on back and navigation to onClickBack. The constructor runs from ButterKnife.bind
 * in onCreateView. unbind, called from onDestroyView, nulls the same fields and removes both click
 * listeners, and it may run only once.
 */
package com.sk.ygtx.courseware;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;

public class CoursewareHomeFragment_ViewBinding implements Unbinder {
    private CoursewareHomeFragment target;

    /**
     * These two views are kept so unbind can remove the click listeners attached to them.
     */
    private View backView;
    private View navigationView;

    public CoursewareHomeFragment_ViewBinding(final CoursewareHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClickBack'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which
        // forwards the view so onClickBack can tell back from navigation by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack(v);
            }
        });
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
        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.subjectTab = Utils.findRequiredViewAsType(source, R.id.course_ware_subject_tab, "field 'subjectTab'", CommonTabLayout.class);
        target.courseBookViewPager = Utils.findRequiredViewAsType(source, R.id.course_book_view_pager, "field 'courseBookViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CoursewareHomeFragment target = this.target;
        // A second unbind fails here instead of repeating the cleanup on fields that are already
        // null.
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
        target.titleText = null;
        target.subjectTab = null;
        target.courseBookViewPager = null;

        // Removing the listeners drops their references to the fragment along with the views.
        backView.setOnClickListener(null);
        backView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
    }
}
