/*
 * Connects ReportMainActivity's annotated view fields and back-button handler to the inflated
 * layout, and disconnects them again. The constructor looks up every bound id in the given root
 * view, checks its type, stores it in the activity's field, and gives the back view a debounced
 * click listener that forwards to the activity's onClick. unbind clears every field and removes
 * that listener. It can run once per binding; a second call throws. The root view must already
 * hold the layout, so binding has to come after setContentView.
 */
package com.sk.ygtx.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportMainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. A null value marks the binding as already cleared, which
     * unbind checks.
     */
    private ReportMainActivity target;

    /**
     * Kept so unbind can remove the click listener it installed, even after target.back has been
     * set to null.
     */
    private View backView;

    /**
     * Every lookup is required: if an id is missing from source, or the view is not of the
     * expected class, ButterKnife throws and the quoted description names the field in the
     * message.
     */
    public ReportMainActivity_ViewBinding(final ReportMainActivity target, View source) {
        this.target = target;

        View view;
        target.reportMainTopLayout = Utils.findRequiredViewAsType(source, R.id.report_main_top_layout, "field 'reportMainTopLayout'", RelativeLayout.class);
        // The back view is found and cast in two steps because the same view is needed both for
        // the field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener ignores a click that comes right after another one already
        // handled, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining lookups follow the same pattern without listeners. Their order does not
        // matter, but each id here must match a @BindView field in the activity.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.reportMainUserBaseNameTextView = Utils.findRequiredViewAsType(source, R.id.report_main_user_base_name_text_view, "field 'reportMainUserBaseNameTextView'", TextView.class);
        target.reportMainUserBaseClassTextView = Utils.findRequiredViewAsType(source, R.id.report_main_user_base_class_text_view, "field 'reportMainUserBaseClassTextView'", TextView.class);
        target.reportMainUserBaseIconOneImageView = Utils.findRequiredViewAsType(source, R.id.report_main_user_base_icon_one_image_view, "field 'reportMainUserBaseIconOneImageView'", ImageView.class);
        target.reportMainUserBaseTimeUnitTextView = Utils.findRequiredViewAsType(source, R.id.report_main_user_base_time_unit_text_view, "field 'reportMainUserBaseTimeUnitTextView'", TextView.class);
        target.reportMainUserBaseTimeTextView = Utils.findRequiredViewAsType(source, R.id.report_main_user_base_time_text_view, "field 'reportMainUserBaseTimeTextView'", TextView.class);
        target.reportMainUserBaseIconTwoImageView = Utils.findRequiredViewAsType(source, R.id.report_main_user_base_icon_two_image_view, "field 'reportMainUserBaseIconTwoImageView'", ImageView.class);
        target.reportMainUserBaseCourseUnitTextView = Utils.findRequiredViewAsType(source, R.id.report_main_user_base_course_unit_text_view, "field 'reportMainUserBaseCourseUnitTextView'", TextView.class);
        target.reportMainUserBaseCourseNumberTextView = Utils.findRequiredViewAsType(source, R.id.report_main_user_base_course_number_text_view, "field 'reportMainUserBaseCourseNumberTextView'", TextView.class);
        target.reportMainUserBaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.report_main_user_base_info_layout, "field 'reportMainUserBaseInfoLayout'", RelativeLayout.class);
        target.reportMainUserPointsTimeTextView = Utils.findRequiredViewAsType(source, R.id.report_main_user_points_time_text_view, "field 'reportMainUserPointsTimeTextView'", TextView.class);
        target.reportMainUserPointsTopLayout = Utils.findRequiredViewAsType(source, R.id.report_main_user_points_top_layout, "field 'reportMainUserPointsTopLayout'", LinearLayout.class);
        target.reportMainUserPointsTabTitleLayout = Utils.findRequiredViewAsType(source, R.id.report_main_user_points_tab_title_layout, "field 'reportMainUserPointsTabTitleLayout'", LinearLayout.class);
        target.reportMainBodyRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_main_body_recycler_view, "field 'reportMainBodyRecyclerView'", FillRecyclerView.class);
        target.reportMainUserPointsListLayout = Utils.findRequiredViewAsType(source, R.id.report_main_user_points_list_layout, "field 'reportMainUserPointsListLayout'", LinearLayout.class);
        target.reportMainUserPointsLayout = Utils.findRequiredViewAsType(source, R.id.report_main_user_points_layout, "field 'reportMainUserPointsLayout'", LinearLayout.class);
        target.reportMainUserStudyRecordTimeTextView = Utils.findRequiredViewAsType(source, R.id.report_main_user_study_record_time_text_view, "field 'reportMainUserStudyRecordTimeTextView'", TextView.class);
        target.reportMainUserStudyRecordTopLayout = Utils.findRequiredViewAsType(source, R.id.report_main_user_study_record_top_layout, "field 'reportMainUserStudyRecordTopLayout'", LinearLayout.class);
        target.reportMainUserStudyRecordListView = Utils.findRequiredViewAsType(source, R.id.report_main_user_study_record_list_view, "field 'reportMainUserStudyRecordListView'", FillRecyclerView.class);
        target.reportMainUserStudyRecordLayout = Utils.findRequiredViewAsType(source, R.id.report_main_user_study_record_layout, "field 'reportMainUserStudyRecordLayout'", RelativeLayout.class);
        target.reportMainBodyHeadImageView = Utils.findRequiredViewAsType(source, R.id.report_main_body_head_image_view, "field 'reportMainBodyHeadImageView'", CircleImageView.class);
        target.reportMainUserProgressTopLayout = Utils.findRequiredViewAsType(source, R.id.report_main_user_progress_top_layout, "field 'reportMainUserProgressTopLayout'", LinearLayout.class);
        target.reportMainUserProgressTabTitleLayout = Utils.findRequiredViewAsType(source, R.id.report_main_user_progress_tab_title_layout, "field 'reportMainUserProgressTabTitleLayout'", LinearLayout.class);
        target.reportProgressRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_progress_recycler_view, "field 'reportProgressRecyclerView'", FillRecyclerView.class);
        target.reportMainUserProgressListLayout = Utils.findRequiredViewAsType(source, R.id.report_main_user_progress_list_layout, "field 'reportMainUserProgressListLayout'", LinearLayout.class);
    }

    /**
     * Must run at most once per binding. this.target is cleared before the fields, so a repeated
     * call finds null and throws instead of nulling fields twice.
     */
    @Override
    public void unbind() {
        // A local copy is taken so the fields can still be cleared after this.target is set to
        // null.
        ReportMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is reset here, which lets the views be released
        // together with the layout. A field added to the constructor needs a matching line in this
        // list.
        target.reportMainTopLayout = null;
        target.back = null;
        target.titleTextView = null;
        target.reportMainUserBaseNameTextView = null;
        target.reportMainUserBaseClassTextView = null;
        target.reportMainUserBaseIconOneImageView = null;
        target.reportMainUserBaseTimeUnitTextView = null;
        target.reportMainUserBaseTimeTextView = null;
        target.reportMainUserBaseIconTwoImageView = null;
        target.reportMainUserBaseCourseUnitTextView = null;
        target.reportMainUserBaseCourseNumberTextView = null;
        target.reportMainUserBaseInfoLayout = null;
        target.reportMainUserPointsTimeTextView = null;
        target.reportMainUserPointsTopLayout = null;
        target.reportMainUserPointsTabTitleLayout = null;
        target.reportMainBodyRecyclerView = null;
        target.reportMainUserPointsListLayout = null;
        target.reportMainUserPointsLayout = null;
        target.reportMainUserStudyRecordTimeTextView = null;
        target.reportMainUserStudyRecordTopLayout = null;
        target.reportMainUserStudyRecordListView = null;
        target.reportMainUserStudyRecordLayout = null;
        target.reportMainBodyHeadImageView = null;
        target.reportMainUserProgressTopLayout = null;
        target.reportMainUserProgressTabTitleLayout = null;
        target.reportProgressRecyclerView = null;
        target.reportMainUserProgressListLayout = null;

        // The listener's anonymous class holds the activity, so it is removed to break that link
        // before the view reference itself is dropped.
        backView.setOnClickListener(null);
        backView = null;
    }
}
