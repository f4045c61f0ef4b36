/*
 * Shows the mall screen by setting the activity_mall layout after BaseActivity's own onCreate
 * runs.
 */
package com.sk.ygtx.mall;

import android.os.Bundle;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

/**
 * 商城Activity
 */
public class MallActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall);

    }
}
