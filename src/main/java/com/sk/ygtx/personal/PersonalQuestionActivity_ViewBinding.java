/*
 * Binds PersonalQuestionActivity's eight view fields to the layout under source and routes clicks
 * on back, send and aSend to the activity's onClick. Each of these three clickable views is also
 * kept in a private field. unbind clears the activity's fields, then detaches and drops the three
 * listeners; it may run only once.
 */
package com.sk.ygtx.personal;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PersonalQuestionActivity_ViewBinding implements Unbinder {
  private PersonalQuestionActivity target;

  /**
   * The private View fields keep the clickable views so their listeners can still be removed after
   * the activity's fields are cleared.
   */
  private View viewBack;

  private View viewSend;

  private View viewASend;

  /**
   * A required id missing from source makes the lookup throw, leaving any fields assigned before
   * it in place.
   */
  public PersonalQuestionActivity_ViewBinding(final PersonalQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // All three listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.homeKw = Utils.findRequiredViewAsType(source, R.id.homeKw, "field 'homeKw'", EditText.class);
    target.searchHome = Utils.findRequiredViewAsType(source, R.id.searchHome, "field 'searchHome'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aSend, "field 'aSend' and method 'onClick'");
    target.aSend = Utils.castView(view, R.id.aSend, "field 'aSend'", TextView.class);
    viewASend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalQuestionActivity target = this.target;
    // A second call finds target already null and throws rather than touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.homeKw = null;
    target.searchHome = null;
    target.tab = null;
    target.mViewPager = null;
    target.send = null;
    target.aSend = null;
    target.titleText = null;

    // Removing each listener drops its captured reference to the activity, so views that outlive
    // the binding do not keep the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewASend.setOnClickListener(null);
    viewASend = null;
  }
}
