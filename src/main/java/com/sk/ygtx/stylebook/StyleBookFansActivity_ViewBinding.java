/*
 * Binds the views of the fans form to StyleBookFansActivity's fields through ButterKnife. Clicks
 * on the back icon, the province, city and area pickers and the submit button all go to the
 * activity's single onClick(View). The constructor must run after the activity's layout has been
 * inflated into source, because each lookup fails if its id is absent. Views that get a listener
 * are also kept in this object's own fields so unbind() can detach those listeners later. unbind()
 * clears every bound field and may be called only once.
 */
package com.sk.ygtx.stylebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

public class StyleBookFansActivity_ViewBinding implements Unbinder {

  /**
   * Activity whose fields are filled in. unbind() sets it to null, which is how a second unbind()
   * is detected.
   */
  private StyleBookFansActivity target;

  /**
   * Views that received click listeners, held so unbind() can remove each listener; the other
   * bound views need no such reference.
   */
  private View backView;
  private View provinceView;
  private View cityView;
  private View areaView;
  private View submitView;

  /**
   * Runs each lookup in order. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException naming the field if the id is missing from source, and castView throws
   * if the view is not of the requested class, so a layout change crashes here rather than later.
   */
  public StyleBookFansActivity_ViewBinding(final StyleBookFansActivity target, View source) {
    this.target = target;
    View viewsb;
    viewsb = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(viewsb, R.id.back, "field 'back'", ImageView.class);
    backView = viewsb;
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier debounced
    // click has been released on the main thread, so a fast double tap on back calls onClick only
    // once.
    viewsb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in one call and need no local
    // reference.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.styleBookBansBopImageView = Utils.findRequiredViewAsType(source, R.id.style_book_fans_top_image_view,
        "field 'styleBookBansBopImageView'", ImageView.class);
    target.styleBookCountryTitleTextView = Utils.findRequiredViewAsType(source, R.id.style_book_country_title_text_view,
        "field 'styleBookCountryTitleTextView'", TextView.class);
    target.styleBookCountryDescTextView = Utils.findRequiredViewAsType(source, R.id.style_book_country_desc_text_view,
        "field 'styleBookCountryDescTextView'", TextView.class);
    target.styleBookFansRoleLayout = Utils.findRequiredViewAsType(source, R.id.style_book_fans_role_layout,
        "field 'styleBookFansRoleLayout'", RelativeLayout.class);
    target.styleBookFansRoleRecyclerView = Utils.findRequiredViewAsType(source, R.id.style_book_fans_role_recycler_view,
        "field 'styleBookFansRoleRecyclerView'", RecyclerView.class);
    target.styleBookCountryNameEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_name_edit_text,
        "field 'styleBookCountryNameEditText'", EditText.class);
    target.styleBookCountryPhoneEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_phone_edit_text,
        "field 'styleBookCountryPhoneEditText'", EditText.class);
    target.styleBookCountrySchoolEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_school_edit_text,
        "field 'styleBookCountrySchoolEditText'", EditText.class);
    // The province, city and area text views act as buttons. All three pass the clicked view
    // itself to the same onClick, which can tell them apart by its id.
    View sb2 = Utils.findRequiredView(source, R.id.add_address_province_text_view,
        "field 'addAddressProvinceTextView' and method 'onClick'");
    target.addAddressProvinceTextView = Utils
        .castView(sb2, R.id.add_address_province_text_view, "field 'addAddressProvinceTextView'",
            TextView.class);
    provinceView = sb2;
    sb2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View sb3;
    sb3 = Utils.findRequiredView(source, R.id.add_address_city_text_view,
        "field 'addAddressCityTextView' and method 'onClick'");
    target.addAddressCityTextView = Utils
        .castView(sb3, R.id.add_address_city_text_view, "field 'addAddressCityTextView'", TextView.class);
    cityView = sb3;
    sb3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View sb4;
    sb4 = Utils.findRequiredView(source, R.id.add_address_area_text_view,
        "field 'addAddressAreaTextView' and method 'onClick'");
    target.addAddressAreaTextView = Utils
        .castView(sb4, R.id.add_address_area_text_view, "field 'addAddressAreaTextView'", TextView.class);
    areaView = sb4;
    sb4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.styleBookCountryAddressLayout = Utils.findRequiredViewAsType(source, R.id.style_book_country_address_layout,
        "field 'styleBookCountryAddressLayout'", LinearLayout.class);
    target.styleBookCountryAddressDecsEditText = Utils
        .findRequiredViewAsType(source, R.id.style_book_country_address_decs_edit_text,
            "field 'styleBookCountryAddressDecsEditText'", EditText.class);
    target.styleBookFansBookRb = Utils.findRequiredViewAsType(source, R.id.style_book_fans_book_rb,
        "field 'styleBookFansBookRb'", RadioButton.class);
    target.styleBookNameLayout = Utils.findRequiredViewAsType(source, R.id.style_book_name_layout,
        "field 'styleBookNameLayout'", RelativeLayout.class);
    target.styleBookCountryCredentialsRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.style_book_country_credentials_recycler_view,
            "field 'styleBookCountryCredentialsRecyclerView'", RecyclerView.class);
    View sb5;
    // Submit is cast to TextView, so the layout element with this id only has to be a TextView or
    // a subclass of one.
    sb5 = Utils.findRequiredView(source, R.id.style_book_country_submit_bt,
        "field 'styleBookCountrySubmitBt' and method 'onClick'");
    target.styleBookCountrySubmitBt = Utils
        .castView(sb5, R.id.style_book_country_submit_bt, "field 'styleBookCountrySubmitBt'",
            TextView.class);
    submitView = sb5;
    sb5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.styleBookCountrySubjectRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.style_book_country_subject_recycler_view,
            "field 'styleBookCountrySubjectRecyclerView'", RecyclerView.class);
    // Here the view must be a FillRecyclerView or a subclass of one; the subject and other
    // recycler ids only need to be a RecyclerView.
    target.styleBookCountryVersionRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.style_book_country_version_recycler_view,
            "field 'styleBookCountryVersionRecyclerView'", FillRecyclerView.class);
    target.styleBookCountryVersionLayout = Utils.findRequiredViewAsType(source, R.id.style_book_country_version_layout,
        "field 'styleBookCountryVersionLayout'", RelativeLayout.class);
    target.styleBookCountryGradeRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.style_book_country_grade_recycler_view,
            "field 'styleBookCountryGradeRecyclerView'", FillRecyclerView.class);
    target.styleBookCountryGradeLayout = Utils.findRequiredViewAsType(source, R.id.style_book_country_grade_layout,
        "field 'styleBookCountryGradeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so it can be cleared before the views are released. A second
    // call finds null and throws instead of working on already-nulled views.
    StyleBookFansActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    // Nulling the activity's fields stops it from holding the view tree after the binding ends.
    // Any code that reads these fields after unbind() gets null.
    target.back = null;
    target.title = null;
    target.styleBookBansBopImageView = null;
    target.styleBookCountryTitleTextView = null;
    target.styleBookCountryDescTextView = null;
    target.styleBookFansRoleLayout = null;
    target.styleBookFansRoleRecyclerView = null;
    target.styleBookCountryNameEditText = null;
    target.styleBookCountryPhoneEditText = null;
    target.styleBookCountrySchoolEditText = null;
    target.addAddressProvinceTextView = null;
    target.addAddressCityTextView = null;
    target.addAddressAreaTextView = null;
    target.styleBookCountryAddressLayout = null;
    target.styleBookCountryAddressDecsEditText = null;
    target.styleBookFansBookRb = null;
    target.styleBookNameLayout = null;
    target.styleBookCountryCredentialsRecyclerView = null;
    target.styleBookCountrySubmitBt = null;
    target.styleBookCountrySubjectRecyclerView = null;
    target.styleBookCountryVersionRecyclerView = null;
    target.styleBookCountryVersionLayout = null;
    target.styleBookCountryGradeRecyclerView = null;
    target.styleBookCountryGradeLayout = null;

    // Each listener's anonymous class captures target, so removing it releases the activity from
    // the views. This is why the clickable views are kept as fields.
    backView.setOnClickListener(null);
    backView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
