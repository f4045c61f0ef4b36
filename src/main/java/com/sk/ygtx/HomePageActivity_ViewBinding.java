/*
 * Connects HomePageActivity's view fields to its layout. The constructor looks up each id in the
 * source view and casts it to the field's type, and the description string names the field in the
 * error raised when a view is missing or of another type. unbind sets every bound field back to
 * null and clears its own target first, so a second call throws IllegalStateException.
 */
package com.sk.ygtx;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomePageActivity_ViewBinding implements Unbinder {
    private HomePageActivity target;

    public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
        this.target = target;

        target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.homeRbHome = Utils.findRequiredViewAsType(source, R.id.home_rb_home, "field 'homeRbHome'", RadioButton.class);
        target.homeRbClassification = Utils.findRequiredViewAsType(source, R.id.home_rb_classification, "field 'homeRbClassification'", RadioButton.class);
        target.homeRbErrorbook = Utils.findRequiredViewAsType(source, R.id.home_rb_errorbook, "field 'homeRbErrorbook'", RadioButton.class);
        target.homeRbTaskBook = Utils.findRequiredViewAsType(source, R.id.home_rb_taskbook, "field 'homeRbTaskBook'", RadioButton.class);
        target.homeRbCourseware = Utils.findRequiredViewAsType(source, R.id.home_rb_courseware, "field 'homeRbCourseware'", RadioButton.class);
        target.homeRbMine = Utils.findRequiredViewAsType(source, R.id.home_rb_mine, "field 'homeRbMine'", RadioButton.class);
        target.homeRbMall = Utils.findRequiredViewAsType(source, R.id.home_rb_mall, "field 'homeRbMall'", RadioButton.class);
        target.homeRbFamousTeacher = Utils.findRequiredViewAsType(source, R.id.home_rb_famous_teacher, "field 'homeRbFamousTeacher'", RadioButton.class);
    }

    @Override
    public void unbind() {
        HomePageActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragment = null;
        target.rg = null;
        target.homeRbHome = null;
        target.homeRbClassification = null;
        target.homeRbErrorbook = null;
        target.homeRbTaskBook = null;
        target.homeRbCourseware = null;
        target.homeRbMine = null;
        target.homeRbMall = null;
        target.homeRbFamousTeacher = null;
    }
}
