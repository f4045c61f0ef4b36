/*
 * Shared base activity that only extends AutoLayoutActivity and passes onCreate through unchanged.
 */
package com.sk.ygtx.base;

import android.os.Bundle;

import com.zhy.autolayout.AutoLayoutActivity;

public class BaseActivity extends AutoLayoutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
