/*
 * Collects a six-character code in a SeparatedEditText and returns it to the caller. The code goes
 * back as the "pw" extra on the launching intent with RESULT_OK. The activity finishes as soon as
 * the trimmed text reaches length 6.
 */
package com.sk.ygtx.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kenny.separatededittext.SeparatedEditText;
import com.sk.ygtx.R;

public class PayDialogActivity extends AppCompatActivity {
    @BindView(R.id.pay_dialog_tips_text_view1)
    TextView payDialogTipsTextView1;
    @BindView(R.id.pay_dialog_tips_text_view2)
    TextView payDialogTipsTextView2;
    @BindView(R.id.edit_pay_view)
    SeparatedEditText editPayView;
    @BindView(R.id.pay_dialog_pw_forget_view)
    TextView payDialogPwForgetView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_dialog);
        ButterKnife.bind(this);
        editPayView.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence s) {
                // Checked on every change. Trimming means spaces do not count: "12345 " trims to
                // length 5 and does not finish.
                if (s.toString().trim().length() == 6) {
                    // Reusing getIntent() sends the caller's own extras back along with pw.
                    Intent intent = getIntent();
                    intent.putExtra("pw", s.toString().trim()); //将输入的密码回传回去
                    //arg1是action代码,如Activity.RESULT_OK,
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

            @Override
            public void textCompleted(CharSequence s) {

            }
        });
    }
}
