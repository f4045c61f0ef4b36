/*
 * Connects EBookTopAdapter.ViewHolder to its single TextView R.id.tv and throws if the row lacks
 * that view. unbind clears the field and the held target, and a second unbind throws because the
 * target is already null.
 */
package com.sk.ygtx.e_book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class EBookTopAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EBookTopAdapter.ViewHolder target;

    public EBookTopAdapter$ViewHolder_ViewBinding(EBookTopAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.tv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        EBookTopAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.tv = null;
    }
}
