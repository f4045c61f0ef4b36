/*
 * Shows the activity_wrong_book_select_chapter layout when created and binds no views.
 */
package com.sk.ygtx.wrongbook;

import android.os.Bundle;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class WrongBookSelectChapterActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book_select_chapter);
    }
}
