/*
 * Connects the title and index text views of a catalog header row to
 * FamousCourseCatalogAdapter.HeadViewHolder. unbind clears both fields and may run only once.
 */
package com.sk.ygtx.teacher_course.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FamousCourseCatalogAdapter$HeadViewHolder_ViewBinding implements Unbinder {
    private FamousCourseCatalogAdapter.HeadViewHolder target;

    public FamousCourseCatalogAdapter$HeadViewHolder_ViewBinding(FamousCourseCatalogAdapter.HeadViewHolder target, View source) {
        this.target = target;
        // The lesson row uses the same title id. Each lookup searches only the row view passed as
        // source, so the two layouts do not clash.
        target.previewVideoCatalogTitleTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_title_text_view, "field 'previewVideoCatalogTitleTextView'", TextView.class);
        target.previewVideoCatalogTitleIndexTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_title_index_text_view, "field 'previewVideoCatalogTitleIndexTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FamousCourseCatalogAdapter.HeadViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes a second unbind throw at the check above.
        this.target = null;

        target.previewVideoCatalogTitleTextView = null;
        target.previewVideoCatalogTitleIndexTextView = null;
    }
}
