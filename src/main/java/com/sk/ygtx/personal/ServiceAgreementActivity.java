/*
 * Shows the user service agreement screen. onCreate only inflates its layout, with nothing bound
 * or loaded.
 */
package com.sk.ygtx.personal;

import android.os.Bundle;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

/**
 * 用户服务协议
 */
public class ServiceAgreementActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement);
    }
}
