/*
 * Shows the wrong-topic PDF list screen. onCreate only inflates its layout and binds or loads
 * nothing.
 */
package com.sk.ygtx.personal;

import android.os.Bundle;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class WrongTopicPdfListActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_topic_pdf_list);
    }
}
