/*
 * Connects the eleven views of a FamousTeacherCourseListAdapter.ViewHolder row to their fields and
 * nulls them again when unbind is called. The constructor resolves every field before the holder
 * is usable, so any missing id stops holder creation. unbind clears the holder reference first and
 * then the same eleven fields, and a second call throws.
 */
package com.sk.ygtx.teacher_course.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class FamousTeacherCourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Its null state is the guard against
     * repeated unbinding.
     */
    private FamousTeacherCourseListAdapter.ViewHolder target;

    public FamousTeacherCourseListAdapter$ViewHolder_ViewBinding(FamousTeacherCourseListAdapter.ViewHolder target, View source) {
        this.target = target;
        // The cover is requested as ImageView and the other ten views as TextView. A view of
        // another class at one of these ids fails the bind with an exception quoting the field
        // description.
        target.famousCourseListCoverImageView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_cover_image_view, "field 'famousCourseListCoverImageView'", ImageView.class);
        target.famousCourseListAreaTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_area_text_view, "field 'famousCourseListAreaTextView'", TextView.class);
        target.famousCourseListCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_cover_title_text_view, "field 'famousCourseListCoverTitleTextView'", TextView.class);
        target.famousCourseListCoverEditionTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_cover_edition_text_view, "field 'famousCourseListCoverEditionTextView'", TextView.class);
        target.famousCourseListTitleTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_title_text_view, "field 'famousCourseListTitleTextView'", TextView.class);
        target.famousCourseListImgTitleTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_img_title_text_view, "field 'famousCourseListImgTitleTextView'", TextView.class);
        target.famousCourseListNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_node_num_text_view, "field 'famousCourseListNodeNumTextView'", TextView.class);
        target.famousCourseListStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_student_num_text_view, "field 'famousCourseListStudentNumTextView'", TextView.class);
        target.famousCourseListPriceTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_price_text_view, "field 'famousCourseListPriceTextView'", TextView.class);
        target.famousCourseListPriceExplainTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_price_explain_text_view, "field 'famousCourseListPriceExplainTextView'", TextView.class);
        target.famousCourseListAuditionTextView = Utils.findRequiredViewAsType(source, R.id.famous_course_list_audition_text_view, "field 'famousCourseListAuditionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FamousTeacherCourseListAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference before the fields means a repeated unbind hits the null check and
        // throws instead of nulling the fields twice.
        this.target = null;

        // Nulling each field releases the views the holder references. This list matches the
        // constructor one for one, so a field added there must be cleared here too.
        target.famousCourseListCoverImageView = null;
        target.famousCourseListAreaTextView = null;
        target.famousCourseListCoverTitleTextView = null;
        target.famousCourseListCoverEditionTextView = null;
        target.famousCourseListTitleTextView = null;
        target.famousCourseListImgTitleTextView = null;
        target.famousCourseListNodeNumTextView = null;
        target.famousCourseListStudentNumTextView = null;
        target.famousCourseListPriceTextView = null;
        target.famousCourseListPriceExplainTextView = null;
        target.famousCourseListAuditionTextView = null;
    }
}
