/*
 * Connects AddAddressActivity's annotated fields to the views under a layout root and routes
 * clicks on the back view, the three region views and the submit view into its single onClick. The
 * constructor looks up each view and fails fast if one is absent or of the wrong type. It keeps
 * the clickable views in its own fields so unbind can later detach their listeners. unbind nulls
 * every bound field on the activity and may run only once; a second call throws.
 */
package com.sk.ygtx.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sk.ygtx.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used to tell whether unbind has already run.
   */
  private AddAddressActivity target;

  /**
   * This and the next three view fields are held only so unbind can remove their click listeners.
   */
  private View viewBack;

  private View viewProvince;

  private View viewCity;

  private View viewArea;

  private View viewSubmit;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener guards against rapid repeat clicks, so a fast double tap doesn't run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addAddresseeNameEditView = Utils.findRequiredViewAsType(source, R.id.add_addressee_name_edit_view, "field 'addAddresseeNameEditView'", EditText.class);
    target.addAddresseePhoneEditView = Utils.findRequiredViewAsType(source, R.id.add_addressee_phone_edit_view, "field 'addAddresseePhoneEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_address_province_text_view, "field 'addAddressProvinceTextView' and method 'onClick'");
    target.addAddressProvinceTextView = Utils.castView(view, R.id.add_address_province_text_view, "field 'addAddressProvinceTextView'", TextView.class);
    viewProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_city_text_view, "field 'addAddressCityTextView' and method 'onClick'");
    target.addAddressCityTextView = Utils.castView(view, R.id.add_address_city_text_view, "field 'addAddressCityTextView'", TextView.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_address_area_text_view, "field 'addAddressAreaTextView' and method 'onClick'");
    target.addAddressAreaTextView = Utils.castView(view, R.id.add_address_area_text_view, "field 'addAddressAreaTextView'", TextView.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addAddressDetailedEditView = Utils.findRequiredViewAsType(source, R.id.add_address_detailed_edit_view, "field 'addAddressDetailedEditView'", EditText.class);
    target.addAddressDefaultCheckBox = Utils.findRequiredViewAsType(source, R.id.add_address_default_check_box, "field 'addAddressDefaultCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.sub_add_address_text_view, "field 'subAddAddressTextView' and method 'onClick'");
    target.subAddAddressTextView = Utils.castView(view, R.id.sub_add_address_text_view, "field 'subAddAddressTextView'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // Rejects a second unbind, since target is already null by then.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Dropping the view references lets the activity's views be released with the layout.
    target.back = null;
    target.title = null;
    target.addAddresseeNameEditView = null;
    target.addAddresseePhoneEditView = null;
    target.addAddressProvinceTextView = null;
    target.addAddressCityTextView = null;
    target.addAddressAreaTextView = null;
    target.addAddressDetailedEditView = null;
    target.addAddressDefaultCheckBox = null;
    target.subAddAddressTextView = null;

    // Listeners are removed before the references are cleared because each listener holds the
    // activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewProvince.setOnClickListener(null);
    viewProvince = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
