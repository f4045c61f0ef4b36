/*
 * Shows a list of hearing books fetched from the server and lets the user open one or jump to the
 * home page. onCreate binds the views, starts the book request and sets up the RecyclerView. The
 * reply is decrypted, parsed with Gson and appended to bookList, which the adapter also holds, so
 * a refresh shows the new rows. Picking a book opens HearingContentListActivity, and any bottom
 * navigation choice opens HomePageActivity with a number in the "rd" extra.
 */
package com.sk.ygtx.hearing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.HomePageActivity;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.hearing.adapter.HearingBookAdapter;
import com.sk.ygtx.hearing.bean.HearingBookListEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class HearingCNActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.famous_course_book_recycler_view)
    RecyclerView famousCourseBookRecyclerView;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.home_rb_home)
    RadioButton homeRbHome;
    @BindView(R.id.home_rb_classification)
    RadioButton homeRbClassification;
    @BindView(R.id.home_rb_errorbook)
    RadioButton homeRbErrorbook;
    @BindView(R.id.home_rb_courseware)
    RadioButton homeRbCourseware;
    @BindView(R.id.home_rb_mine)
    RadioButton homeRbMine;
    @BindView(R.id.home_rb_mall)
    RadioButton homeRbMall;
    @BindView(R.id.rg)
    RadioGroup rg;

    private HearingBookAdapter bookAdapter;
    /**
     * The adapter is given this same list object, so rows appear by appending here and calling
     * notifyDataSetChanged rather than by passing a new list.
     */
    List<HearingBookListEntity.BookListBean> bookList = new ArrayList<>();

    private void loadBookList() {
        // The request runs on the io scheduler, and its reply is delivered on the main thread,
        // where onNext touches bookList and the adapter.
        SimpleApiClient.getInstance().getApiService().request(
                String.valueOf(40001000),
                RequestBuilder.getFileList(SessionManager.loadSessionId(this)))
                .map(new Func1<String, HearingBookListEntity>() {
                    @Override
                    public HearingBookListEntity call(String s) {
                        // The reply is decrypted once to report it with the request code and once
                        // more to parse it into a HearingBookListEntity.
                        CommonHelper.reportEvent(40001000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), HearingBookListEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<HearingBookListEntity>(this, false) {
            @Override
            public void onNext(HearingBookListEntity fileListEntity) {
                super.onNext(fileListEntity);
                // Only a result of "0" counts as success; any other value shows a short toast and
                // leaves the list as it was.
                if ("0".equals(fileListEntity.getResult())) {
                    // New books are added after any entries already in the list, not in place of
                    // them.
                    bookList.addAll(fileListEntity.getBookList());
                    // onNext runs only after onCreate has returned, because it is posted to the
                    // main thread, so setupBookList has usually created the adapter by then; the
                    // check still avoids a crash if it has not.
                    if (bookAdapter != null) {
                        bookAdapter.notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(HearingCNActivity.this, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setupBookList() {
        bookAdapter = new HearingBookAdapter(this, bookList, 0);
        famousCourseBookRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        famousCourseBookRecyclerView.setAdapter(bookAdapter);
        // The book id and the fixed type 3 are both sent as strings, so the receiving activity
        // must read them as string extras.
        bookAdapter.setOnBookClickListener(bean -> {
            Intent intent = new Intent(HearingCNActivity.this, HearingContentListActivity.class);
            intent.putExtra("bookid", String.valueOf(bean.getBookid()));
            intent.putExtra("type", String.valueOf(3));
            startActivity(intent);
        });
    }

    @OnClick(R.id.back)
    public void onClickBack(View view) {
        // Only the back view is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hearing_cn);
        ButterKnife.bind(this);
        titleText.setText("语文古诗词");
        // The request is started before the adapter exists, which works because its result cannot
        // arrive until onCreate has finished.
        loadBookList();
        setupBookList();
        //导航菜单
        rg.setOnCheckedChangeListener((radioGroup, id) -> {
            Intent intent = new Intent(HearingCNActivity.this, HomePageActivity.class);
            switch (id) {
                case R.id.home_rb_home:
                    intent.putExtra("rd", 1);
                    break;
                case R.id.home_rb_classification:
                    intent.putExtra("rd", 17);
                    break;
                // Both of these buttons send the same value, 14.
                case R.id.home_rb_taskbook:
                case R.id.home_rb_errorbook:
                    intent.putExtra("rd", 14);
                    break;
                case R.id.home_rb_famous_teacher:
                    intent.putExtra("rd", 18);
                    break;
                case R.id.home_rb_courseware:
                    intent.putExtra("rd", 11);
                    break;
                case R.id.home_rb_mine:
                    intent.putExtra("rd", 10);
                    break;
                case R.id.home_rb_mall:
                    intent.putExtra("rd", 16);
                    break;
                default:
                    break;
            }
            startActivity(intent);
        });
    }
}
