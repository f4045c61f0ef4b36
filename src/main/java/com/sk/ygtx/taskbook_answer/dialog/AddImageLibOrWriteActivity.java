/*
 * Shows a three-button choice screen, reports the tapped button to the launching activity as its
 * result, then closes. Photo yields the extra dialogBt = 1, write yields 2, and cancel adds no
 * dialogBt extra. All three return RESULT_OK, so callers must read the extra, not the result code,
 * to tell them apart.
 */
package com.sk.ygtx.taskbook_answer.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;

public class AddImageLibOrWriteActivity extends AppCompatActivity {

  @BindView(R.id.photo_bt) TextView photoBt;
  @BindView(R.id.write_bt) TextView writeBt;
  @BindView(R.id.cancel_bt) TextView cancelBt;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_image_lib_or_write);
    // Binding must follow setContentView so that the three button ids exist in the inflated
    // layout.
    ButterKnife.bind(this);
  }

  @OnClick({ R.id.photo_bt, R.id.write_bt, R.id.cancel_bt }) public void onClick(View view) {
    // The launching intent is reused as the result, so any extras the caller passed in travel back
    // with the answer.
    Intent intent = getIntent();
    switch (view.getId()) {
      case R.id.photo_bt:
        intent.putExtra("dialogBt", 1);
        break;
      case R.id.write_bt:
        intent.putExtra("dialogBt", 2);
        break;
    }
    setResult(RESULT_OK, intent);
    finish();
  }
}
