/*
 * Connects CourseWareDownActivity's view fields to its layout, and routes taps on the download and
 * back views to its onClick. Click listeners are debounced, and unbind nulls every field and
 * removes both listeners so the views no longer point back at the activity.
 */
package com.sk.ygtx.courseware;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class CourseWareDownActivity_ViewBinding implements Unbinder {
    private CourseWareDownActivity target;

    /**
     * Kept only so unbind can detach the listener from the same view it was set on.
     */
    private View downloadButtonView;

    private View backView;

    public CourseWareDownActivity_ViewBinding(final CourseWareDownActivity target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
        target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
        View view;
        // The view is looked up once and used twice: it is cast into the field and given the click
        // listener.
        view = Utils.findRequiredView(source, R.id.course_ware_down_button, "field 'courseWareDownButton' and method 'onClick'");
        target.courseWareDownButton = Utils.castView(view, R.id.course_ware_down_button, "field 'courseWareDownButton'", TextView.class);
        downloadButtonView = view;
        // DebouncingOnClickListener drops extra taps that arrive in quick succession, so one burst
        // of taps does not start several permission requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.courseExplain = Utils.findRequiredViewAsType(source, R.id.course_explain, "field 'courseExplain'", TextView.class);
        target.courseCatalog = Utils.findRequiredViewAsType(source, R.id.course_catalog, "field 'courseCatalog'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseWareDownActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind throws instead of running
        // twice.
        this.target = null;

        target.titleText = null;
        target.navigation = null;
        target.courseWareDownButton = null;
        target.back = null;
        target.courseExplain = null;
        target.courseCatalog = null;

        // Removing the listeners matters because each anonymous listener holds the activity
        // through target.
        downloadButtonView.setOnClickListener(null);
        downloadButtonView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
