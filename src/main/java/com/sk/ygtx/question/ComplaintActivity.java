/*
 * Shows the state of one complaint and the reply to it. onCreate inflates the layout, binds the
 * views and reads the question and order ids from the launching Intent. It then calls
 * loadComplaint, which sends request 10090100 with the session id and those ids. The encrypted
 * reply is decrypted and parsed into a ComplaintEntity on an IO thread, and onNext fills the start
 * and end text views on the main thread. The ids must be read before loadComplaint runs, because
 * the request is built from the fields as they stand at that moment.
 */
package com.sk.ygtx.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.sk.ygtx.question.bean.ComplaintEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.functions.Func1;

public class ComplaintActivity extends BaseActivity {

    @BindView(R.id.back)
    android.widget.ImageView back;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.startReason)
    TextView startReason;
    @BindView(R.id.startContent)
    TextView startContent;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.endContent)
    TextView endContent;
    @BindView(R.id.end)
    LinearLayout end;

    /**
     * Both ids fall back to 0 when the Intent lacks the extra, and that 0 is sent to the server as
     * is.
     */
    private int questionId;
    private int orderId;

    private void loadComplaint() {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(
                        String.valueOf(10090100),
                        RequestBuilder.submitQuestionOrder(
                                SessionManager.loadSessionId(this),
                                questionId,
                                orderId))
                .map(new Func1<String, ComplaintEntity>() {
                    @Override
                    public ComplaintEntity call(String s) {
                        // The decrypted reply text is reported under the same request code before
                        // it is parsed.
                        CommonHelper.reportEvent(10090100, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        // If Gson fails on the decrypted text it throws inside map, so RxJava
                        // routes the failure to the observer's onError and onNext never runs.
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ComplaintEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ComplaintEntity>(this) {
                    @Override
                    public void onNext(ComplaintEntity entity) {
                        ComplaintEntity.ComplaintBean bean = entity.getComplaint();
                        // A reply without a complaint object leaves every view as the layout
                        // defines it.
                        if (bean == null) {
                            return;
                        }
                        startTime.setText(bean.getCreatedate());
                        startContent.setText(bean.getDescript());
                        String status = bean.getStatus();
                        // A null status is mapped to an empty string because switching on a null
                        // String throws NullPointerException. Any status other than "0", "1" or
                        // "2" leaves startReason untouched. The three texts read: pending
                        // acceptance, complaint accepted, and complaint rejected.
                        switch (status == null ? "" : status) {
                            case "0":
                                startReason.setText("待受理");
                                break;
                            case "1":
                                startReason.setText("接收投诉");
                                break;
                            case "2":
                                startReason.setText("投诉驳回");
                                break;
                        }

                        // The reply date and content are written whatever the status is.
                        endTime.setText(bean.getReplycreatedate());
                        endContent.setText(bean.getReplycontent());
                    }
                });
    }

    private void readIntentIds() {
        Intent intent = getIntent();
        this.questionId = intent.getIntExtra("questionid",0);
        this.orderId = intent.getIntExtra("orderid",0);
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back view is routed here by the binding, so this switch has one case.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);
        // The ids must be read before loadComplaint runs, since the request uses the current field
        // values.
        readIntentIds();
        loadComplaint();
    }
}
