/*
 * Shows a report page for one book. onCreate styles the status bar, reads the book id from the
 * launching intent and calls loadReport. loadReport requests the report through the shared API
 * client on an IO thread, decrypts and parses the reply into a ReportMainEntity, and hands it to
 * showReport on the main thread. showReport fills the header views and sets up three lists, two of
 * which are fed from the same content list. The back button closes the screen.
 */
package com.sk.ygtx.report;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sk.ygtx.report.adapter.ReportChapterAdapter;
import com.sk.ygtx.report.adapter.ReportPressAdapter;
import com.sk.ygtx.report.adapter.ReportTrendAdapter;
import com.sk.ygtx.report.bean.ReportMainEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.FillRecyclerView;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.sofia.Sofia;

import java.lang.reflect.Field;

import app.codec.DesCipher;
import de.hdodenhof.circleimageview.CircleImageView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description 报告单主页
 */
public class ReportMainActivity extends BaseActivity {

    /**
     * Each annotated field is filled by the generated ReportMainActivity_ViewBinding when
     * ButterKnife.bind runs, so none of these may be touched before that call in onCreate.
     */
    @BindView(R.id.report_main_top_layout)
    RelativeLayout reportMainTopLayout;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.report_main_user_base_name_text_view)
    TextView reportMainUserBaseNameTextView;
    @BindView(R.id.report_main_user_base_class_text_view)
    TextView reportMainUserBaseClassTextView;
    @BindView(R.id.report_main_user_base_icon_one_image_view)
    ImageView reportMainUserBaseIconOneImageView;
    @BindView(R.id.report_main_user_base_time_unit_text_view)
    TextView reportMainUserBaseTimeUnitTextView;
    @BindView(R.id.report_main_user_base_time_text_view)
    TextView reportMainUserBaseTimeTextView;
    @BindView(R.id.report_main_user_base_icon_two_image_view)
    ImageView reportMainUserBaseIconTwoImageView;
    @BindView(R.id.report_main_user_base_course_unit_text_view)
    TextView reportMainUserBaseCourseUnitTextView;
    @BindView(R.id.report_main_user_base_course_number_text_view)
    TextView reportMainUserBaseCourseNumberTextView;
    @BindView(R.id.report_main_user_base_info_layout)
    RelativeLayout reportMainUserBaseInfoLayout;
    @BindView(R.id.report_main_user_points_time_text_view)
    TextView reportMainUserPointsTimeTextView;
    @BindView(R.id.report_main_user_points_top_layout)
    LinearLayout reportMainUserPointsTopLayout;
    @BindView(R.id.report_main_user_points_tab_title_layout)
    LinearLayout reportMainUserPointsTabTitleLayout;
    @BindView(R.id.report_main_body_recycler_view)
    FillRecyclerView reportMainBodyRecyclerView;
    @BindView(R.id.report_main_user_points_list_layout)
    LinearLayout reportMainUserPointsListLayout;
    @BindView(R.id.report_main_user_points_layout)
    LinearLayout reportMainUserPointsLayout;
    @BindView(R.id.report_main_user_study_record_time_text_view)
    TextView reportMainUserStudyRecordTimeTextView;
    @BindView(R.id.report_main_user_study_record_top_layout)
    LinearLayout reportMainUserStudyRecordTopLayout;
    @BindView(R.id.report_main_user_study_record_list_view)
    FillRecyclerView reportMainUserStudyRecordListView;
    @BindView(R.id.report_main_user_study_record_layout)
    RelativeLayout reportMainUserStudyRecordLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.report_main_body_head_image_view)
    CircleImageView reportMainBodyHeadImageView;
    @BindView(R.id.report_main_user_progress_top_layout)
    LinearLayout reportMainUserProgressTopLayout;
    @BindView(R.id.report_main_user_progress_tab_title_layout)
    LinearLayout reportMainUserProgressTabTitleLayout;
    @BindView(R.id.report_progress_recycler_view)
    FillRecyclerView reportProgressRecyclerView;
    @BindView(R.id.report_main_user_progress_list_layout)
    LinearLayout reportMainUserProgressListLayout;

    /**
     * Book whose report is requested; it is read once in onCreate and sent as a string in the
     * request.
     */
    private int bookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_main);
        ButterKnife.bind(this);
        // The status bar is made see-through so content draws beneath it, which is why the next
        // statement pushes the top layout down by the status bar height.
        Sofia.with(this)
                .invasionStatusBar()
                .statusBarDarkFont()
                .statusBarBackground(ContextCompat.getColor(this, R.color.c_5f))
                .navigationBarBackground(0);

        ((RelativeLayout.LayoutParams)reportMainTopLayout.getLayoutParams()).setMargins(0,getStatusBarHeight(),0,0);
        // An intent without a "bookId" extra yields 0, which loadReport still sends as "0" rather
        // than skipping the request.
        bookId = this.getIntent().getIntExtra("bookId",0);
        loadReport();
    }

    //得到状态栏高度
    private int getStatusBarHeight() {
        // Fallback height in pixels, returned unchanged whenever any reflective step below throws.
        int statusBarHeight = 60;
        try {
            // Reads the platform's internal dimension resource id by reflection, because that id
            // is not exposed through the public resource classes.
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            Object obj = cls.newInstance();
            Field field = cls.getField("status_bar_height");
            // The field holds a resource id, not a size. Its value is turned to text and parsed
            // back to an int, and the next line resolves it to pixels for the current display.
            int temp = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(temp);
        } catch (Exception e1) {
            // Any failure, such as a missing class or field or a parse error, is only logged, and
            // the 60 pixel default is kept.
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * Work is split across threads: the request, decryption and JSON parsing in map run on an IO
     * thread, and the observer runs on the main thread so it may touch views.
     */
    private void loadReport(){
        // The same numeric code is used as the request identifier and as the event id reported
        // after decryption, so both must change together.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(16007000),
                        RequestBuilder.getBookCover(SessionManager.loadSessionId(this),String.valueOf(bookId)))
                .map(response -> {
                    // The reply arrives encrypted and is decrypted with DES before it can be
                    // parsed. The decrypted JSON is then reported and mapped to ReportMainEntity
                    // with Gson.
                    String jsonString = DesCipher.decrypt(response, "YOUR_DES_KEY");
                    CommonHelper.reportEvent(16007000,jsonString);
                    Gson gson = new Gson();
                    return gson.fromJson(jsonString, ReportMainEntity.class);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ReportMainEntity>(this){
                    @Override
                    public void onSuccess(ReportMainEntity resultEntity) {
                        super.onSuccess(resultEntity);
                        // A result of "0" is the only value treated as success. Any other value
                        // shows the entity's error text in a short toast and leaves the views
                        // empty.
                        if ("0".equals(resultEntity.getResult())){
                            showReport(resultEntity);
                        }else {
                            Toast.makeText(ReportMainActivity.this,resultEntity.getError(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Called only with a successful entity. It fills the two counters, the avatar, the name and
     * the subject/grade line, then attaches an adapter to each of the three lists.
     */
    private void showReport(ReportMainEntity resultEntity){
        reportMainUserBaseTimeTextView.setText(String.valueOf(resultEntity.getExamsize()));
        reportMainUserBaseCourseNumberTextView.setText(String.valueOf(resultEntity.getNumcontent()));

        ReportMainEntity.UserinfoBean userinfoBean = resultEntity.getUserinfo();
        // If the avatar image cannot be loaded, Picasso shows the bundled tx3 image instead.
        Picasso.with(this).load(userinfoBean.getUserimg())
                .error(R.mipmap.tx3)
                .into(reportMainBodyHeadImageView);

        reportMainUserBaseNameTextView.setText(userinfoBean.getUsername());
        // Subject and grade are joined with two spaces; for example, "Math" and "Grade 7" show as
        // "Math  Grade 7".
        reportMainUserBaseClassTextView.setText(String.format("%s  %s",resultEntity.getSubjectname(),resultEntity.getGradename()));

        // Each list gets its own LinearLayoutManager, because RecyclerView rejects a layout
        // manager that is already attached to another list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        reportMainBodyRecyclerView.setLayoutManager(linearLayoutManager);
        ReportChapterAdapter reportChapterAdapter = new ReportChapterAdapter(resultEntity.getBookcontentlist());
        reportMainBodyRecyclerView.setAdapter(reportChapterAdapter);

        LinearLayoutManager linearLayoutManagerChapter = new LinearLayoutManager(this);
        reportProgressRecyclerView.setLayoutManager(linearLayoutManagerChapter);
        // The progress list uses the same content list as the chapter list above, shown through a
        // different adapter.
        ReportPressAdapter reportPressAdapter = new ReportPressAdapter(resultEntity.getBookcontentlist());
        reportProgressRecyclerView.setAdapter(reportPressAdapter);

        LinearLayoutManager linearLayoutManagerRecord = new LinearLayoutManager(this);
        reportMainUserStudyRecordListView.setLayoutManager(linearLayoutManagerRecord);
        // The study record list is the only one built from the exam list rather than the content
        // list.
        ReportTrendAdapter reportTrendAdapterRecord = new ReportTrendAdapter(resultEntity.getExamlist());
        reportMainUserStudyRecordListView.setAdapter(reportTrendAdapterRecord);

    }

    /**
     * Only the back view is wired to this handler; the id check keeps other views from closing the
     * screen if more ids are added to the annotation.
     */
    @OnClick({R.id.back})
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
