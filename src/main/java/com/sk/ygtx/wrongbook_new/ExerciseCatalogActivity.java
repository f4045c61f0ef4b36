/*
 * Lets the user check the exercises of one book. onCreate reads the book id and trial count, then
 * loads the book's catalog (request 16000100) into a list. A section's button calls loadTopics
 * (16000200), which swaps the list for a ViewPager with one ExerciseTopicFragment per question.
 * The answers and reasons sent at the end (16005000) are read from an ExerciseTopicModel scoped to
 * this activity, which showTopics clears and fills with the loaded questions. On success the
 * catalog is shown again and reloaded, and back closes the questions before it closes the screen.
 */
package com.sk.ygtx.wrongbook_new;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.wrongbook_new.adapter.WrongClearanceCatalogAdapter;
import com.sk.ygtx.wrongbook_new.bean.ExerciseTopicEntity;
import com.sk.ygtx.wrongbook_new.bean.WrongBookLxCatalogEntity;
import com.sk.ygtx.wrongbook_new.model.ExerciseTopicModel;
import com.sk.ygtx.wrongbook_new.view.ExerciseTopicFragment;

import app.codec.DesCipher;

/**
 * 练习核对: the book's catalog; a section's button shows its questions, each marked right or wrong
 * (with a reason), and the marks are sent back.
 */
public class ExerciseCatalogActivity extends BaseActivity {

    /**
     * 0 when the launching intent has no "bookId" extra; it is sent as a string in every request.
     */
    private int bookId;
    /**
     * Section whose questions are open; loadTopics sets it and submitAnswers sends it.
     */
    private int bookContentId;
    private TextView bookTextView;
    private RecyclerView catalogRecyclerView;
    private View topicLayout;
    private ViewPager topicViewPager;
    private ExerciseTopicModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_catalog);
        bookId = getIntent().getIntExtra("bookId", 0);
        // -1: a member without limit; else the trial uses left
        int useNum = getIntent().getIntExtra("useNum", -1);
        ((TextView) findViewById(R.id.title)).setText("练习核对");
        TextView useNumTextView = findViewById(R.id.exercise_catalog_use_num_text_view);
        // useNum 3 shows 剩余试用3次, while the default -1 hides the text.
        if (useNum >= 0) {
            useNumTextView.setText(String.format("剩余试用%s次", useNum));
        } else {
            useNumTextView.setVisibility(View.GONE);
        }
        bookTextView = findViewById(R.id.exercise_catalog_book_text_view);
        catalogRecyclerView = findViewById(R.id.exercise_catalog_recycler_view);
        catalogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        topicLayout = findViewById(R.id.exercise_topic_layout);
        topicViewPager = findViewById(R.id.exercise_topic_view_pager);
        // NewInstanceFactory builds the model with its no-argument constructor, and the provider
        // returns the same instance for this activity across configuration changes.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ExerciseTopicModel.class);
        // One listener serves all four buttons, which it tells apart by id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        // Routed through onBackPressed, so the toolbar back button also closes the
                        // questions first.
                        onBackPressed();
                        break;
                    case R.id.exercise_topic_last_bt:
                        // ViewPager clamps the target to the page range, so previous on the first
                        // page and next on the last page keep the current page: 0 - 1 stays 0.
                        topicViewPager.setCurrentItem(topicViewPager.getCurrentItem() - 1);
                        break;
                    case R.id.exercise_topic_next_bt:
                        topicViewPager.setCurrentItem(topicViewPager.getCurrentItem() + 1);
                        break;
                    case R.id.exercise_topic_end_bt:
                        // Submits whatever marks the model holds, whether or not every page was
                        // visited.
                        submitAnswers();
                        break;
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        findViewById(R.id.exercise_topic_last_bt).setOnClickListener(listener);
        findViewById(R.id.exercise_topic_next_bt).setOnClickListener(listener);
        findViewById(R.id.exercise_topic_end_bt).setOnClickListener(listener);
        // The catalog loads once here; after that only a successful submitAnswers reloads it.
        loadCatalog();
    }

    @Override
    public void onBackPressed() {
        // the questions close back to the catalog
        if (topicLayout.getVisibility() == View.VISIBLE) {
            showCatalog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the questions and shows the list again; the pager keeps its adapter until showTopics
     * sets a new one.
     */
    private void showCatalog() {
        topicLayout.setVisibility(View.GONE);
        catalogRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches the book info, decrypts and parses it on the io scheduler, and on result "0" shows
     * the title and a new catalog adapter. Any other result shows the server's error.
     */
    private void loadCatalog() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(16000100), RequestBuilder.getBookInfo(SessionManager.loadSessionId(this), String.valueOf(bookId)))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), WrongBookLxCatalogEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WrongBookLxCatalogEntity>(this) {
                    @Override
                    public void onNext(WrongBookLxCatalogEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            bookTextView.setText(entity.getBook().getTitle());
                            WrongClearanceCatalogAdapter adapter = new WrongClearanceCatalogAdapter(entity.getBookcontentlist());
                            // The button passes its content id straight to loadTopics.
                            adapter.setOnButtonClickListener(contentId -> loadTopics(contentId));
                            catalogRecyclerView.setAdapter(adapter);
                        } else {
                            Toast.makeText(ExerciseCatalogActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void loadTopics(int contentId) {
        // Set before the request is sent, so it names the last tapped section even when that load
        // fails.
        bookContentId = contentId;
        // Asks for the section's questions with both the book id and the content id. Result "0"
        // opens them; any other result shows the error and keeps the catalog.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(16000200), RequestBuilder.getBookContentDetail(SessionManager.loadSessionId(this), String.valueOf(bookId), String.valueOf(contentId)))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ExerciseTopicEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExerciseTopicEntity>(this) {
                    @Override
                    public void onNext(ExerciseTopicEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            showTopics(entity);
                        } else {
                            Toast.makeText(ExerciseCatalogActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showTopics(final ExerciseTopicEntity entity) {
        // marks of an earlier section are not sent again
        viewModel.getAnswers().clear();
        viewModel.getReasons().clear();
        // setTopic runs before the adapter is set, so the model holds this entity by the time any
        // page is created.
        viewModel.setTopic(entity);
        // A new FragmentStatePagerAdapter each time, with one page per question, so an empty
        // question list gives no pages.
        topicViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return entity.getQuestionlist().size();
            }

            @Override
            public Fragment getItem(int i) {
                // Each page gets only its index, under "position".
                Fragment f = new ExerciseTopicFragment();
                Bundle b = new Bundle();
                b.putInt("position", i);
                f.setArguments(b);
                return f;
            }
        });
        // The list and the question layout swap visibility, and onBackPressed tests the question
        // layout's visibility to decide what back does.
        catalogRecyclerView.setVisibility(View.GONE);
        topicLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the book id, the current section, the fixed value "1" and the model's answers and
     * reasons. The reply is parsed as ExerciseTopicEntity, but only its result and error are read.
     */
    private void submitAnswers() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(16005000), RequestBuilder.submitAnswers(SessionManager.loadSessionId(this),
                        String.valueOf(bookId), String.valueOf(bookContentId), "1", viewModel.getAnswers(), viewModel.getReasons()))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ExerciseTopicEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExerciseTopicEntity>(this) {
                    @Override
                    public void onNext(ExerciseTopicEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            Toast.makeText(ExerciseCatalogActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            // On success the questions close and the catalog is fetched again; the
                            // model's marks stay until the next showTopics clears them.
                            showCatalog();
                            loadCatalog();
                        } else {
                            Toast.makeText(ExerciseCatalogActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
