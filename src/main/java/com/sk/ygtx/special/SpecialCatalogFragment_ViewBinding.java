/*
 * Binds SpecialCatalogFragment's list view by id and throws if the id is absent or is not a
 * ListView. unbind clears the field and throws IllegalStateException if it is called a second
 * time.
 */
package com.sk.ygtx.special;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class SpecialCatalogFragment_ViewBinding implements Unbinder {
    private SpecialCatalogFragment target;

    public SpecialCatalogFragment_ViewBinding(SpecialCatalogFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        SpecialCatalogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.listView = null;
    }
}
