/*
 * Screen for entering a new invoice. The radio group picks the invoice type and shows or hides the
 * tax number row. Tapping save copies the trimmed inputs into fields, checks them, then sends them
 * to the server. The reply is decrypted and parsed on an IO thread and handled on the main thread:
 * a result of "0" closes the screen, and any other result shows the server's error text.
 */
package com.sk.ygtx.invoice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

public class InvoiceAddActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.invoice_add_type_radio_group)
    RadioGroup invoiceAddTypeRadioGroup;
    @BindView(R.id.invoice_add_title_edit_view)
    EditText invoiceAddTitleEditView;
    @BindView(R.id.invoice_add_num_edit_view)
    EditText invoiceAddNumEditView;
    @BindView(R.id.invoice_list_add_save_bt)
    TextView invoiceListAddSaveBt;
    @BindView(R.id.invoice_add_num_view)
    LinearLayout invoiceAddNumView;


    /**
     * Type code sent to the server: "2" for the first radio button, which hides the tax number
     * row, and "1" for the second. It starts as "2", the same value the first button sets.
     */
    String invoiceType = "2";
    String invoiceTitle = "";
    String invoiceNum = "";

    /**
     * Must run before validateInputs and submitInvoice, because both read these fields rather than
     * the edit views.
     */
    private void loadInputs() {
        invoiceTitle = invoiceAddTitleEditView.getText().toString().trim();
        invoiceNum = invoiceAddNumEditView.getText().toString().trim();
    }

    private void submitInvoice(){
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(12001800), RequestBuilder.submitInvoice(SessionManager.loadSessionId(this), invoiceType, invoiceTitle, invoiceNum))
                // the response body arrives DES-encrypted
                .map(response -> {
                    // Request code 12001800 names both the call and the logged event, and the
                    // decrypted body is logged before it is parsed.
                    CommonHelper.reportEvent(12001800, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), AddAddressResultEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AddAddressResultEntity>(this, true) {
                    @Override
                    public void onNext(AddAddressResultEntity entity) {
                        super.onNext(entity);
                        // Only the result string "0" counts as success; any other value, null
                        // included, shows the error text.
                        if ("0".equals(entity.getResult())) {
                            Toast.makeText(InvoiceAddActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                            InvoiceAddActivity.this.finish();
                        } else {
                            Toast.makeText(InvoiceAddActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public boolean validateInputs() {
        if (TextUtils.isEmpty(invoiceTitle)) {
            Toast.makeText(this, "请填写发票抬头", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A tax number is required only for type "1", while every type needs a title.
        if ("1".equals(invoiceType) && TextUtils.isEmpty(invoiceNum)) {
            Toast.makeText(this, "请填写税号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @OnClick({R.id.back, R.id.invoice_list_add_save_bt})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.invoice_list_add_save_bt:
                loadInputs();
                // Nothing is sent when a check fails, since the check has already shown a toast
                // saying what is missing.
                if (validateInputs()) {
                    submitInvoice();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invoice_add);
        ButterKnife.bind(this);

        title.setText("发票信息");

        // invoiceType changes only when the checked button changes, so it keeps its starting "2"
        // until the user picks a button.
        invoiceAddTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.invoice_add_type_1_radio_bt:
                        invoiceAddNumView.setVisibility(View.GONE);
                        invoiceType = "2";
                        break;
                    case R.id.invoice_add_type_2_radio_bt:
                        invoiceAddNumView.setVisibility(View.VISIBLE);
                        invoiceType = "1";
                        break;
                }
            }
        });
    }
}
