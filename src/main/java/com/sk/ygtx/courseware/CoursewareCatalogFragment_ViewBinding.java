/*
 * Binds CoursewareCatalogFragment's single ListView from the fragment's root view, and nulls it on
 * unbind.
 */
package com.sk.ygtx.courseware;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class CoursewareCatalogFragment_ViewBinding implements Unbinder {
    private CoursewareCatalogFragment target;

    public CoursewareCatalogFragment_ViewBinding(CoursewareCatalogFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        CoursewareCatalogFragment target = this.target;
        // Throws on a second unbind, since target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
