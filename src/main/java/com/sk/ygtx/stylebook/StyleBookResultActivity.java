/*
 * Picks one of three status messages from the intent's "status" and "courierNumber" extras. The
 * back button only closes the screen.
 */
package com.sk.ygtx.stylebook;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

/**
 * 申请结果: where the style-book application stands (extras "status" and "courierNumber").
 */
public class StyleBookResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_book_result);
        ((TextView) findViewById(R.id.title)).setText("申请结果");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Either extra may be absent and so null. "ok".equals(status) is false for null, and
        // TextUtils.isEmpty treats both null and "" as "no courier number yet".
        String status = getIntent().getStringExtra("status");
        String courierNumber = getIntent().getStringExtra("courierNumber");
        TextView stateView = (TextView) findViewById(R.id.style_book_result_state);
        TextView courierView = (TextView) findViewById(R.id.style_book_result_courier);
        // "ok" comes straight after a submission; otherwise the courier number tells whether the book is sent
        if ("ok".equals(status)) {
            stateView.setText("提交申请成功，请等待审核");
        } else if (TextUtils.isEmpty(courierNumber)) {
            stateView.setText("申请已通过，样书待寄出");
        } else {
            stateView.setText("样书已寄出");
            // courierView is written only in this branch. In the other two branches it keeps
            // whatever text the layout gives it.
            courierView.setText("快递单号：" + courierNumber);
        }
    }
}
