/*
 * Looks each id up in source as a required view and casts it to the field's type. The five
 * clickable views are also kept in fields so unbind can remove their listeners. unbind may run
 * only once: it nulls target first, then clears every bound field, then detaches the listeners.
 */
package com.sk.ygtx.stylebook;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;
import com.sk.ygtx.view.FillRecyclerView;

/**
 * Binds StyleBookQdActivity's views into its fields and wires its clicks to onClick (ButterKnife
 * output, which the tree lacked).
 */
public class StyleBookQdActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks bindings that are already cleared.
   */
  private StyleBookQdActivity target;
  /**
   * Views that have click listeners, kept only so unbind can detach them.
   */
  private View backView;
  private View addAddressProvinceTextViewView;
  private View addAddressCityTextViewView;
  private View addAddressAreaTextViewView;
  private View styleBookCountrySubmitBtView;

  /**
   * source is the root searched for every id. ButterKnife's Utils fails if a required view is
   * missing or has the wrong type, so the layout must contain all of these ids.
   */
  public StyleBookQdActivity_ViewBinding(final StyleBookQdActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is not
    // found.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling doClick, which passes
    // the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.styleBookCountryTitleTextView = Utils.findRequiredViewAsType(source, R.id.style_book_country_title_text_view, "field 'styleBookCountryTitleTextView'", TextView.class);
    target.styleBookCountryDescTextView = Utils.findRequiredViewAsType(source, R.id.style_book_country_desc_text_view, "field 'styleBookCountryDescTextView'", TextView.class);
    target.styleBookCountrySubjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.style_book_country_subject_recycler_view, "field 'styleBookCountrySubjectRecyclerView'", RecyclerView.class);
    // The grade and version lists are looked up as FillRecyclerView, so their fields must have a
    // type compatible with it.
    target.styleBookCountryGradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.style_book_country_grade_recycler_view, "field 'styleBookCountryGradeRecyclerView'", FillRecyclerView.class);
    target.styleBookCountryGradeLayout = Utils.findRequiredViewAsType(source, R.id.style_book_country_grade_layout, "field 'styleBookCountryGradeLayout'", RelativeLayout.class);
    target.styleBookCountryVersionRecyclerView = Utils.findRequiredViewAsType(source, R.id.style_book_country_version_recycler_view, "field 'styleBookCountryVersionRecyclerView'", FillRecyclerView.class);
    target.styleBookCountryVersionLayout = Utils.findRequiredViewAsType(source, R.id.style_book_country_version_layout, "field 'styleBookCountryVersionLayout'", RelativeLayout.class);
    target.styleBookCountryPhoneEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_phone_edit_text, "field 'styleBookCountryPhoneEditText'", EditText.class);
    target.styleBookCountryNameEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_name_edit_text, "field 'styleBookCountryNameEditText'", EditText.class);
    target.styleBookCountrySchoolEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_school_edit_text, "field 'styleBookCountrySchoolEditText'", EditText.class);
    target.styleBookCountryCredentialsRecyclerView = Utils.findRequiredViewAsType(source, R.id.style_book_country_credentials_recycler_view, "field 'styleBookCountryCredentialsRecyclerView'", RecyclerView.class);
    // The province, city and area views all send their clicks to the same onClick.
    view = Utils.findRequiredView(source, R.id.add_address_province_text_view, "field 'addAddressProvinceTextView' and method 'onClick'");
    target.addAddressProvinceTextView = Utils.castView(view, R.id.add_address_province_text_view, "field 'addAddressProvinceTextView'", TextView.class);
    addAddressProvinceTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_city_text_view, "field 'addAddressCityTextView' and method 'onClick'");
    target.addAddressCityTextView = Utils.castView(view, R.id.add_address_city_text_view, "field 'addAddressCityTextView'", TextView.class);
    addAddressCityTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_area_text_view, "field 'addAddressAreaTextView' and method 'onClick'");
    target.addAddressAreaTextView = Utils.castView(view, R.id.add_address_area_text_view, "field 'addAddressAreaTextView'", TextView.class);
    addAddressAreaTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.styleBookCountryAddressDecsEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_address_decs_edit_text, "field 'styleBookCountryAddressDecsEditText'", EditText.class);
    target.styleBookCountryNoteEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_note_edit_text, "field 'styleBookCountryNoteEditText'", EditText.class);
    target.styleBookCountryAddressLayout = Utils.findRequiredViewAsType(source, R.id.style_book_country_address_layout, "field 'styleBookCountryAddressLayout'", LinearLayout.class);
    // The submit button is wired last, the same way as the other clickable views.
    view = Utils.findRequiredView(source, R.id.style_book_country_submit_bt, "field 'styleBookCountrySubmitBt' and method 'onClick'");
    target.styleBookCountrySubmitBt = Utils.castView(view, R.id.style_book_country_submit_bt, "field 'styleBookCountrySubmitBt'", TextView.class);
    styleBookCountrySubmitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StyleBookQdActivity target = this.target;
    // A second call throws. target is nulled before the fields are cleared, so any further call
    // fails as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.styleBookCountryTitleTextView = null;
    target.styleBookCountryDescTextView = null;
    target.styleBookCountrySubjectRecyclerView = null;
    target.styleBookCountryGradeRecyclerView = null;
    target.styleBookCountryGradeLayout = null;
    target.styleBookCountryVersionRecyclerView = null;
    target.styleBookCountryVersionLayout = null;
    target.styleBookCountryPhoneEditText = null;
    target.styleBookCountryNameEditText = null;
    target.styleBookCountrySchoolEditText = null;
    target.styleBookCountryCredentialsRecyclerView = null;
    target.addAddressProvinceTextView = null;
    target.addAddressCityTextView = null;
    target.addAddressAreaTextView = null;
    target.styleBookCountryAddressDecsEditText = null;
    target.styleBookCountryNoteEditText = null;
    target.styleBookCountryAddressLayout = null;
    target.styleBookCountrySubmitBt = null;

    // The listeners are removed so these views stop calling back into the activity, and then the
    // references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    addAddressProvinceTextViewView.setOnClickListener(null);
    addAddressProvinceTextViewView = null;
    addAddressCityTextViewView.setOnClickListener(null);
    addAddressCityTextViewView = null;
    addAddressAreaTextViewView.setOnClickListener(null);
    addAddressAreaTextViewView = null;
    styleBookCountrySubmitBtView.setOnClickListener(null);
    styleBookCountrySubmitBtView = null;
  }
}
