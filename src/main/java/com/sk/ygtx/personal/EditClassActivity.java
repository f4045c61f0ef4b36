/*
 * A form screen with no network use: it fills one text field from the starting intent and, on
 * submit, returns the edited text as its activity result.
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
 * 修改班级: edits the class name it is given under "class_name" and hands it back under the same key;
 * the caller posts it.
 */
public class EditClassActivity extends BaseActivity implements View.OnClickListener {

    private EditText editClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_class);
        ((TextView) findViewById(R.id.title)).setText("修改班级");
        editClass = (EditText) findViewById(R.id.class_edit_view);
        // A missing extra gives null, which leaves the field empty.
        editClass.setText(getIntent().getStringExtra("class_name"));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Finishing without setResult leaves RESULT_CANCELED, so the caller keeps its old
                // value.
                finish();
                break;
            case R.id.submit:
                Intent intent = new Intent();
                // Only leading and trailing spaces are trimmed; an empty name is still returned,
                // since nothing checks it.
                intent.putExtra("class_name", editClass.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
