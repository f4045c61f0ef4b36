/*
 * Wires the fragment's preview-explain layout to its fields through ButterKnife. The constructor
 * looks up fourteen views by id under the given root and stores them on the fragment. It also
 * gives the two clickable views debounced click listeners that forward to the fragment's onClick.
 * unbind reverses this once, nulling every field and detaching both listeners. The binding keeps
 * its own references to the two clickable views because the fragment's copies are cleared before
 * the listeners are removed. A second unbind call throws.
 */
package com.sk.ygtx.answer_course;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PreviewExplainFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets this to null, and that null is how a repeated unbind is
     * detected.
     */
    private PreviewExplainFragment target;

    /**
     * Kept so unbind can still remove this view's click listener after the fragment's field for it
     * has been nulled.
     */
    private View msCourseMoreView;

    private View msCourseView;

    /**
     * Every lookup is required: a missing id in source, or a view of the wrong type, makes
     * ButterKnife throw with the quoted description in its message, so the layout and the field
     * types must stay in step.
     */
    public PreviewExplainFragment_ViewBinding(final PreviewExplainFragment target, View source) {
        this.target = target;

        View view;
        target.previewExplainIntroduceTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_introduce_text_view, "field 'previewExplainIntroduceTextView'", TextView.class);
        // Looked up as a plain View first, so one reference can be cast for the field, saved for
        // unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.preview_explain_ms_course_more_text_view, "field 'previewExplainMsCourseMoreTextView' and method 'onClick'");
        target.previewExplainMsCourseMoreTextView = Utils.castView(view, R.id.preview_explain_ms_course_more_text_view, "field 'previewExplainMsCourseMoreTextView'", TextView.class);
        msCourseMoreView = view;
        // The listener drops rapid repeat clicks and hands the click to the fragment's shared
        // onClick, which has to tell its two sources apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.previewExplainMsCoverImageView = Utils.findRequiredViewAsType(source, R.id.preview_explain_ms_cover_image_view, "field 'previewExplainMsCoverImageView'", ImageView.class);
        target.previewExplainMsAreaTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_ms_area_text_view, "field 'previewExplainMsAreaTextView'", TextView.class);
        target.previewExplainMsCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_ms_cover_title_text_view, "field 'previewExplainMsCoverTitleTextView'", TextView.class);
        target.previewExplainMsCoverEditionTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_ms_cover_edition_text_view, "field 'previewExplainMsCoverEditionTextView'", TextView.class);
        target.previewExplainMsTitleTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_ms_title_text_view, "field 'previewExplainMsTitleTextView'", TextView.class);
        target.previewExplainMsNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_ms_node_num_text_view, "field 'previewExplainMsNodeNumTextView'", TextView.class);
        target.previewExplainMsStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_ms_student_num_text_view, "field 'previewExplainMsStudentNumTextView'", TextView.class);
        target.previewExplainMsPriceTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_ms_price_text_view, "field 'previewExplainMsPriceTextView'", TextView.class);
        target.previewExplainMsPriceExplainTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_ms_price_explain_text_view, "field 'previewExplainMsPriceExplainTextView'", TextView.class);
        target.previewExplainMsAuditionTextView = Utils.findRequiredViewAsType(source, R.id.preview_explain_ms_audition_text_view, "field 'previewExplainMsAuditionTextView'", TextView.class);
        // The whole course card is the second click source and reaches the same onClick as the
        // more-courses text.
        view = Utils.findRequiredView(source, R.id.preview_explain_ms_course_view, "field 'previewExplainMsCourseView' and method 'onClick'");
        target.previewExplainMsCourseView = Utils.castView(view, R.id.preview_explain_ms_course_view, "field 'previewExplainMsCourseView'", RelativeLayout.class);
        msCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.previewExplainIntroduceWebView = Utils.findRequiredViewAsType(source, R.id.preview_explain_introduce_web_view, "field 'previewExplainIntroduceWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        PreviewExplainFragment target = this.target;
        // Clearing target before any field is touched means a second call fails here rather than
        // writing to a fragment that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewExplainIntroduceTextView = null;
        target.previewExplainMsCourseMoreTextView = null;
        target.previewExplainMsCoverImageView = null;
        target.previewExplainMsAreaTextView = null;
        target.previewExplainMsCoverTitleTextView = null;
        target.previewExplainMsCoverEditionTextView = null;
        target.previewExplainMsTitleTextView = null;
        target.previewExplainMsNodeNumTextView = null;
        target.previewExplainMsStudentNumTextView = null;
        target.previewExplainMsPriceTextView = null;
        target.previewExplainMsPriceExplainTextView = null;
        target.previewExplainMsAuditionTextView = null;
        target.previewExplainMsCourseView = null;
        target.previewExplainIntroduceWebView = null;

        // Removing the listeners lets go of the anonymous listeners, which hold the fragment, so
        // these views no longer keep it reachable.
        msCourseMoreView.setOnClickListener(null);
        msCourseMoreView = null;
        msCourseView.setOnClickListener(null);
        msCourseView = null;
    }
}
