/*
 * Shows a confirm dialog as an activity and hands its own launching intent back as the result when
 * a button is pressed.
 */
package com.sk.ygtx.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;

public class AddTaskBookDialogActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task_book_dialog);
        ButterKnife.bind(this);
    }
    /**
     * Every button ends with RESULT_OK, and only determine adds addTask = 1, so callers must read
     * that extra to tell confirm from cancel.
     */
    @OnClick
    public void onClick(View view) {
        Intent intent = getIntent();
        switch (view.getId()) {
            case R.id.determine:
                intent.putExtra("addTask",1);
                break;
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
