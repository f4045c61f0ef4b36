/*
 * Sets up a screen that binds its title, a thumbnail, a title and price pair, a total-price view
 * and a pay view with ButterKnife. It reads the "is_auth" extra and sets a fixed title. One click
 * handler serves the back arrow and the pay view, and the back arrow finishes the activity.
 */
package com.sk.ygtx.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class WrongBookSubjectActivity extends BaseActivity{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.wrong_book_subject_list_thumb_image_view)
    ImageView wrongBookSubjectListThumbImageView;
    @BindView(R.id.wrong_book_subject_list_tile_text_view)
    TextView wrongBookSubjectListTileTextView;
    @BindView(R.id.wrong_book_subject_list_price_text_view)
    TextView wrongBookSubjectListPriceTextView;
    @BindView(R.id.wrong_book_subject_total_price_text_view)
    TextView wrongBookSubjectTotalPriceTextView;
    @BindView(R.id.wrong_book_subject_pay_text_view)
    TextView wrongBookSubjectPayTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book_subject);
        ButterKnife.bind(this);
        // initViews writes to titleText, so it must follow ButterKnife.bind.
        initViews();
    }

    private void initViews(){
        Intent intent = getIntent();
        // getIntExtra returns 0 when the extra is absent. WrongBookExplainActivity passes 1, so a
        // launch from there reads 1 and a launch without the extra reads 0.
        int isAuth = intent.getIntExtra("is_auth", 0);
        titleText.setText("开通作业本");
    }

    @OnClick({R.id.back, R.id.wrong_book_subject_pay_text_view})
    public void onClick(View view){
        int viewId = view.getId();
        if(viewId == R.id.back){
            // Finishing returns to the screen that started this one.
            finish();
        }
    }
}
