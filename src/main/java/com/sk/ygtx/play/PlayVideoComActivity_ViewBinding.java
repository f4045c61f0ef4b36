/*
 * Binds views found under a layout root onto fields of a PlayVideoComActivity, and sends clicks on
 * three of those views to the activity's onClick. The constructor looks up each view by id. The
 * lookup helpers fail if a view is missing or has the wrong type, and the description string names
 * the field or method in that error. The three clickable views are kept here so that unbind can
 * detach their listeners. unbind reverses all of this and may run only once per binding.
 */
package com.sk.ygtx.play;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PlayVideoComActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is set to null on unbind, which marks the bindings as cleared.
   */
  private PlayVideoComActivity target;

  /**
   * Kept only so unbind can remove the listener. This field and the next two do not exist on the
   * activity.
   */
  private View backClickView;

  private View wrongLxFunctionView;

  private View videoPreviewWrongFunctionView;

  public PlayVideoComActivity_ViewBinding(PlayVideoComActivity target, View view) {
    this.target = target;

    View view1;
    // One lookup serves two uses: the back view becomes the activity's field and also a click
    // source. The description names both uses in the failure message.
    target.back = Utils.castView(view1 = Utils.findRequiredView(view, R.id.back, "field 'back' and method 'onClick'"), R.id.back, "field 'back'", ImageView.class);
    backClickView = view1;
    // All three listeners pass the clicked view to the same onClick, so the activity has to tell
    // them apart by the view's id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.videoplayer = Utils.findRequiredViewAsType(view, R.id.video_play_player, "field 'videoplayer'", JCVideoPlayerStandard.class);
    target.tab = Utils.findRequiredViewAsType(view, R.id.video_play_tab_layout, "field 'tab'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(view, R.id.video_play_view_pager, "field 'mViewPager'", ViewPager.class);
    target.videoPreviewFunctionLayout = Utils.findRequiredViewAsType(view, R.id.video_preview_function_layout, "field 'videoPreviewFunctionLayout'", LinearLayout.class);
    target.rg = Utils.findRequiredViewAsType(view, R.id.rg, "field 'rg'", RadioGroup.class);
    target.homeRbHome = Utils.findRequiredViewAsType(view, R.id.home_rb_home, "field 'homeRbHome'", RadioButton.class);
    target.homeRbClassification = Utils.findRequiredViewAsType(view, R.id.home_rb_classification, "field 'homeRbClassification'", RadioButton.class);
    target.homeRbErrorbook = Utils.findRequiredViewAsType(view, R.id.home_rb_errorbook, "field 'homeRbErrorbook'", RadioButton.class);
    target.homeRbCourseware = Utils.findRequiredViewAsType(view, R.id.home_rb_courseware, "field 'homeRbCourseware'", RadioButton.class);
    target.homeRbMine = Utils.findRequiredViewAsType(view, R.id.home_rb_mine, "field 'homeRbMine'", RadioButton.class);
    target.homeRbMall = Utils.findRequiredViewAsType(view, R.id.home_rb_mall, "field 'homeRbMall'", RadioButton.class);
    // These two views get no field on the activity. They are found only to attach click handlers,
    // and view1 is reused for each lookup.
    view1 = Utils.findRequiredView(view, R.id.video_play_wrong_lx_function_view, "method 'onClick'");
    wrongLxFunctionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.video_preview_wrong_function_view, "method 'onClick'");
    videoPreviewWrongFunctionView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlayVideoComActivity target = this.target;
    // A second call to unbind, or a call on a binding that was already cleared, throws here before
    // anything is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.videoplayer = null;
    target.tab = null;
    target.mViewPager = null;
    target.videoPreviewFunctionLayout = null;
    target.rg = null;
    target.homeRbHome = null;
    target.homeRbClassification = null;
    target.homeRbErrorbook = null;
    target.homeRbCourseware = null;
    target.homeRbMine = null;
    target.homeRbMall = null;

    // Removing the listeners means the views no longer hold anonymous listeners that reference the
    // activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    wrongLxFunctionView.setOnClickListener(null);
    wrongLxFunctionView = null;
    videoPreviewWrongFunctionView.setOnClickListener(null);
    videoPreviewWrongFunctionView = null;
  }
}
