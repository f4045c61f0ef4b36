/*
 * Collects feedback text, a phone number and an optional mail address and posts them to the server
 * with the current session id. The submit click checks the inputs. submitFeedback then sends the
 * request on an IO thread, decrypts and parses the reply there, and shows the outcome on the main
 * thread. A success result closes the screen; any other result leaves the form open for another
 * try.
 */
package com.sk.ygtx.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.courseware.bean.CourseWareContentEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.navigation) TextView navigation;
    @BindView(R.id.feed_back_edit_text) EditText feedBackEditText;
    @BindView(R.id.phone_edit_text) EditText phoneEditText;
    @BindView(R.id.mail_edit_text) EditText mailEditText;
    @BindView(R.id.submit_text_view) TextView submitTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        initTitle();
    }
    private void initTitle(){
        titleTv.setText("意见反馈");
    }


    public void submitFeedback(String fdContent, String fdPhone, String fdEmail) {
        // The request code 50001000 is sent as a string and is also used as the event code when
        // the decrypted reply is reported.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(50001000), RequestBuilder
                        .submitFeedback(SessionManager.loadSessionId(this), fdContent, fdPhone, fdEmail))
                .map(new Func1<String, CourseWareContentEntity>() {
                    @Override
                    public CourseWareContentEntity call(String s) {
                        // The reply is decrypted twice, once for the event report and once for
                        // Gson parsing; both run on the IO scheduler set below.
                        CommonHelper.reportEvent(50001000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), CourseWareContentEntity.class);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CourseWareContentEntity>(this) {
                    @Override
                    public void onNext(CourseWareContentEntity entity) {
                        super.onNext(entity);
                        // Only a result of "0" counts as success; every other value, including
                        // null, shows the failure toast.
                        if ("0".equals(entity.getResult())) {
                            Toast.makeText(FeedBackActivity.this, "意见已提交成功，待客服人员处理。", Toast.LENGTH_SHORT).show();
                            // The screen closes only on success, so a failed submission keeps the
                            // typed text.
                            finish();
                        } else {
                            Toast.makeText(FeedBackActivity.this, "提交失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @OnClick({R.id.back, R.id.submit_text_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit_text_view:
                // Feedback is trimmed before the check, so text made only of spaces is rejected as
                // empty.
                String feedBack = feedBackEditText.getText().toString().trim();
                if ("".equals(feedBack)) {
                    Toast.makeText(this, "反馈内容为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The phone value is checked and sent untrimmed; only a completely empty field is
                // rejected.
                String phoneNum = phoneEditText.getText().toString();
                if ("".equals(phoneNum)) {
                    Toast.makeText(this, "手机联系方式不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Mail has no emptiness check, so an empty string is passed on to the request.
                String mail = mailEditText.getText().toString().trim();
                submitFeedback(feedBack, phoneNum, mail);

                break;
        }
    }
}
