/*
 * Shows a fixed title and the text passed in the launching Intent, and closes when the back button
 * is pressed.
 */
package com.sk.ygtx.member;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

/**
 * 会员协议: shows the agreement text OpenMemberActivity hands over under "agree".
 */
public class OpenMemberAgreementActivity extends BaseActivity {

  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView title;
  @BindView(R.id.vip_agree_text_view)
  TextView vipAgreeTextView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_open_member_agreement);
    // bind must follow setContentView so the annotated views exist, and it must come before the
    // two setText calls, or those fields would still be null.
    ButterKnife.bind(this);
    title.setText("会员协议");
    // getStringExtra returns null when the extra is absent, and the text view then shows no text.
    vipAgreeTextView.setText(getIntent().getStringExtra("agree"));
  }

  @OnClick({R.id.back})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
    }
  }
}
