/*
 * Connects CoursewarePdfActivity's view fields to views found by id in the source view, and sends
 * debounced clicks on back to onClick. unbind nulls every bound field, removes the back listener,
 * and throws if it is called a second time.
 */
package com.sk.ygtx.courseware;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.sk.ygtx.R;

public class CoursewarePdfActivity_ViewBinding implements Unbinder {
    private CoursewarePdfActivity target;

    /**
     * Only back has a click listener, so only its view is kept for unbind to clear.
     */
    private View backView;

    public CoursewarePdfActivity_ViewBinding(final CoursewarePdfActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no back view; the description names the field and method for
        // that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        // Throws if the view with this id is missing or is not a PDFView.
        target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CoursewarePdfActivity target = this.target;
        // A second unbind fails here rather than repeating the cleanup.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.title = null;
        target.navigation = null;
        target.top = null;
        target.pdfView = null;
        target.tab = null;
        target.mViewPager = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
