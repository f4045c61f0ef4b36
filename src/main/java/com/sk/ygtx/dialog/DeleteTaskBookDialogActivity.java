/*
 * Sets its dialog layout in onCreate and attaches its click bindings, and it extends BaseActivity
 * rather than AppCompatActivity as the other dialogs here do.
 */
package com.sk.ygtx.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class DeleteTaskBookDialogActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_task_book_dialog);
        ButterKnife.bind(this);
    }

    // The buttons are bound but take no action.
    @OnClick
    public void onClick(View view) {
    }

}
