/*
 * Connects the adapter's view holder to its item layout: the constructor finds the tag TextView in
 * the inflated view and stores it on the holder, and unbind clears that field and the holder
 * reference.
 */
package com.sk.ygtx.taskbook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class TaskBookRecyclerTagAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TaskBookRecyclerTagAdapter.ViewHolder target;

    public TaskBookRecyclerTagAdapter$ViewHolder_ViewBinding(TaskBookRecyclerTagAdapter.ViewHolder target, View source) {
        this.target = target;

        target.wrongBookNewHomeTagTextView = Utils.findRequiredViewAsType(source, R.id.wrong_book_new_home_tag_text_view, "field 'wrongBookNewHomeTagTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskBookRecyclerTagAdapter.ViewHolder target = this.target;
        // Unbinding works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wrongBookNewHomeTagTextView = null;
    }
}
