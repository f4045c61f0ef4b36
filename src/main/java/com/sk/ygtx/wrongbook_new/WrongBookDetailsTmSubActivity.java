/*
 * Shows the wrong questions of one sub-section, chosen by book, section and main content IDs from
 * the intent, and lets the user mark each question as mastered or not. onCreate loads the list
 * from the server. showQuestionList attaches an adapter whose listener calls updateQuestionState,
 * which sends one request per change and reports the outcome in a toast. downloadWrongTm posts the
 * decoded section IDs and, on success, points the user to the personal wrong-book screen instead
 * of fetching a file.
 */
package com.sk.ygtx.wrongbook_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.personal.PersonalWrongBookActivity;
import app.codec.DesCipher;
import com.sk.ygtx.wrongbook_new.adapter.WrongBookDetailsTmSubAdapter;
import com.sk.ygtx.wrongbook_new.bean.WrongBookLxCatalogEntity;
import com.sk.ygtx.wrongbook_new.bean.WrongBookTmEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 本章错题 子节错题不能下载
 */
public class WrongBookDetailsTmSubActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wrong_tm_recycler_view)
    RecyclerView wrongTmRecyclerView;
    @BindView(R.id.down_wrong_tm_req_bt)
    TextView downWrongTmReqBt;
    /**
     * Defaults to 0 when the intent lacks the extra.
     */
    private int bookId;
    private String bookContentId;
    /**
     * Read unconditionally: null when the extra is absent, and sent as is in the list request.
     */
    private String mainContentId;

    @OnClick({R.id.back, R.id.down_wrong_tm_req_bt})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.down_wrong_tm_req_bt) {
            downloadWrongTm();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book_details_tm);
        ButterKnife.bind(this);
        bookId = getIntent().getIntExtra("bookId", 0);
        bookContentId = getIntent().getStringExtra("bookcontentid");
        mainContentId = getIntent().getStringExtra("maincontentid");
        title.setText("订正本");
        // The layout is shared with WrongBookDetailsTmActivity, so its download button is hidden
        // here explicitly.
        downWrongTmReqBt.setVisibility(View.GONE);
        loadWrongBookList();
    }

    /**
     * Parses the IDs the same way as the parent screen: "12,0x10" becomes [12, 16], and an empty
     * or non-numeric piece throws. The reply is parsed as a catalog entity, and only its result
     * and error are read.
     */
    private void downloadWrongTm() {
        List<Integer> listId = new ArrayList<>();
        String[] wrongIdArr = bookContentId.split(",");
        for (String wrong : wrongIdArr) {
            listId.add(Integer.decode(wrong));
        }
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(18003000), RequestBuilder.submitBookContentIds(SessionManager.loadSessionId(this), String.valueOf(bookId), listId))
                .map(data -> {
                    CommonHelper.reportEvent(18003000, DesCipher.decrypt(data, "YOUR_DES_KEY"));
                    WrongBookLxCatalogEntity entity = new Gson().fromJson(DesCipher.decrypt(data, "YOUR_DES_KEY"), WrongBookLxCatalogEntity.class);
                    return entity;
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WrongBookLxCatalogEntity>(this) {
                    @Override
                    public void onNext(WrongBookLxCatalogEntity entity) {
                        super.onNext(entity);
                        Toast toast;
                        // On result "0" both a Snackbar linking to the personal wrong-book list
                        // and a short toast are shown; otherwise the server's error text is
                        // toasted.
                        if ("0".equals(entity.getResult())) {
                            Snackbar snackbar = Snackbar.make(downWrongTmReqBt, "保存成功，请在【我的错题】中下载", Snackbar.LENGTH_LONG);
                            snackbar.setAction("查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(WrongBookDetailsTmSubActivity.this, PersonalWrongBookActivity.class));
                                }
                            });
                            snackbar.show();
                            toast = Toast.makeText(WrongBookDetailsTmSubActivity.this, "保存成功", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(WrongBookDetailsTmSubActivity.this, entity.getError(), Toast.LENGTH_SHORT);
                        }
                        toast.show();
                    }
                });
    }

    /**
     * 题目
     */
    private void loadWrongBookList() {
        // Uses a different request builder from the parent screen and adds mainContentId;
        // String.valueOf turns a null bookContentId into "null".
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(18002100),
                        RequestBuilder.getMainContentDetail(SessionManager.loadSessionId(this), String.valueOf(bookId), String.valueOf(bookContentId), mainContentId))
                .map(data -> {
                    CommonHelper.reportEvent(18002100, DesCipher.decrypt(data, "YOUR_DES_KEY"));
                    WrongBookTmEntity entity = new Gson().fromJson(DesCipher.decrypt(data, "YOUR_DES_KEY"), WrongBookTmEntity.class);
                    return entity;
                })
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WrongBookTmEntity>(this) {
                    @Override
                    public void onNext(WrongBookTmEntity listBean) {
                        super.onNext(listBean);
                        // Result "0" shows the list; any other result toasts the server's error
                        // text, and on first load no adapter is attached.
                        if ("0".equals(listBean.getResult())) {
                            showQuestionList(listBean);
                        } else {
                            Toast.makeText(WrongBookDetailsTmSubActivity.this, listBean.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showQuestionList(WrongBookTmEntity listBean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        wrongTmRecyclerView.setLayoutManager(linearLayoutManager);
        WrongBookDetailsTmSubAdapter tmAdapter = new WrongBookDetailsTmSubAdapter(listBean.getQuestionlist(), listBean.getDomain());
        wrongTmRecyclerView.setAdapter(tmAdapter);
        // The adapter reports a question ID and a boolean; true is sent as "1" and false as "0".
        tmAdapter.setListener((questionid, isMastered) -> updateQuestionState(String.valueOf(questionid), isMastered ? "1" : "0"));
    }

    /**
     * Each toggle sends its own request, and replies are handled independently, so quick
     * successive toggles each produce their own toast.
     */
    private void updateQuestionState(String questionid, String isMastered) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(18002200),
                        RequestBuilder.submitExamReason(SessionManager.loadSessionId(this), String.valueOf(bookId), bookContentId, questionid, isMastered))
                .map(data -> {
                    CommonHelper.reportEvent(18002200, DesCipher.decrypt(data, "YOUR_DES_KEY"));
                    WrongBookLxCatalogEntity entity = new Gson().fromJson(DesCipher.decrypt(data, "YOUR_DES_KEY"), WrongBookLxCatalogEntity.class);
                    return entity;
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WrongBookLxCatalogEntity>(this) {
                    @Override
                    public void onNext(WrongBookLxCatalogEntity entity) {
                        super.onNext(entity);
                        Toast toast;
                        // Success shows a fixed message; failure shows the server's error text.
                        if ("0".equals(entity.getResult())) {
                            toast = Toast.makeText(WrongBookDetailsTmSubActivity.this, "修改成功", Toast.LENGTH_SHORT);
                        } else {
                            toast = Toast.makeText(WrongBookDetailsTmSubActivity.this, entity.getError(), Toast.LENGTH_SHORT);
                        }
                        toast.show();
                    }
                });
    }
}
