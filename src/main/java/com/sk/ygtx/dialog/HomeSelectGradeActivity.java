/*
 * Lets the user pick a grade and a part from two grids built from JSON in the launching intent,
 * then saves the choice on the server. A tap on either grid marks the item and calls saveSelection
 * with the new value and the other current one. The reply is decrypted and parsed on an io thread.
 * On the main thread the launching intent is returned with a gradeName extra, and the activity
 * finishes. The close button finishes without setting a result.
 */
package com.sk.ygtx.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.dialog.adapter.HomeSelectGradeAdapter;
import com.sk.ygtx.dialog.adapter.HomeSelectPartAdapter;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.home.bean.CourseEntity;
import com.sk.ygtx.personal.bean.PersonalInformationAuthEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.FillGridView;
import app.codec.DesCipher;

import java.util.List;

public class HomeSelectGradeActivity extends AppCompatActivity {
    @BindView(R.id.home_select_grade_grid_view)
    FillGridView homeSelectGradeGridView;
    @BindView(R.id.home_select_part_grid_view)
    FillGridView homeSelectPartGridView;
    /**
     * Starts from the intent's gradeid extra, or 0 when it is absent, and grid taps never update
     * it, so a part tap sends this starting grade.
     */
    private int gradeId;
    /**
     * Filled with the tapped item's name, whether that item is a grade or a part, and returned to
     * the caller only when the save succeeds.
     */
    private String gradeName;
    private String partId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_select_grade);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String gradeListStr = intent.getStringExtra("gradeList");
        gradeId = intent.getIntExtra("gradeid", 0);
        partId = intent.getStringExtra("partid");
        PersonalInformationAuthEntity responseBody = new Gson().fromJson(gradeListStr, PersonalInformationAuthEntity.class);
        populateGrids(responseBody);
    }

    private void populateGrids(PersonalInformationAuthEntity responseBody) {
        List<PersonalInformationAuthEntity.GradelistBean> gradeList = responseBody.getGradelist();
        HomeSelectGradeAdapter gradeAdapter = new HomeSelectGradeAdapter(gradeList, getApplicationContext(), gradeId);
        homeSelectGradeGridView.setAdapter(gradeAdapter);
        // Each grade tap saves immediately; there is no separate confirm step, and the activity
        // finishes once the reply arrives.
        homeSelectGradeGridView.setOnItemClickListener((viewGroup, view, i, l) -> {
            HomeSelectGradeAdapter adapter = (HomeSelectGradeAdapter) homeSelectGradeGridView.getAdapter();
            PersonalInformationAuthEntity.GradelistBean gradelistBean = adapter.getItem(i);
            gradeName = gradelistBean.getName();
            adapter.setSelectedId(gradelistBean.getGradeid());
            // The int grade id becomes a String because saveSelection takes both ids as Strings;
            // the current partId is sent unchanged.
            saveSelection(String.valueOf(gradelistBean.getGradeid()), partId);
        });
        List<PersonalInformationAuthEntity.PartlistBean> partList = responseBody.getPartlist();
        HomeSelectPartAdapter partAdapter = new HomeSelectPartAdapter(partList, getApplicationContext(), partId);
        homeSelectPartGridView.setAdapter(partAdapter);
        homeSelectPartGridView.setOnItemClickListener((viewGroup, view, i, l) -> {
            HomeSelectPartAdapter adapter = (HomeSelectPartAdapter) homeSelectPartGridView.getAdapter();
            PersonalInformationAuthEntity.PartlistBean partlistBean = adapter.getItem(i);
            gradeName = partlistBean.getName();
            adapter.setSelectedId(partlistBean.getPartid());
            saveSelection(String.valueOf(gradeId), partlistBean.getPartid());
        });
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_select_grade_close_bt:
                finish();
                break;
        }
    }

    private void saveSelection(String gradeId, String partId) {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(80002100), RequestBuilder.getPartList( SessionManager.loadSessionId(this), gradeId, partId))
                .map(responseBody -> {
                    // The reply is decrypted with DesCipher before Gson parses it into a
                    // CourseEntity; both steps run inside map on the io scheduler.
                    String json = DesCipher.decrypt(responseBody, "YOUR_DES_KEY");
                    return new Gson().fromJson(json, CourseEntity.class);
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CourseEntity>(this, false) {
                    @Override
                    public void onNext(CourseEntity responseBody) {
                        super.onNext(responseBody);
                        Intent intent = getIntent();
                        // A result of "0" counts as success; any other value, including null,
                        // takes the failure branch and shows a toast.
                        if ("0".equals(responseBody.getResult())) {
                            intent.putExtra("gradeName", gradeName);
                        } else {
                            intent.putExtra("gradeName", "");
                            Toast.makeText(HomeSelectGradeActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                        }
                        // RESULT_OK is set on both branches, so callers tell success from failure
                        // by whether gradeName is empty.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });

    }
}
