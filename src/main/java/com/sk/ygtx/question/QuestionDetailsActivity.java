/*
 * Shows one question with its answer. onCreate reads the id from the intent extra and starts a
 * request; the reply is decrypted and parsed on an IO thread. On result "0", bindDetails writes
 * the question fields and the answer into the layout's text views through setText. Any other
 * result only shows a fixed failure toast.
 */
package com.sk.ygtx.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.question.bean.QuestionDetailsEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import rx.functions.Func1;

/**
 * 问题详情: one question (extra "questionid") and its answer once there is one.
 */
public class QuestionDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_details);
        ((TextView) findViewById(R.id.title)).setText("问题详情");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra gives id 0, which is still sent to the server.
        loadDetails(getIntent().getIntExtra("questionid", 0));
    }

    private void loadDetails(int questionId) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(1004), RequestBuilder.getQuestionDetail(SessionManager.loadSessionId(this), questionId))
                .map(new Func1<String, QuestionDetailsEntity>() {
                    @Override
                    public QuestionDetailsEntity call(String s) {
                        // Runs on the IO scheduler set below, so decryption and parsing stay off
                        // the main thread.
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), QuestionDetailsEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<QuestionDetailsEntity>(this) {
                    @Override
                    public void onNext(QuestionDetailsEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            bindDetails(entity);
                        } else {
                            // this answer carries no error text
                            Toast.makeText(QuestionDetailsActivity.this, "获取问题详情失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void bindDetails(QuestionDetailsEntity entity) {
        QuestionDetailsEntity.QuestionBean question = entity.getQuestion();
        setText(R.id.q_title, question.getTitle());
        setText(R.id.q_body, question.getDescript());
        setText(R.id.q_user, question.getUsername());
        setText(R.id.q_subject, question.getSubjectname());
        setText(R.id.q_time, question.getCreatedate());
        // A money of exactly zero shows 免费; any other amount is shown between 价格： and 学豆.
        setText(R.id.q_money, 0.0f == question.getMoney() ? "免费" : "价格：" + question.getMoney() + "学豆");
        QuestionDetailsEntity.AnswerBean answer = entity.getAnswer();
        // With no answer, only the content view changes; answer_user keeps whatever the layout
        // shows.
        if (answer == null) {
            setText(R.id.answer_content, "暂无解答");
        } else {
            setText(R.id.answer_user, answer.getUsername());
            setText(R.id.answer_content, answer.getCountent());
        }
    }

    /**
     * Looks the view up afresh on every call rather than keeping a reference.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
