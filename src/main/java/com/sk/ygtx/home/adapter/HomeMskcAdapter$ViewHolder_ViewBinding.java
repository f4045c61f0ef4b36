/*
 * Connects each view field of a HomeMskcAdapter.ViewHolder to its child view inside one item view,
 * and clears those fields again later. The constructor looks up twelve views by resource id under
 * the given root and assigns them straight into the holder's package-visible fields. unbind drops
 * the holder reference and nulls the same twelve fields. As a ButterKnife Unbinder, each instance
 * pairs one holder with one root view, and unbind is meant to be called once after construction.
 */
package com.sk.ygtx.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class HomeMskcAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; a null value afterwards marks the binding as
   * cleared.
   */
  private HomeMskcAdapter.ViewHolder viewHolder;

  /**
   * Every lookup is required. findRequiredViewAsType throws, with the quoted field description in
   * its message, if the id is missing under source or the view is not of the stated class. So
   * every id listed must exist in the item layout with that widget type, or constructing the
   * binding fails.
   */
  public HomeMskcAdapter$ViewHolder_ViewBinding(HomeMskcAdapter.ViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    viewHolder.homeMsCoverImageView = Utils.findRequiredViewAsType(source, R.id.home_ms_cover_image_view, "field 'homeMsCoverImageView'", ImageView.class);
    viewHolder.homeMsAreaTextView = Utils.findRequiredViewAsType(source, R.id.home_ms_area_text_view, "field 'homeMsAreaTextView'", TextView.class);
    viewHolder.homeMsCoverTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_ms_cover_title_text_view, "field 'homeMsCoverTitleTextView'", TextView.class);
    viewHolder.homeMsCoverEditionTextView = Utils.findRequiredViewAsType(source, R.id.home_ms_cover_edition_text_view, "field 'homeMsCoverEditionTextView'", TextView.class);
    viewHolder.homeMsCoverSubjectTextView = Utils.findRequiredViewAsType(source, R.id.home_ms_cover_subject_text_view, "field 'homeMsCoverSubjectTextView'", TextView.class);
    viewHolder.homeMsTitleTextView = Utils.findRequiredViewAsType(source, R.id.home_ms_title_text_view, "field 'homeMsTitleTextView'", TextView.class);
    viewHolder.homeMsNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.home_ms_node_num_text_view, "field 'homeMsNodeNumTextView'", TextView.class);
    viewHolder.homeMsStudentNumTextView = Utils.findRequiredViewAsType(source, R.id.home_ms_student_num_text_view, "field 'homeMsStudentNumTextView'", TextView.class);
    viewHolder.homeMsPriceTextView = Utils.findRequiredViewAsType(source, R.id.home_ms_price_text_view, "field 'homeMsPriceTextView'", TextView.class);
    viewHolder.homeMsPriceExplainTextView = Utils.findRequiredViewAsType(source, R.id.home_ms_price_explain_text_view, "field 'homeMsPriceExplainTextView'", TextView.class);
    viewHolder.homeMsAuditionTextView = Utils.findRequiredViewAsType(source, R.id.home_ms_audition_text_view, "field 'homeMsAuditionTextView'", TextView.class);
    viewHolder.homeMsCoverLayoutView = Utils.findRequiredViewAsType(source, R.id.home_ms_cover_layout_view, "field 'homeMsCoverLayoutView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local so it can be nulled before the view fields are cleared. A
    // second call then finds null and throws IllegalStateException instead of silently doing
    // nothing.
    HomeMskcAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    // Nulling every view field stops the holder from keeping the item's views reachable after
    // unbind.
    viewHolder.homeMsCoverImageView = null;
    viewHolder.homeMsAreaTextView = null;
    viewHolder.homeMsCoverTitleTextView = null;
    viewHolder.homeMsCoverEditionTextView = null;
    viewHolder.homeMsCoverSubjectTextView = null;
    viewHolder.homeMsTitleTextView = null;
    viewHolder.homeMsNodeNumTextView = null;
    viewHolder.homeMsStudentNumTextView = null;
    viewHolder.homeMsPriceTextView = null;
    viewHolder.homeMsPriceExplainTextView = null;
    viewHolder.homeMsAuditionTextView = null;
    viewHolder.homeMsCoverLayoutView = null;
  }
}
