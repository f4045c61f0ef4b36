/*
 * Lets the user type text for a question's order and send it to the server as a complaint, closing
 * the screen when the server accepts it. onCreate inflates the layout, binds the views and reads
 * the question and order ids from the intent. A click on submit then calls submitComplaint, which
 * sends request 1009 on an IO thread and handles the decrypted reply on the main thread. The ids
 * are read once and reused by every later submit.
 */
package com.sk.ygtx.question.student;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.question.bean.AnswerReturnEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;
import rx.functions.Func1;

public class ComplaintAnswerActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.top)
    RelativeLayout top;

    @BindView(R.id.editTx)
    EditText editTx;
    @BindView(R.id.submit)
    TextView submit;
    private int questionId;
    private int orderId;
    private String content;

    /**
     * 加载意图extras
     */
    private void loadIntentExtras() {
        // Missing extras default to 0, and that 0 is sent to the server as is.
        questionId = getIntent().getIntExtra("questionid", 0);
        orderId = getIntent().getIntExtra("orderid", 0);
    }


    /**
     * 提交投诉
     */
    private void submitComplaint() {
        // Surrounding whitespace is trimmed, and the trimmed text is sent even when it is empty.
        content = editTx.getText().toString().trim();
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(1009), RequestBuilder.submitQuestionDescript(
                SessionManager.loadSessionId(this), questionId, orderId, content
        )).map(new Func1<String, AnswerReturnEntity>() {
            @Override
            public AnswerReturnEntity call(String s) {
                // The raw reply is decrypted with DesCipher. The plain JSON is passed to
                // reportEvent and then parsed by Gson into an AnswerReturnEntity.
                CommonHelper.reportEvent(1009, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AnswerReturnEntity.class);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<AnswerReturnEntity>(this) {
            @Override
            public void onSuccess(AnswerReturnEntity answerReturnEntity) {
                // Only a result of exactly "0" shows the success toast and finishes the activity.
                // Any other value, including a null result, shows the failure toast and leaves the
                // screen open, so the user can submit again.
                if ("0".equals(answerReturnEntity.getResult())) {
                    Toast.makeText(ComplaintAnswerActivity.this, "投诉成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ComplaintAnswerActivity.this, "投诉失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                submitComplaint();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_answer);
        // This must follow setContentView, because binding looks up back, top, editTx and submit
        // in the inflated layout and throws if any of them is missing.
        ButterKnife.bind(this);

        loadIntentExtras();

    }
}
