/*
 * Binds CoursewareActivity's radio group and six bottom-tab radio buttons from its layout, and
 * unbind nulls them all. Every field is required, so a missing id or wrong view type fails while
 * the constructor runs.
 */
package com.sk.ygtx.courseware;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class CoursewareActivity_ViewBinding implements Unbinder {
    private CoursewareActivity target;

    public CoursewareActivity_ViewBinding(CoursewareActivity target, View source) {
        this.target = target;

        // Each lookup also checks the view's class, so a tab id placed on a non-RadioButton view
        // throws here and not later.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.homeRbHome = Utils.findRequiredViewAsType(source, R.id.home_rb_home, "field 'homeRbHome'", RadioButton.class);
        target.homeRbClassification = Utils.findRequiredViewAsType(source, R.id.home_rb_classification, "field 'homeRbClassification'", RadioButton.class);
        target.homeRbErrorbook = Utils.findRequiredViewAsType(source, R.id.home_rb_errorbook, "field 'homeRbErrorbook'", RadioButton.class);
        target.homeRbCourseware = Utils.findRequiredViewAsType(source, R.id.home_rb_courseware, "field 'homeRbCourseware'", RadioButton.class);
        target.homeRbMine = Utils.findRequiredViewAsType(source, R.id.home_rb_mine, "field 'homeRbMine'", RadioButton.class);
        target.homeRbMall = Utils.findRequiredViewAsType(source, R.id.home_rb_mall, "field 'homeRbMall'", RadioButton.class);
    }

    @Override
    public void unbind() {
        CoursewareActivity target = this.target;
        // Guards against a double unbind; target is cleared before the fields are reset.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rg = null;
        target.homeRbHome = null;
        target.homeRbClassification = null;
        target.homeRbErrorbook = null;
        target.homeRbCourseware = null;
        target.homeRbMine = null;
        target.homeRbMall = null;
    }
}
