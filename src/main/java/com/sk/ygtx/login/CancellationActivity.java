/*
 * Only sets the activity_cancellation layout after the base activity's onCreate, and defines no
 * other behaviour.
 */
package com.sk.ygtx.login;

import android.os.Bundle;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class CancellationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancellation);
    }
}
