/*
 * Works the same way as the class editor but for a longer text: the intent's "introduction" extra
 * fills one field, and submit returns the edited text with RESULT_OK before closing, with no
 * request made here.
 */
package com.sk.ygtx.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

/**
 * 个人简介: edits the text it is given under "introduction" and hands it back under the same key;
 * the caller posts it.
 */
public class EditIntroductionActivity extends BaseActivity implements View.OnClickListener {

    private EditText editIntroduction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_introduction);
        ((TextView) findViewById(R.id.title)).setText("个人简介");
        editIntroduction = (EditText) findViewById(R.id.introduction_edit_view);
        // A null extra leaves the field empty.
        editIntroduction.setText(getIntent().getStringExtra("introduction"));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back closes with no result set, so the caller gets RESULT_CANCELED and no intent
            // data.
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                Intent intent = new Intent();
                // Trimming removes only leading and trailing whitespace; inner line breaks are
                // kept.
                intent.putExtra("introduction", editIntroduction.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
