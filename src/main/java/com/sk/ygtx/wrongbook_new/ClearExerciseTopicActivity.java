/*
 * Runs a paged question exercise for one book section: it fetches the questions, shows one page
 * per question and submits the results. onCreate reads two ids from the intent and calls
 * loadExerciseTopics. A successful reply is stored in ExerciseTopicModel and backs a
 * FragmentPagerAdapter whose pages get only their index. Page changes update currentPosition and
 * the navigation button colours. The end button opens a confirmation dialog whose confirm action
 * submits the model's answers and reasons, then closes the activity on success.
 */
package com.sk.ygtx.wrongbook_new;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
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
import com.sk.ygtx.wrongbook_new.bean.ExerciseTopicEntity;
import com.sk.ygtx.wrongbook_new.model.ExerciseTopicModel;
import com.sk.ygtx.wrongbook_new.view.ClearExerciseTopicFragment;
import app.codec.DesCipher;

public class ClearExerciseTopicActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.exercise_topic_view_pager)
    ViewPager exerciseTopicViewPager;
    @BindView(R.id.exercise_topic_last_bt)
    TextView exerciseTopicLastBt;
    @BindView(R.id.exercise_topic_end_bt)
    TextView exerciseTopicEndBt;
    @BindView(R.id.exercise_topic_next_bt)
    TextView exerciseTopicNextBt;

    /**
     * Both ids come from the launching intent, default to 0 when the extra is absent, and are sent
     * as strings in both requests.
     */
    private int bookId;
    private int bookContentId;

    private int currentPosition = 0;
    /**
     * Stays null until the question list has loaded, which is why disableNextButtonOnLastPage
     * checks it.
     */
    private FragmentPagerAdapter pagerAdapter;

    ExerciseTopicModel viewModel;

    /**
     * Built on the first end-button click and reused afterwards, so its views and listeners are
     * created only once.
     */
    private AlertDialog exitDialog;

    @OnClick({R.id.back, R.id.exercise_topic_last_bt, R.id.exercise_topic_end_bt, R.id.exercise_topic_next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.exercise_topic_last_bt:
                // arrowScroll asks the pager to move one page left. The grey style set on page 0
                // does not disable this button, so its clicks still arrive here.
                exerciseTopicViewPager.arrowScroll(View.FOCUS_LEFT);
                break;
            case R.id.exercise_topic_end_bt:

                if (exitDialog != null) {
                    exitDialog.show();
                } else {
                    showExitDialog();
                }

                break;
            case R.id.exercise_topic_next_bt:
                exerciseTopicViewPager.arrowScroll(View.FOCUS_RIGHT);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_topic);
        ButterKnife.bind(this);

        // The keys differ in spelling, "bookId" and "bookcontentid". A caller must use exactly
        // these, or the value falls back to 0.
        bookId = getIntent().getIntExtra("bookId", 0);
        bookContentId = getIntent().getIntExtra("bookcontentid", 0);
        title.setText("错题通关");

        // NewInstanceFactory builds ExerciseTopicModel through its no-argument constructor, and
        // the provider keeps one instance in this activity's store, so repeated get calls return
        // the same object.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ExerciseTopicModel.class);
        loadExerciseTopics();
    }

    private void loadExerciseTopics() {
        SimpleApiClient.getInstance().getApiService()
                .request("16000500", RequestBuilder
                .getBookContentDetail(SessionManager.loadSessionId(this),
                        String.valueOf(bookId), String.valueOf(bookContentId)))
                .map(s -> {
                    // The response body arrives encrypted
                    CommonHelper.reportEvent(16000500, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    // The body is decrypted a second time because the first result went only to
                    // reportEvent. A reply that fails to parse makes the stream fail before
                    // onNext.
                    ExerciseTopicEntity entity = new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ExerciseTopicEntity.class);
                    return entity;
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExerciseTopicEntity>(this) {
                    @Override
                    public void onNext(ExerciseTopicEntity entity) {
                        super.onNext(entity);

                        // A result of "0" means success. Any other value, including a null result,
                        // shows the error text and leaves the pager without pages.
                        if ("0".equals(entity.getResult())) {
                            showExerciseTopics(entity);
                        } else {
                            Toast.makeText(ClearExerciseTopicActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showExerciseTopics(ExerciseTopicEntity entity) {
        // The topic goes into the shared model before the adapter is attached, so it is in place
        // before any page is created.
        viewModel.setTopic(entity);
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // The count is read from the entity on each call, so 5 questions give pages 0 to 4
                // and an empty list gives no pages.
                return entity.getQuestionlist().size();
            }

            @Override
            public Fragment getItem(int i) {
                Fragment f = new ClearExerciseTopicFragment();
                Bundle b = new Bundle();
                b.putInt("position", i);
                f.setArguments(b);
                return f;
            }
        };
        exerciseTopicViewPager.setAdapter(pagerAdapter);

        // The page listener is added only afterwards, so these calls are what style the initial
        // page 0.
        resetButtonStyles();
        disableLastButtonOnFirstPage();
        disableNextButtonOnLastPage();

        exerciseTopicViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                // Reset must come first because the two disable methods only ever grey a button
                // and never restore red. For example, moving from page 0 to page 1 of 3 makes the
                // last button red again.
                resetButtonStyles();

                disableLastButtonOnFirstPage();
                disableNextButtonOnLastPage();
            }
        });
    }

    private void resetButtonStyles() {
        exerciseTopicNextBt.setBackground(getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_180));
        exerciseTopicNextBt.setTextColor(getResources().getColor(R.color.c_red_button));

        exerciseTopicLastBt.setBackground(getResources().getDrawable(R.drawable.stroke_red_solid_pick_corners_180));
        exerciseTopicLastBt.setTextColor(getResources().getColor(R.color.c_red_button));
    }

    private void disableLastButtonOnFirstPage() {
        if (currentPosition == 0) {
            exerciseTopicLastBt.setBackground(getResources().getDrawable(R.drawable.stroke_gry_solid_white_corners_180));
            exerciseTopicLastBt.setTextColor(getResources().getColor(R.color.c_6));
        }
    }

    private void disableNextButtonOnLastPage() {
        if (pagerAdapter == null) {
            return;
        }

        // Greys next from the final index on. With 3 pages, position 2 passes 2 >= 2. With 1 page
        // both buttons end grey. An empty list gives 0 >= -1, so next is grey too.
        if (currentPosition >= (pagerAdapter.getCount() - 1)) {
            exerciseTopicNextBt.setBackground(getResources().getDrawable(R.drawable.stroke_gry_solid_white_corners_180));
            exerciseTopicNextBt.setTextColor(getResources().getColor(R.color.c_6));
        }
    }

    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View contentView = View.inflate(this, R.layout.activity_exercise_topic_dialog, null);
        contentView.findViewById(R.id.exercise_topic_dialog_cancel_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (exitDialog != null && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.exercise_topic_dialog_confirm_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the request starts. If submission fails, the activity
                // stays open with the toast, and the end button can show the same dialog again.
                exitDialog.cancel();

                submitExercise();
            }
        });

        builder.setView(contentView);
        exitDialog = builder.create();
        exitDialog.show();
    }

    private void submitExercise() {
        // Submits the answers and reasons held by the view model for this book section, with the
        // fixed argument "2". The reply is decrypted and parsed like the detail request, reusing
        // ExerciseTopicEntity for its result and error fields.
        SimpleApiClient.getInstance().getApiService()
                .request("16005000", RequestBuilder
                .submitAnswers(SessionManager.loadSessionId(this),
                        String.valueOf(bookId), String.valueOf(bookContentId), "2", viewModel.getAnswers(), viewModel.getReasons()))
                .map(s -> {
                    CommonHelper.reportEvent(16005000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                    ExerciseTopicEntity entity = new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), ExerciseTopicEntity.class);
                    return entity;
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExerciseTopicEntity>(this) {
                    @Override
                    public void onNext(ExerciseTopicEntity entity) {
                        super.onNext(entity);

                        if ("0".equals(entity.getResult())) {
                            finish();
                        } else {
                            Toast.makeText(ClearExerciseTopicActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Set while a delayed page turn is pending and cleared once it runs, so scrollToNextPage
     * allows at most one pending turn.
     */
    boolean pageTurning = false;

    // Moves to the next page after a short delay; calls made while one is pending are ignored
    public void scrollToNextPage() {
        if (pageTurning) {
            return;
        }
        pageTurning = true;
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one. For example, two calls 50 ms apart produce one forward move at 150 ms; a
        // call after that starts a new delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                exerciseTopicViewPager.arrowScroll(View.FOCUS_RIGHT);
                pageTurning = false;
            }
        }, 150);
    }
}
