package com.sk.ygtx.hearing;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.flyco.tablayout.CommonTabLayout;
import com.sk.ygtx.R;

public class PlayAudioActivity_ViewBinding implements Unbinder {
  private PlayAudioActivity target;

  private View backView;

  private View swView;

  public PlayAudioActivity_ViewBinding(final PlayAudioActivity target, View source) {
    this.target = target;

    View view;
    view = b.b(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = b.a(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.title = b.c(source, R.id.title, "field 'title'", TextView.class);
    target.navigation = b.c(source, R.id.navigation, "field 'navigation'", TextView.class);
    target.top = b.c(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.tabLayout = b.c(source, R.id.audio_play_tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.mViewPager = b.c(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.an = b.c(source, R.id.an, "field 'an'", ImageView.class);
    target.time = b.c(source, R.id.time, "field 'time'", TextView.class);
    target.seekBar = b.c(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.totalTv = b.c(source, R.id.totalTv, "field 'totalTv'", TextView.class);
    view = b.b(source, R.id.sw, "field 'sw' and method 'onClick'");
    target.sw = b.a(view, R.id.sw, "field 'sw'", ImageView.class);
    swView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.rg = b.c(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.homeRbHome = b.c(source, R.id.home_rb_home, "field 'homeRbHome'", RadioButton.class);
    target.homeRbClassification = b.c(source, R.id.home_rb_classification, "field 'homeRbClassification'", RadioButton.class);
    target.homeRbErrorbook = b.c(source, R.id.home_rb_errorbook, "field 'homeRbErrorbook'", RadioButton.class);
    target.homeRbCourseware = b.c(source, R.id.home_rb_courseware, "field 'homeRbCourseware'", RadioButton.class);
    target.homeRbMine = b.c(source, R.id.home_rb_mine, "field 'homeRbMine'", RadioButton.class);
    target.homeRbMall = b.c(source, R.id.home_rb_mall, "field 'homeRbMall'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PlayAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.navigation = null;
    target.top = null;
    target.tabLayout = null;
    target.mViewPager = null;
    target.an = null;
    target.time = null;
    target.seekBar = null;
    target.totalTv = null;
    target.sw = null;
    target.rg = null;
    target.homeRbHome = null;
    target.homeRbClassification = null;
    target.homeRbErrorbook = null;
    target.homeRbCourseware = null;
    target.homeRbMine = null;
    target.homeRbMall = null;

    backView.setOnClickListener(null);
    backView = null;
    swView.setOnClickListener(null);
    swView = null;
  }
}
