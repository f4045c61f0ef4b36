/*
 * Connects an activity's layout to its view fields and click handler, then takes that connection
 * apart again. The constructor finds each view by id under `source`, casts it to the field's type
 * and stores it on `target`. For five clickable views it also installs a listener that forwards to
 * `target.onClick` and keeps the view in a private field. `unbind()` is meant to follow the
 * constructor once: it nulls the target's fields, removes the five listeners and throws if called
 * again.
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

public class StyleBookCountryActivity_ViewBinding implements Unbinder {
    /**
     * Held only until `unbind`; setting it to null is what marks the bindings as cleared and makes
     * a second `unbind` call fail.
     */
    private StyleBookCountryActivity target;

    /**
     * The views that got listeners are kept here so `unbind` can still reach them after the
     * target's own fields have been nulled.
     */
    private View backView;
    private View addAddressProvinceView;
    private View addAddressCityView;
    private View addAddressAreaView;
    private View styleBookCountrySubmitView;

    /**
     * Every lookup is required, so an id missing from `source` throws `IllegalStateException`
     * quoting the description string. Fields assigned before that failure stay set on the target.
     */
    public StyleBookCountryActivity_ViewBinding(final StyleBookCountryActivity target, View source) {
        this.target = target;

        // `view` is reused for each clickable view: it is found once, cast for the field, saved in
        // a private field, then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // `DebouncingOnClickListener` drops repeat clicks that arrive before it re-enables itself,
        // so a quick double tap calls `onClick` once. All five listeners call the same
        // `target.onClick`, which must tell the views apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // `findRequiredViewAsType` does lookup and cast in one step. If the layout's view has
        // another type, it throws at bind time with the field name in the message, rather than
        // failing on first use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.styleBookCountryTitleTextView = Utils.findRequiredViewAsType(source, R.id.style_book_country_title_text_view, "field 'styleBookCountryTitleTextView'", TextView.class);
        target.styleBookCountryDescTextView = Utils.findRequiredViewAsType(source, R.id.style_book_country_desc_text_view, "field 'styleBookCountryDescTextView'", TextView.class);
        target.styleBookCountrySubjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.style_book_country_subject_recycler_view, "field 'styleBookCountrySubjectRecyclerView'", RecyclerView.class);
        // The field's type is `FillRecyclerView`, so the view under this id must be that class or
        // a subclass, or the cast throws here.
        target.styleBookCountryGradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.style_book_country_grade_recycler_view, "field 'styleBookCountryGradeRecyclerView'", FillRecyclerView.class);
        target.styleBookCountryGradeLayout = Utils.findRequiredViewAsType(source, R.id.style_book_country_grade_layout, "field 'styleBookCountryGradeLayout'", RelativeLayout.class);
        target.styleBookCountryVersionRecyclerView = Utils.findRequiredViewAsType(source, R.id.style_book_country_version_recycler_view, "field 'styleBookCountryVersionRecyclerView'", FillRecyclerView.class);
        target.styleBookCountryVersionLayout = Utils.findRequiredViewAsType(source, R.id.style_book_country_version_layout, "field 'styleBookCountryVersionLayout'", RelativeLayout.class);
        target.styleTv10 = Utils.findRequiredViewAsType(source, R.id.style_tv10, "field 'styleTv10'", TextView.class);
        target.styleTv11 = Utils.findRequiredViewAsType(source, R.id.style_tv11, "field 'styleTv11'", TextView.class);
        target.styleTv12 = Utils.findRequiredViewAsType(source, R.id.style_tv12, "field 'styleTv12'", TextView.class);
        target.styleBookCountryNameEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_name_edit_text, "field 'styleBookCountryNameEditText'", EditText.class);
        target.styleBookCountryPhoneEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_phone_edit_text, "field 'styleBookCountryPhoneEditText'", EditText.class);
        target.styleBookCountrySchoolEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_school_edit_text, "field 'styleBookCountrySchoolEditText'", EditText.class);
        // The province, city and area views are bound the same way as back: each feeds the shared
        // `onClick` and is stored for listener removal.
        view = Utils.findRequiredView(source, R.id.add_address_province_text_view, "field 'addAddressProvinceTextView' and method 'onClick'");
        target.addAddressProvinceTextView = Utils.castView(view, R.id.add_address_province_text_view, "field 'addAddressProvinceTextView'", TextView.class);
        addAddressProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_address_city_text_view, "field 'addAddressCityTextView' and method 'onClick'");
        target.addAddressCityTextView = Utils.castView(view, R.id.add_address_city_text_view, "field 'addAddressCityTextView'", TextView.class);
        addAddressCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_address_area_text_view, "field 'addAddressAreaTextView' and method 'onClick'");
        target.addAddressAreaTextView = Utils.castView(view, R.id.add_address_area_text_view, "field 'addAddressAreaTextView'", TextView.class);
        addAddressAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.styleBookCountryAddressLayout = Utils.findRequiredViewAsType(source, R.id.style_book_country_address_layout, "field 'styleBookCountryAddressLayout'", LinearLayout.class);
        target.styleBookCountryAddressDecsEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_address_decs_edit_text, "field 'styleBookCountryAddressDecsEditText'", EditText.class);
        target.styleBookCountryCredentialsRecyclerView = Utils.findRequiredViewAsType(source, R.id.style_book_country_credentials_recycler_view, "field 'styleBookCountryCredentialsRecyclerView'", RecyclerView.class);
        target.styleBookCountryNoteEditText = Utils.findRequiredViewAsType(source, R.id.style_book_country_note_edit_text, "field 'styleBookCountryNoteEditText'", EditText.class);
        // The submit control is typed as a `TextView`, not a `Button`, so any clickable `TextView`
        // in the layout satisfies the cast.
        view = Utils.findRequiredView(source, R.id.style_book_country_submit_bt, "field 'styleBookCountrySubmitBt' and method 'onClick'");
        target.styleBookCountrySubmitBt = Utils.castView(view, R.id.style_book_country_submit_bt, "field 'styleBookCountrySubmitBt'", TextView.class);
        styleBookCountrySubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local before being cleared, so the rest of the method still has
        // the target while the null field blocks a repeat call.
        StyleBookCountryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the target holds no references to its views. Any target code that reads
        // these fields after `unbind` gets null.
        target.back = null;
        target.title = null;
        target.styleBookCountryTitleTextView = null;
        target.styleBookCountryDescTextView = null;
        target.styleBookCountrySubjectRecyclerView = null;
        target.styleBookCountryGradeRecyclerView = null;
        target.styleBookCountryGradeLayout = null;
        target.styleBookCountryVersionRecyclerView = null;
        target.styleBookCountryVersionLayout = null;
        target.styleTv10 = null;
        target.styleTv11 = null;
        target.styleTv12 = null;
        target.styleBookCountryNameEditText = null;
        target.styleBookCountryPhoneEditText = null;
        target.styleBookCountrySchoolEditText = null;
        target.addAddressProvinceTextView = null;
        target.addAddressCityTextView = null;
        target.addAddressAreaTextView = null;
        target.styleBookCountryAddressLayout = null;
        target.styleBookCountryAddressDecsEditText = null;
        target.styleBookCountryCredentialsRecyclerView = null;
        target.styleBookCountryNoteEditText = null;
        target.styleBookCountrySubmitBt = null;

        // Listeners are removed through the private references, because the target's fields are
        // already null. Without this, a click after `unbind` would still call into the target's
        // `onClick`.
        backView.setOnClickListener(null);
        backView = null;
        addAddressProvinceView.setOnClickListener(null);
        addAddressProvinceView = null;
        addAddressCityView.setOnClickListener(null);
        addAddressCityView = null;
        addAddressAreaView.setOnClickListener(null);
        addAddressAreaView = null;
        styleBookCountrySubmitView.setOnClickListener(null);
        styleBookCountrySubmitView = null;
    }
}
