/*
 * Wires the preview activity's views to their fields: back button, title, video player, price and
 * count texts, tab layout, pager and bottom radio navigation. The constructor finds each view by
 * id and assigns it to the matching activity field. It also attaches a debouncing click listener
 * on back that forwards to the activity's onClick. unbind reverses this by nulling every field and
 * detaching that listener, and it may run only once.
 */
package com.sk.ygtx.hearing;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;
import com.sk.ygtx.view.AutoRadioGroup;
import com.zhy.android.percent.support.PercentLinearLayout;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class HearingContentListActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks bindings as already cleared.
   */
  private HearingContentListActivity target;

  /**
   * Kept apart from target.back so the listener can still be removed after that field is nulled.
   */
  private View backView;

  public HearingContentListActivity_ViewBinding(final HearingContentListActivity target,
      View source) {
    this.target = target;

    View view;
    // The raw View is found first because it is needed both for the cast field and for the
    // listener; the description names both in any failure.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on back reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View is passed through, so onClick can tell back apart from other views by
        // id.
        target.onClick(p0);
      }
    });
    // Each remaining lookup throws if its id is missing or the view has another type, so the
    // layout must contain every one of these views.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.videoPreviewVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_preview_video_player, "field 'videoPreviewVideoPlayer'", JCVideoPlayerStandard.class);
    target.videoPreviewPlayerLayout = Utils.findRequiredViewAsType(source, R.id.video_preview_player_layout, "field 'videoPreviewPlayerLayout'", PercentLinearLayout.class);
    target.audioPreviewTitleTextView = Utils.findRequiredViewAsType(source, R.id.audio_preview_title_text_view, "field 'audioPreviewTitleTextView'", TextView.class);
    target.audioPreviewPriceTextView = Utils.findRequiredViewAsType(source, R.id.audio_preview_price_text_view, "field 'audioPreviewPriceTextView'", TextView.class);
    target.audioPreviewPriceExplainTextView = Utils.findRequiredViewAsType(source, R.id.audio_preview_price_explain_text_view, "field 'audioPreviewPriceExplainTextView'", TextView.class);
    target.audioPreviewSeeNumTextView = Utils.findRequiredViewAsType(source, R.id.audio_preview_see_num_text_view, "field 'audioPreviewSeeNumTextView'", TextView.class);
    target.audioPreviewNodeNumTextView = Utils.findRequiredViewAsType(source, R.id.audio_preview_node_num_text_view, "field 'audioPreviewNodeNumTextView'", TextView.class);
    target.audioPreviewBaseInfoLayout = Utils.findRequiredViewAsType(source, R.id.audio_preview_base_info_layout, "field 'audioPreviewBaseInfoLayout'", RelativeLayout.class);
    target.audioPreviewTabLayout = Utils.findRequiredViewAsType(source, R.id.audio_preview_tab_layout, "field 'audioPreviewTabLayout'", CommonTabLayout.class);
    target.audioPreviewViewPager = Utils.findRequiredViewAsType(source, R.id.audio_preview_view_pager, "field 'audioPreviewViewPager'", ViewPager.class);
    // The six radio buttons and their AutoRadioGroup are only assigned here; no listeners are
    // attached to them in this binding.
    target.homeRbHome = Utils.findRequiredViewAsType(source, R.id.home_rb_home, "field 'homeRbHome'", RadioButton.class);
    target.homeRbClassification = Utils.findRequiredViewAsType(source, R.id.home_rb_classification, "field 'homeRbClassification'", RadioButton.class);
    target.homeRbErrorbook = Utils.findRequiredViewAsType(source, R.id.home_rb_errorbook, "field 'homeRbErrorbook'", RadioButton.class);
    target.homeRbCourseware = Utils.findRequiredViewAsType(source, R.id.home_rb_courseware, "field 'homeRbCourseware'", RadioButton.class);
    target.homeRbMall = Utils.findRequiredViewAsType(source, R.id.home_rb_mall, "field 'homeRbMall'", RadioButton.class);
    target.homeRbMine = Utils.findRequiredViewAsType(source, R.id.home_rb_mine, "field 'homeRbMine'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", AutoRadioGroup.class);
  }

  @Override
  public void unbind() {
    HearingContentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw.
    this.target = null;

    target.back = null;
    target.title = null;
    target.videoPreviewVideoPlayer = null;
    target.videoPreviewPlayerLayout = null;
    target.audioPreviewTitleTextView = null;
    target.audioPreviewPriceTextView = null;
    target.audioPreviewPriceExplainTextView = null;
    target.audioPreviewSeeNumTextView = null;
    target.audioPreviewNodeNumTextView = null;
    target.audioPreviewBaseInfoLayout = null;
    target.audioPreviewTabLayout = null;
    target.audioPreviewViewPager = null;
    target.homeRbHome = null;
    target.homeRbClassification = null;
    target.homeRbErrorbook = null;
    target.homeRbCourseware = null;
    target.homeRbMall = null;
    target.homeRbMine = null;
    target.rg = null;

    // The listener reaches the activity through target, so it is detached to drop that reference
    // along with the view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
