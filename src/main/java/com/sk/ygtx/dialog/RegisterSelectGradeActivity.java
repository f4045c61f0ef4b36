/*
 * Inflates the grade-selection registration layout; the activity adds no behavior beyond its
 * BaseActivity parent.
 */
package com.sk.ygtx.dialog;

import android.os.Bundle;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class RegisterSelectGradeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_select_grade);
    }

}
