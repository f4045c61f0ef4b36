/*
 * Shows the result of a graded arithmetic photo. It reads the image paths and the right and total
 * counts from the launching intent, loads one image with Picasso and fills the two count labels.
 * If the intent has no "photoPath" extra, the screen shows a toast and closes at once. The retry
 * button and the back arrow both just finish the activity, which returns control to whatever
 * launched it.
 */
package com.sk.ygtx.arithmetic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.squareup.picasso.Picasso;

public class ArithmeticJudgeResultActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.arithmetic_judge_result_image_view)
    ImageView arithmeticJudgeResultImageView;
    @BindView(R.id.arithmetic_judge_right_text)
    TextView arithmeticJudgeRightText;
    @BindView(R.id.arithmetic_judge_total_text)
    TextView arithmeticJudgeTotalText;
    @BindView(R.id.arithmetic_animation_again_bt)
    TextView arithmeticAnimationAgainBt;
    private String photoPath;
    private String answerPhotoPath;
    private String rightNumber;
    private String totalNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arithmetic_judge_result);
        // Binding has to happen after setContentView so that the view fields exist before
        // showResult touches them.
        ButterKnife.bind(this);
        showResult();
    }

    private void showResult() {
        titleText.setText(getString(R.string.navigation_use_arithmetic));
        // Only the presence of "photoPath" is checked; any of the other three extras may be absent
        // and is then read as null.
        if(!getIntent().hasExtra("photoPath")){
            Toast.makeText(this,"批改失败，请重试",Toast.LENGTH_SHORT).show();
            finish();
            return ;
        }else{
            photoPath=getIntent().getStringExtra("photoPath");
            answerPhotoPath=getIntent().getStringExtra("answerPhotoPath");
            rightNumber=getIntent().getStringExtra("rightNumber");
            totalNumber=getIntent().getStringExtra("totalNumber");
        }

        // The answer image is preferred, and a null or empty answerPhotoPath falls back to the
        // original photo.
        if (!TextUtils.isEmpty( answerPhotoPath)) {
            Picasso.with(this).load(answerPhotoPath).into(arithmeticJudgeResultImageView);

        }else {
            Picasso.with(this).load(photoPath).into(arithmeticJudgeResultImageView);
        }

        // The counts are inserted as plain strings: a rightNumber of "8" gives "8道题", while a
        // missing extra formats as "null道题".
        arithmeticJudgeRightText.setText(String.format("%s道题", rightNumber));
        arithmeticJudgeTotalText.setText(String.format("%s道题", totalNumber));

    }

    @OnClick({R.id.arithmetic_animation_again_bt,R.id.back})
    public void onClick(View view) {
        // Both ids share one branch, so the two controls behave the same.
        switch (view.getId()) {
            case R.id.arithmetic_animation_again_bt:
            case R.id.back:
                finish();
                break;
        }
    }
}
