/*
 * Shows an uploaded worksheet photo with a scanning-line animation while it asks the server to
 * grade the photo. It needs three path extras from the intent; with them it loads the photo, sends
 * the grading request, and starts an endless line animation once the layout has a height. The
 * response is decrypted and parsed into a grading result. On success, the photo paths and the
 * right and total counts go to the result screen and this screen closes. The animation stops on
 * pause and restarts on resume, and the request is unsubscribed on destroy.
 */
package com.sk.ygtx.arithmetic;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.arithmetic.bean.ArithmeticJudgeResultEntity;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.squareup.picasso.Picasso;

import app.codec.DesCipher;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ArithmeticAnimationActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.arithmetic_animation_image)
    ImageView arithmeticAnimationImage;
    @BindView(R.id.arithmetic_animation_line_image)
    ImageView arithmeticAnimationLineImage;
    @BindView(R.id.arithmetic_animation_again_bt)
    TextView arithmeticAnimationAgainBt;
    @BindView(R.id.arithmetic_animation_layout)
    RelativeLayout arithmeticAnimationLayout;

    /**
     * Height of the container, known only after layout; it sets how far the scanning line travels.
     */
    float layoutHeight;
    private ObjectAnimator lineAnimator;
    private String photoPath;
    private String savePhotoPath;
    private String answerPhotoPath;
    private Subscription judgeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arithmetic_animation);
        ButterKnife.bind(this);
        setupContent();
    }

    private void setupContent() {
        titleText.setText(getString(R.string.navigation_use_arithmetic));
        // All three extras are required; if any is missing, an upload-failed toast is shown and
        // the activity finishes without sending a request or starting the animation.
        if (!getIntent().hasExtra("photoPath") || !getIntent().hasExtra("savePhotoPath") || !getIntent().hasExtra("answerPhotoPath")) {
            Toast.makeText(this, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            photoPath = getIntent().getStringExtra("photoPath");
            savePhotoPath = getIntent().getStringExtra("savePhotoPath");
            answerPhotoPath = getIntent().getStringExtra("answerPhotoPath");
            Picasso.with(this)
                    .load(photoPath)
                    .into(arithmeticAnimationImage);
            // The request is sent before the animation is built, so the network call runs while
            // layout is still pending.
            submitJudgeRequest();
            // Posting to the layout defers the measurement until after the layout pass, when
            // getHeight no longer returns zero.
            arithmeticAnimationLayout.post(new Runnable() {
                @Override
                public void run() {
                    layoutHeight = arithmeticAnimationLayout.getHeight();
                    // The line moves down and back up within 5 s, stopping two line heights short
                    // of the bottom; a 1000 px layout with a 20 px line gives 0 to 960 and back to
                    // 0.
                    lineAnimator = ObjectAnimator.ofFloat(arithmeticAnimationLineImage, "translationY", 0, layoutHeight - arithmeticAnimationLineImage.getHeight() * 2, 0);
                    lineAnimator.setDuration(5000);
                    lineAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    // Because each cycle ends at 0, where the next one starts, RESTART loops
                    // without a visible jump.
                    lineAnimator.setRepeatMode(ValueAnimator.RESTART);
                    lineAnimator.start();
                }
            });
        }
    }

    private void submitJudgeRequest() {
        String method = String.valueOf(11002000);
        judgeSubscription = SimpleApiClient.getInstance().getApiService()
                .requestData(method, RequestBuilder.submitPhotos(SessionManager.loadSessionId(this), photoPath, savePhotoPath, answerPhotoPath))
                .map(new rx.functions.Func1<String, ArithmeticJudgeResultEntity>() {
                    @Override
                    public ArithmeticJudgeResultEntity call(String responseString) {
                        // The response body is DES-decrypted with the fixed key and then parsed by
                        // Gson into the result entity, all on the io thread.
                        String decodedJsonString = DesCipher.decrypt(responseString, "YOUR_DES_KEY");
                        Gson gson = new Gson();
                        return gson.fromJson(decodedJsonString, ArithmeticJudgeResultEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArithmeticJudgeResultEntity>() {
                    @Override
                    public void onError(Throwable e) {
                        // Any network, decryption or parse error ends up here; the screen stays
                        // open with the animation still running.
                        e.printStackTrace();
                        Toast.makeText(ArithmeticAnimationActivity.this, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ArithmeticJudgeResultEntity arithmeticJudgeResultEntity) {
                        // A result of "0" means success; any other value shows the server's error
                        // text and leaves the screen open.
                        if (!"0".equals(arithmeticJudgeResultEntity.getResult())) {
                            Toast.makeText(ArithmeticAnimationActivity.this, arithmeticJudgeResultEntity.getError(), Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(ArithmeticAnimationActivity.this, ArithmeticJudgeResultActivity.class);
                            ArithmeticJudgeResultEntity.AnswerBean answer = arithmeticJudgeResultEntity.getAnswer();
                            intent.putExtra("photoPath", answer.getPhotopath());
                            intent.putExtra("answerPhotoPath", answer.getAnswerpath());
                            // The counts are passed as strings, so the result screen must parse
                            // them if it needs numbers.
                            intent.putExtra("rightNumber", String.valueOf(answer.getRightno()));
                            intent.putExtra("totalNumber", String.valueOf(answer.getTotalno()));
                            startActivity(intent);
                            // Finishing removes the scanning screen, so pressing back on the
                            // result screen does not return here.
                            finish();
                        }
                    }
                });
    }

    @OnClick({R.id.arithmetic_animation_again_bt, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the retry button and back simply close this screen, returning to the previous
            // one.
            case R.id.arithmetic_animation_again_bt:
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        lineAnimator.cancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers a resume that happens before the posted runnable has created the
        // animator.
        if (lineAnimator != null && !lineAnimator.isRunning()) {
            lineAnimator.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending response from reaching the subscriber after the activity
        // is destroyed.
        if (judgeSubscription != null && !judgeSubscription.isUnsubscribed()) {
            judgeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
