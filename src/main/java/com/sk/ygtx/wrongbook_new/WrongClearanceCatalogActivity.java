/*
 * Shows one book's details and its content catalog, then opens ClearExerciseTopicActivity for a
 * chosen entry. onCreate binds views and reads the book id from the launching intent. onResume
 * calls loadCatalog, which sends request 16000400 with the session id and book id, decrypts and
 * parses the reply on the io scheduler, and delivers it on the main thread. A result of "0" fills
 * the header and list through showCatalog; any other result shows the server's error as a toast.
 * Because loading runs in onResume, the catalog is fetched again each time the screen returns to
 * view, such as after an exercise.
 */
package com.sk.ygtx.wrongbook_new;

import android.content.Intent;
import android.os.Bundle;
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
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.util.UrlUtil;
import com.sk.ygtx.wrongbook_new.adapter.WrongClearanceCatalogAdapter;
import com.sk.ygtx.wrongbook_new.bean.WrongBookLxCatalogEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import app.codec.DesCipher;

public class WrongClearanceCatalogActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.book_ctb_cover_image_view)
    ImageView bookCtbCoverImageView;
    @BindView(R.id.book_ctb_area_text_view)
    TextView bookCtbAreaTextView;
    @BindView(R.id.book_ctb_cover_title_text_view)
    TextView bookCtbCoverTitleTextView;
    @BindView(R.id.book_ctb_cover_edition_text_view)
    TextView bookCtbCoverEditionTextView;
    @BindView(R.id.book_ctb_cover_subject_text_view)
    TextView bookCtbCoverSubjectTextView;
    @BindView(R.id.book_ctb_title_text_view)
    TextView bookCtbTitleTextView;
    @BindView(R.id.book_ctb_edition_text_view)
    TextView bookCtbEditionTextView;
    @BindView(R.id.book_ctb_student_num_text_view)
    TextView bookCtbStudentNumTextView;
    @BindView(R.id.exercise_catalog_recycler_view)
    RecyclerView exerciseCatalogRecyclerView;

    /**
     * Read once in onCreate; stays 0 when the intent has no bookId extra, and is sent both in the
     * request and on to ClearExerciseTopicActivity.
     */
    private int bookId;

    private void loadCatalog() {
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(16000400), RequestBuilder.getBookInfo(SessionManager.loadSessionId(this), String.valueOf(bookId)))
                .map(s -> {
                    CommonHelper.reportEvent(16000400,
                            DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    WrongBookLxCatalogEntity entity = new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"),
                            WrongBookLxCatalogEntity.class);
                    return entity;

                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WrongBookLxCatalogEntity>(this){
                    @Override
                    public void onNext(WrongBookLxCatalogEntity entity) {
                        super.onNext(entity);
                        // Any result other than "0", including a missing one, skips showCatalog
                        // and shows the error text instead.
                        if ("0".equals(entity.getResult())) {
                            showCatalog(entity);
                        } else {
                            Toast.makeText(WrongClearanceCatalogActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showCatalog(WrongBookLxCatalogEntity entity) {
        // book is used without a null check, so a successful reply must include it.
        WrongBookLxCatalogEntity.BookBean book = entity.getBook();
        bookCtbAreaTextView.setText(book.getAreaname());
        bookCtbTitleTextView.setText(book.getTitle());
        // The count is inserted as text, so a num of 35 displays as 35人学习.
        bookCtbStudentNumTextView.setText(String.format("%s人学习", book.getNum()));
        // The cover path goes through UrlUtil.withBaseUrl before loading; if Picasso cannot load
        // it, the book_default_new_icon_1 mipmap is shown instead.
        RequestCreator requestCreator = Picasso.with(this).load(UrlUtil.withBaseUrl(book.getBackimg()));
        requestCreator.error(R.mipmap.book_default_new_icon_1);
        requestCreator.into(bookCtbCoverImageView);
        bookCtbCoverTitleTextView.setText(book.getTypename());
        bookCtbCoverEditionTextView.setText(book.getPointname());
        bookCtbCoverSubjectTextView.setText(book.getSubjectname());
        List<WrongBookLxCatalogEntity.BookcontentlistBean> contentBeanList = entity.getBookcontentlist();
        // A new layout manager and adapter are installed on every load, so each onResume rebuilds
        // the list from the latest reply.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        exerciseCatalogRecyclerView.setLayoutManager(llm);
        WrongClearanceCatalogAdapter adapter = new WrongClearanceCatalogAdapter(contentBeanList);
        exerciseCatalogRecyclerView.setAdapter(adapter);
        // The listener receives the clicked entry's content id and reads bookId at click time,
        // passing both as extras named bookId and bookcontentid.
        adapter.setOnButtonClickListener(contentId -> {
            Intent intent = new Intent(this, ClearExerciseTopicActivity.class);
            intent.putExtra("bookId", bookId);
            intent.putExtra("bookcontentid", contentId);
            startActivity(intent);
        });
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        // Only the back button is bound to this method, and it closes the screen.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_clearance_catalog);
        // Binding must come after setContentView so the annotated views can be found in the
        // layout.
        ButterKnife.bind(this);
        bookId = getIntent().getIntExtra("bookId", 0);
        title.setText("错题通关");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCatalog();
    }
}
