/*
 * Sets up a list screen that binds its views with ButterKnife, sets the title and prepares a
 * RecyclerView with a vertical linear layout and a gray divider between rows. The subject,
 * time-type and version-type text views, the swipe-refresh container, activityWrongBookListEmView
 * and the add view are bound as fields. No adapter is attached here, so the list shows no rows.
 * One click handler serves the back arrow and the add view.
 */
package com.sk.ygtx.wrongbook;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.util.ListDividerDecoration;

public class WrongBookListActivity extends BaseActivity{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.activity_wrong_book_subject_text_view)
    TextView activityWrongBookSubjectTextView;
    @BindView(R.id.activity_wrong_book_time_type_text_view)
    TextView activityWrongBookTimeTypeTextView;
    @BindView(R.id.activity_wrong_book_version_type_text_view)
    TextView activityWrongBookVersionTypeTextView;
    @BindView(R.id.activity_wrong_book_list_view)
    RecyclerView activityWrongBookListView;
    @BindView(R.id.activity_wrong_book_list_refresh)
    SwipeRefreshLayout activityWrongBookListRefresh;
    @BindView(R.id.activity_wrong_book_list_em_view)
    TextView activityWrongBookListEmView;
    @BindView(R.id.activity_wrong_book_add_text_view)
    TextView activityWrongBookAddTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book_list);
        ButterKnife.bind(this);

        // initViews uses the bound fields, so it must run after ButterKnife.bind.
        initViews();
    }

    private void initViews(){
        titleText.setText("错题本");
        // LinearLayoutManager defaults to a vertical, top-to-bottom orientation, and a
        // RecyclerView lays out nothing until it has a layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        activityWrongBookListView.setLayoutManager(layoutManager);
        // addItemDecoration adds to the existing decorations rather than replacing them, so
        // calling initViews a second time would draw a second divider.
        activityWrongBookListView.addItemDecoration(new ListDividerDecoration(Color.GRAY, 1));
    }

    @OnClick({R.id.back, R.id.activity_wrong_book_add_text_view})
    public void onClick(View view){
        int viewId = view.getId();
        // The back arrow finishes the activity, which returns to whichever screen started it.
        if(viewId == R.id.back){
            finish();
        }
    }
}
