/*
 * Connects the five views of a catalog lesson row to FamousCourseCatalogAdapter.BodyViewHolder and
 * clears them again on unbind. The three icons are looked up as ImageView. The divider is looked
 * up as a plain View, so it can be any class in the layout.
 */
package com.sk.ygtx.teacher_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FamousCourseCatalogAdapter$BodyViewHolder_ViewBinding implements Unbinder {
    private FamousCourseCatalogAdapter.BodyViewHolder target;

    public FamousCourseCatalogAdapter$BodyViewHolder_ViewBinding(FamousCourseCatalogAdapter.BodyViewHolder target, View source) {
        this.target = target;
        // These three lookups require ImageView. A view of another class at one of these ids fails
        // the bind with an exception naming the field.
        target.previewVideoCatalogPlayTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_play_text_view, "field 'previewVideoCatalogPlayTextView'", ImageView.class);
        target.previewVideoCatalogAuditionTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_audition_text_view, "field 'previewVideoCatalogAuditionTextView'", ImageView.class);
        target.previewVideoCatalogVideoLockView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_video_lock_view, "field 'previewVideoCatalogVideoLockView'", ImageView.class);
        target.previewVideoCatalogTitleTextView = Utils.findRequiredViewAsType(source, R.id.preview_video_catalog_title_text_view, "field 'previewVideoCatalogTitleTextView'", TextView.class);
        // findRequiredView checks only that the id exists and does no class check.
        target.previewVideoCatalogDividerView = Utils.findRequiredView(source, R.id.preview_video_catalog_divider_view, "field 'previewVideoCatalogDividerView'");
    }

    @Override
    public void unbind() {
        FamousCourseCatalogAdapter.BodyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first makes any later unbind fail at the check above.
        this.target = null;

        target.previewVideoCatalogPlayTextView = null;
        target.previewVideoCatalogAuditionTextView = null;
        target.previewVideoCatalogVideoLockView = null;
        target.previewVideoCatalogTitleTextView = null;
        target.previewVideoCatalogDividerView = null;
    }
}
