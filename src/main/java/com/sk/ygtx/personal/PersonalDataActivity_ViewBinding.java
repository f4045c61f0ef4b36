/*
 * Connects PersonalDataActivity's view fields to views found in a source hierarchy and sends
 * clicks on ten of them to the activity's onClick. The constructor looks up each required view,
 * failing if one is missing or has the wrong type, and keeps each clickable view in its own field.
 * unbind later uses those fields to remove the listeners after clearing the activity's view
 * fields. unbind can run only once, because target is cleared and a second call throws.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * This is the bound activity. It is set to null in unbind, and that null is how a repeated
   * unbind is detected.
   */
  private PersonalDataActivity target;

  /**
   * Each clickable view is also held here, apart from the activity's fields, so unbind can still
   * remove its listener after those fields are cleared.
   */
  private View backView;
  private View headPhotoView;
  private View nicknameView;
  private View sexView;
  private View birthDayView;
  private View introductionView;
  private View gradeView;
  private View classView;
  private View startSchoolDateView;
  private View addressView;

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity activity, View source) {
    target = activity;

    View view;
    // The description string is used in the error when the view is missing. castView checks that
    // the view is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    activity.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeat clicks, then passes the clicked view to
    // onClick, where its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // Views that are only displayed use findRequiredViewAsType, which finds and type-checks the
    // view in one call and adds no listener.
    activity.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    activity.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", TextView.class);
    activity.headPhotoImageView = Utils.findRequiredViewAsType(source, R.id.head_photo_image_view, "field 'headPhotoImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upload_head_photo_view, "field 'uploadHeadPhotoView' and method 'onClick'");
    activity.uploadHeadPhotoView = Utils.castView(view, R.id.upload_head_photo_view, "field 'uploadHeadPhotoView'", LinearLayout.class);
    headPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nickname_text_view, "field 'nicknameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_nickname_view, "field 'uploadNicknameView' and method 'onClick'");
    activity.uploadNicknameView = Utils.castView(view, R.id.upload_nickname_view, "field 'uploadNicknameView'", LinearLayout.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.sexTextView = Utils.findRequiredViewAsType(source, R.id.sex_text_view, "field 'sexTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_sex_view, "field 'uploadSexView' and method 'onClick'");
    activity.uploadSexView = Utils.castView(view, R.id.upload_sex_view, "field 'uploadSexView'", LinearLayout.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.birthDayTextView = Utils.findRequiredViewAsType(source, R.id.birth_day_text_view, "field 'birthDayTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_birth_day_view, "field 'uploadBirthDayView' and method 'onClick'");
    activity.uploadBirthDayView = Utils.castView(view, R.id.upload_birth_day_view, "field 'uploadBirthDayView'", LinearLayout.class);
    birthDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.introductionTextView = Utils.findRequiredViewAsType(source, R.id.introduction_text_view, "field 'introductionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_introduction_view, "field 'uploadIntroductionView' and method 'onClick'");
    activity.uploadIntroductionView = Utils.castView(view, R.id.upload_introduction_view, "field 'uploadIntroductionView'", LinearLayout.class);
    introductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.identityTextView = Utils.findRequiredViewAsType(source, R.id.identity_text_view, "field 'identityTextView'", TextView.class);
    // The identity row is bound but gets no listener, matching its absence from onClick's id list.
    activity.uploadIdentityView = Utils.findRequiredViewAsType(source, R.id.upload_identity_view, "field 'uploadIdentityView'", LinearLayout.class);
    activity.gradeTextView = Utils.findRequiredViewAsType(source, R.id.grade_text_view, "field 'gradeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_grade_view, "field 'uploadGradeView' and method 'onClick'");
    activity.uploadGradeView = Utils.castView(view, R.id.upload_grade_view, "field 'uploadGradeView'", LinearLayout.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.classTextView = Utils.findRequiredViewAsType(source, R.id.class_text_view, "field 'classTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_class_view, "field 'uploadClassView' and method 'onClick'");
    activity.uploadClassView = Utils.castView(view, R.id.upload_class_view, "field 'uploadClassView'", LinearLayout.class);
    classView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.startSchoolDateTextView = Utils.findRequiredViewAsType(source, R.id.start_school_date_text_view, "field 'startSchoolDateTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.upload_start_school_date_view, "field 'uploadStartSchoolDateView' and method 'onClick'");
    activity.uploadStartSchoolDateView = Utils.castView(view, R.id.upload_start_school_date_view, "field 'uploadStartSchoolDateView'", LinearLayout.class);
    startSchoolDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // The address row has no text view field of its own. Only its container is bound and made
    // clickable.
    view = Utils.findRequiredView(source, R.id.upload_address_view, "field 'uploadAddressView' and method 'onClick'");
    activity.uploadAddressView = Utils.castView(view, R.id.upload_address_view, "field 'uploadAddressView'", LinearLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local first, so target can be cleared before the activity's
    // fields are reset through that local.
    final PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views after unbind.
    target.back = null;
    target.titleText = null;
    target.navigation = null;
    target.headPhotoImageView = null;
    target.uploadHeadPhotoView = null;
    target.nicknameTextView = null;
    target.uploadNicknameView = null;
    target.sexTextView = null;
    target.uploadSexView = null;
    target.birthDayTextView = null;
    target.uploadBirthDayView = null;
    target.introductionTextView = null;
    target.uploadIntroductionView = null;
    target.identityTextView = null;
    target.uploadIdentityView = null;
    target.gradeTextView = null;
    target.uploadGradeView = null;
    target.classTextView = null;
    target.uploadClassView = null;
    target.startSchoolDateTextView = null;
    target.uploadStartSchoolDateView = null;
    target.uploadAddressView = null;

    // Each listener is removed through the view stored at bind time, and then that stored
    // reference is cleared.
    backView.setOnClickListener(null);
    backView = null;
    headPhotoView.setOnClickListener(null);
    headPhotoView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthDayView.setOnClickListener(null);
    birthDayView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    classView.setOnClickListener(null);
    classView = null;
    startSchoolDateView.setOnClickListener(null);
    startSchoolDateView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
