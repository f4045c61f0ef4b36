/*
 * Connects the empty-list placeholder holder to its TextView: the constructor looks up
 * R.id.empty_view in the inflated row and stores it in emptyView, and unbind clears both that
 * field and the held target.
 */
package com.sk.ygtx.e_book.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class EBookListTwoAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private EBookListTwoAdapter.EmptyViewHolder target;

    public EBookListTwoAdapter$EmptyViewHolder_ViewBinding(EBookListTwoAdapter.EmptyViewHolder emptyViewHolder, View view) {
        this.target = emptyViewHolder;
        emptyViewHolder.emptyView = Utils.findRequiredViewAsType(view, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        EBookListTwoAdapter.EmptyViewHolder emptyViewHolder = this.target;
        // The target is null only after an earlier unbind, so a repeated unbind fails fast.
        if (emptyViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        emptyViewHolder.emptyView = null;
    }
}
