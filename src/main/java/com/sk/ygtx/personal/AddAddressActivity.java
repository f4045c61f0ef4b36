/*
 * Collects a new shipping address and posts it to the server. The three region text views open a
 * picker filled by loadRegions. The chosen item's code lands in provinceCode, cityCode or
 * areaCode, depending on pickerLevel, which onClick sets before each load; so a province must be
 * picked before a city, and a city before an area. Submit reads the text fields and checkbox and
 * refuses to send unless all six values are non-empty. submitAddress then posts them with the
 * session id and closes the screen on a "0" result. Both requests decrypt and parse the reply on
 * the io thread and handle it on the main thread.
 */
package com.sk.ygtx.personal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.bean.AddAddressResultEntity;
import com.sk.ygtx.personal.bean.AddressRegionEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_addressee_name_edit_view)
    EditText addAddresseeNameEditView;
    @BindView(R.id.add_addressee_phone_edit_view)
    EditText addAddresseePhoneEditView;
    @BindView(R.id.add_address_province_text_view)
    TextView addAddressProvinceTextView;
    @BindView(R.id.add_address_city_text_view)
    TextView addAddressCityTextView;
    @BindView(R.id.add_address_area_text_view)
    TextView addAddressAreaTextView;
    @BindView(R.id.add_address_detailed_edit_view)
    EditText addAddressDetailedEditView;
    @BindView(R.id.add_address_default_check_box)
    CheckBox addAddressDefaultCheckBox;
    @BindView(R.id.sub_add_address_text_view)
    TextView subAddAddressTextView;

    /**
     * Region codes filled by the picker callback; empty means not chosen yet, which is what the
     * city click, area click and submit check test for.
     */
    String provinceCode = "";
    String cityCode = "";
    String areaCode = "";
    /**
     * Copies of the form fields, refreshed from the views on each submit click just before
     * validation.
     */
    String consigneeName = "";
    String consigneePhone = "";
    String detailedAddress = "";
    /**
     * Sent as "1" when the default checkbox is ticked, otherwise "0".
     */
    String isDefault = "0";

    /**
     * Last region list returned by loadRegions; the picker's selected index is looked up here, so
     * it must line up with the names the picker shows.
     */
    private List<AddressRegionEntity.ProvincelistBean> provinces;
    /**
     * Which code the next picker selection fills: 1 province, 2 city, 3 area.
     */
    int pickerLevel = 1;

    @OnClick({R.id.back, R.id.add_address_province_text_view, R.id.add_address_city_text_view, R.id.add_address_area_text_view, R.id.sub_add_address_text_view})
    public void onClick(View view) {
        // Only branches that break reach the toast at the end; branches that return show nothing.
        String toast = "";
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                return;
            case R.id.add_address_province_text_view:
                // Picking a province again drops the city and area codes too, so a city from the
                // old province can't be submitted under the new one.
                provinceCode = "";
                cityCode = "";
                areaCode = "";
                pickerLevel = 1;
                loadRegions();
                return;
            case R.id.add_address_city_text_view:
                // Example: with provinceCode still empty, the click only sets the prompt toast and
                // no request is made.
                if (!TextUtils.isEmpty(provinceCode)) {
                    cityCode = "";
                    areaCode = "";
                    pickerLevel = 2;
                    loadRegions();
                    return;
                } else {
                    toast = "请先选择省份";
                }
                break;
            case R.id.add_address_area_text_view:
                // The area branch leaves areaCode as it is; it is replaced only when the user
                // confirms a picker choice.
                if (!TextUtils.isEmpty(cityCode)) {
                    pickerLevel = 3;
                    loadRegions();
                    return;
                } else {
                    toast = "请先选择城市";
                }
                break;
            case R.id.sub_add_address_text_view:
                consigneeName = this.addAddresseeNameEditView.getText().toString().trim();
                consigneePhone = this.addAddresseePhoneEditView.getText().toString().trim();
                detailedAddress = this.addAddressDetailedEditView.getText().toString().trim();
                isDefault = this.addAddressDefaultCheckBox.isChecked() ? "1" : "0";
                // Any one empty value, such as a blank phone or an area never picked, blocks the
                // request and shows the prompt instead.
                if (TextUtils.isEmpty(consigneeName) || TextUtils.isEmpty(consigneePhone) || TextUtils.isEmpty(detailedAddress)
                        || TextUtils.isEmpty(provinceCode) || TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(areaCode)) {
                    toast = "内容不能为空，请填写后提交。";
                } else {
                    submitAddress();
                    return;
                }
                break;
            default:
                return;
        }
        Toast.makeText(AddAddressActivity.this, toast, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        this.title.setText("新增地址");
    }

    private void loadRegions() {
        // Sends the current province and city codes with the request. On the io thread the reply
        // is decrypted, passed to CommonHelper.reportEvent and parsed into AddressRegionEntity;
        // onNext then runs on the main thread.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(1003), RequestBuilder.signLocation(provinceCode, cityCode)).map(new rx.functions.Func1<String, AddressRegionEntity>() {
            @Override
            public AddressRegionEntity call(String s) {
                CommonHelper.reportEvent(1003, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AddressRegionEntity.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<AddressRegionEntity>(this, false){
            @Override
            public void onNext(AddressRegionEntity entity) {
                super.onNext(entity);
                // A result of "0" is taken as success; anything else shows the entity's error
                // text.
                if ("0".equals(entity.getResult()) ) {
                    // Stored before the picker opens so the selection callback can map an index
                    // back to its region.
                    AddAddressActivity.this.provinces = entity.getProvincelist();
                    List<String> provinceNames = toProvinceNames(provinces);
                    AddAddressActivity.this.showRegionPicker(provinceNames);
                } else {
                    Toast.makeText(AddAddressActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Keeps list order, so index i in the picker names the region at index i of provinces.
     */
    private List<String> toProvinceNames(List<AddressRegionEntity.ProvincelistBean> provinces) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            names.add(provinces.get(i).getAreaname());
        }
        return names;
    }

    public void showRegionPicker(List<String> regionNames) {
        //closing keyboard before showing picker
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        // Only the first option index is used; option2 and options3 are ignored.
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(AddAddressActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (AddAddressActivity.this.provinces == null || AddAddressActivity.this.provinces.size() <= options1) { // something unexpected occurred we return.
                    return;
                }
                AddressRegionEntity.ProvincelistBean region = AddAddressActivity.this.provinces.get(options1);
                // Example: after a city click pickerLevel is 2, so picking index 3 sets cityCode
                // to the code of provinces.get(3) and shows its name in the city view.
                switch (pickerLevel) {
                    case 1:
                        provinceCode = region.getCitycode();
                        addAddressProvinceTextView.setText(region.getAreaname());
                        break;
                    case 2:
                        cityCode = region.getCitycode();
                        addAddressCityTextView.setText(region.getAreaname());
                        break;
                    case 3:
                        areaCode = region.getCitycode();
                        addAddressAreaTextView.setText(region.getAreaname());
                        break;
                }

            }

        }).build();   // builds the picker

        // A single list is passed, so the picker shows one column.
        pvOptions.setPicker(regionNames);
        pvOptions.show();
    }


    // Submits the new address.
    private void submitAddress() {
        // Posts the session id and all form values. On "0" it shows a toast and finishes;
        // otherwise the server error is shown and the form stays open for another try.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(80004000), RequestBuilder.addAddress(SessionManager.loadSessionId(AddAddressActivity.this), consigneeName, consigneePhone, provinceCode, cityCode, areaCode, detailedAddress, isDefault))
                .map(new rx.functions.Func1<String, AddAddressResultEntity>() {
                    @Override
                    public AddAddressResultEntity call(String s) {
                        CommonHelper.reportEvent(80004000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AddAddressResultEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<AddAddressResultEntity>(this, false){
            @Override
            public void onNext(AddAddressResultEntity entity) {
                super.onNext(entity);
                if ("0".equals(entity.getResult())) {
                    Toast.makeText(AddAddressActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    AddAddressActivity.this.finish();
                } else {
                    Toast.makeText(AddAddressActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
