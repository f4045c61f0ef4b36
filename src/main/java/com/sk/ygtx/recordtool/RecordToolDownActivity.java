/*
 * Shows the layout for this screen and binds its annotated views with ButterKnife, with no further
 * logic.
 */
package com.sk.ygtx.recordtool;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class RecordToolDownActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_tool_down);
        ButterKnife.bind(this);
    }
}
