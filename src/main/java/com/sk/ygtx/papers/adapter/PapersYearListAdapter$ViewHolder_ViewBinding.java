/*
 * Connects the year row holder to its row view: the constructor looks up the text view by id and
 * stores it in the holder, and unbind clears it again.
 */
package com.sk.ygtx.papers.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PapersYearListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PapersYearListAdapter.ViewHolder target;

    public PapersYearListAdapter$ViewHolder_ViewBinding(PapersYearListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if the row has no view with this id or that view is not a
        // TextView.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        PapersYearListAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of clearing the holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
    }
}
