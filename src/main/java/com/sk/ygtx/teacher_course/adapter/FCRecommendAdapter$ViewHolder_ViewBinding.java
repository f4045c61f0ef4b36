/*
 * Connects the ten view fields of FCRecommendAdapter.ViewHolder to their views in an inflated
 * item, and later disconnects them. The constructor looks up every field at once. unbind drops the
 * holder reference and nulls the same fields, so this binding supports one bind followed by at
 * most one unbind.
 */
package com.sk.ygtx.teacher_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FCRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. The constructor sets it and unbind sets it to null, and that null is
     * how a second unbind is detected.
     */
    private FCRecommendAdapter.ViewHolder target;

    public FCRecommendAdapter$ViewHolder_ViewBinding(FCRecommendAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup searches source by id and throws an exception whose message names the quoted
        // field if the view is missing or is not of the requested class. A layout without one of
        // these ids therefore breaks holder creation instead of leaving a null field.
        target.bookListJtCoverImageView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_image_view, "field 'bookListJtCoverImageView'", ImageView.class);
        target.bookListJtAreaTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_area_text_view, "field 'bookListJtAreaTextView'", TextView.class);
        target.bookListJtCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_title_text_view, "field 'bookListJtCoverTitleTextView'", TextView.class);
        target.bookListJtCoverEditionTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_edition_text_view, "field 'bookListJtCoverEditionTextView'", TextView.class);
        target.bookListJtCoverSubjectTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_cover_subject_text_view, "field 'bookListJtCoverSubjectTextView'", TextView.class);
        target.bookListJtTitleTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_title_text_view, "field 'bookListJtTitleTextView'", TextView.class);
        target.bookListJtEditionTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_edition_text_view, "field 'bookListJtEditionTextView'", TextView.class);
        target.bookListJtContentNumTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_content_num_text_view, "field 'bookListJtContentNumTextView'", TextView.class);
        target.bookListJtNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_node_num_text_view, "field 'bookListJtNodeNumTextView'", TextView.class);
        target.bookListJtStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.book_list_jt_student_num_text_view, "field 'bookListJtStudentNumTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FCRecommendAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the fields means a repeated unbind hits the null check
        // above and throws instead of running again.
        this.target = null;

        target.bookListJtCoverImageView = null;
        target.bookListJtAreaTextView = null;
        target.bookListJtCoverTitleTextView = null;
        target.bookListJtCoverEditionTextView = null;
        target.bookListJtCoverSubjectTextView = null;
        target.bookListJtTitleTextView = null;
        target.bookListJtEditionTextView = null;
        target.bookListJtContentNumTextView = null;
        target.bookListJtNodeNumTextView = null;
        target.bookListJtStudentNumTextView = null;
    }
}
