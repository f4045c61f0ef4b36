/*
 * Shows the result of an order paid from the balance. It sets the title, prints the "orderId"
 * extra as the order number, and closes when either the back button or the done button is clicked.
 */
package com.sk.ygtx.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

/**
 * 支付结果: shown after an order was paid from the balance, with the order's id ("orderId").
 */
public class OrderPayResultActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_result);
        ((TextView) findViewById(R.id.title)).setText("支付结果");
        ((TextView) findViewById(R.id.order_pay_result_id_view)).setText(String.format("订单编号：%s", getIntent().getStringExtra("orderId")));
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.order_pay_result_done_view).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        finish();
    }
}
