/*
 * Shows the privacy policy screen. onCreate only inflates its layout, with no views bound and no
 * data loaded.
 */
package com.sk.ygtx.personal;

import android.os.Bundle;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

/**
 * 用户隐私
 */
public class PrivacyPolicyActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
