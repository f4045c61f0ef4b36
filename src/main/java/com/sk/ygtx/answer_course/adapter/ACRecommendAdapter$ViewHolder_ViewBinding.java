/*
 * Binds a recommendation row's view holder to its layout. The constructor finds twelve required
 * views by id under the row root and stores them on the holder. unbind clears all twelve fields,
 * and only once. No listeners are attached here; row clicks are set by the adapter on the holder's
 * itemView.
 */
package com.sk.ygtx.answer_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class ACRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind nulls this, so a second call can be detected.
     */
    private ACRecommendAdapter.ViewHolder target;

    /**
     * Each lookup must succeed: a missing id, or a view that is not the declared type, makes
     * ButterKnife throw with the quoted field description. The item layout therefore has to
     * contain every one of these ids, including the area, cover title and edition views that the
     * adapter never writes to.
     */
    public ACRecommendAdapter$ViewHolder_ViewBinding(ACRecommendAdapter.ViewHolder target, View source) {
        this.target = target;

        target.famousCourseListCoverImageView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_cover_image_view, "field 'famousCourseListCoverImageView'", ImageView.class);
        target.famousCourseListAreaTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_area_text_view, "field 'famousCourseListAreaTextView'", TextView.class);
        target.famousCourseListCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_cover_title_text_view, "field 'famousCourseListCoverTitleTextView'", TextView.class);
        target.famousCourseListCoverEditionTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_cover_edition_text_view, "field 'famousCourseListCoverEditionTextView'", TextView.class);
        target.famousCourseListTitleTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_title_text_view, "field 'famousCourseListTitleTextView'", TextView.class);
        target.famousCourseListImgTitleTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_img_title_text_view, "field 'famousCourseListImgTitleTextView'", TextView.class);
        target.famousCourseListContentNumTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_content_num_text_view, "field 'famousCourseListContentNumTextView'", TextView.class);
        target.famousCourseListNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_node_num_text_view, "field 'famousCourseListNodeNumTextView'", TextView.class);
        target.famousCourseListStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_student_num_text_view, "field 'famousCourseListStudentNumTextView'", TextView.class);
        target.famousCourseListPriceTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_price_text_view, "field 'famousCourseListPriceTextView'", TextView.class);
        target.famousCourseListPriceExplainTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_price_explain_text_view, "field 'famousCourseListPriceExplainTextView'", TextView.class);
        target.famousCourseListAuditionTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_audition_text_view, "field 'famousCourseListAuditionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ACRecommendAdapter.ViewHolder target = this.target;
        // unbind is single-use: after the first call target is null, and a repeat throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the holder outlive its views without keeping them
        // reachable.
        target.famousCourseListCoverImageView = null;
        target.famousCourseListAreaTextView = null;
        target.famousCourseListCoverTitleTextView = null;
        target.famousCourseListCoverEditionTextView = null;
        target.famousCourseListTitleTextView = null;
        target.famousCourseListImgTitleTextView = null;
        target.famousCourseListContentNumTextView = null;
        target.famousCourseListNodeNumTextView = null;
        target.famousCourseListStudentNumTextView = null;
        target.famousCourseListPriceTextView = null;
        target.famousCourseListPriceExplainTextView = null;
        target.famousCourseListAuditionTextView = null;
    }
}
