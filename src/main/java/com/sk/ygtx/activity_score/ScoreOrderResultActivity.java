/*
 * Shows the order number of a completed score order, read from the orderNo intent extra, and
 * offers a button to the exchange record list. Without that extra, the screen shows a toast and
 * closes at once.
 */
package com.sk.ygtx.activity_score;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class ScoreOrderResultActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_result_order_no_text_view)
    TextView orderResultOrderNoTextView;
    private String orderNo;

    @OnClick({R.id.back, R.id.order_records_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the record list and finishes this screen, so pressing back from the list does
            // not return here.
            case R.id.order_records_bt:
                startActivity(new Intent(this, ExchangeRecordActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_order_result);
        ButterKnife.bind(this);
        // Checked before the title is set. The early return keeps the rest of onCreate from
        // running on an activity that is finishing.
        if (!getIntent().hasExtra("orderNo")) {
            Toast.makeText(this, "未获取到订单信息，请稍后重试", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        title.setText(getString(R.string.order_result_right));
        // hasExtra is also true for an explicit null value. In that case the label shows "null".
        orderNo = getIntent().getStringExtra("orderNo");
        orderResultOrderNoTextView.setText(String.format("订单号：%s", orderNo));
    }

}
