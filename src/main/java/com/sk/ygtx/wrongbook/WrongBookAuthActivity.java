/*
 * Shows the activity_wrong_book_auth layout when created; this screen binds no views and reacts to
 * no input.
 */
package com.sk.ygtx.wrongbook;

import android.os.Bundle;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class WrongBookAuthActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book_auth);
    }
}
