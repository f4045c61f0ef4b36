/*
 * Shows activity_wrong_book_select_question and binds its back arrow, title, list, swipe-refresh
 * container and add view with ButterKnife. It then sets the title text in initViews.
 */
package com.sk.ygtx.wrongbook;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;

public class WrongBookSelectQuestionActivity extends BaseActivity{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.activity_wrong_book_select_question_list_view)
    RecyclerView activityWrongBookSelectQuestionListView;
    @BindView(R.id.activity_wrong_book_select_question_list_refresh)
    SwipeRefreshLayout activityWrongBookSelectQuestionListRefresh;
    @BindView(R.id.activity_wrong_book_select_question_add_text_view)
    TextView activityWrongBookSelectQuestionAddTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book_select_question);

        // Binding comes after setContentView because the lookups search the layout it inflated.
        ButterKnife.bind(this);

        // initViews writes to titleText, so it depends on the bind above having filled that field.
        initViews();
    }

    private void initViews(){
        titleText.setText("选择错题");
    }

}
