/*
 * Shows a sign-in result popup. onCreate binds the views, then fills the result text with the
 * points value passed in the "integral" extra. Tapping the close button ends the activity.
 */
package com.sk.ygtx.dialog;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;

public class SignInDialogActivity extends AppCompatActivity {

    @BindView(R.id.sign_in_result_close_bt)
    ImageView signInResultCloseBt;
    @BindView(R.id.sign_in_result_icon_view)
    ImageView signInResultIconView;
    @BindView(R.id.sign_in_result_title_view)
    TextView signInResultTitleView;
    @BindView(R.id.sign_in_result_text_view)
    TextView signInResultTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_dialog);
        // Binding must come after setContentView, because the annotated views are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        String integral = getIntent().getStringExtra("integral");
        // A missing or empty extra leaves the layout's own text in place. For example, "5" is
        // formatted into 获得5积分.
        if (!TextUtils.isEmpty(integral)) {
            signInResultTextView.setText(String.format("获得%s积分", integral));
        }

    }

    @OnClick(R.id.sign_in_result_close_bt)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_result_close_bt:
                finish();
                break;
        }
    }
}
