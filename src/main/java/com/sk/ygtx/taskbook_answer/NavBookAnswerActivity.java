/*
 * Shows a paged list of a book's questions, each with an answer list, loaded from an API whose
 * responses are decrypted with app.codec.DesCipher and parsed with Gson. It supports
 * pull-to-refresh, scroll-to-end paging, an image viewer, and entry points for posting new
 * questions or answers. onRefresh resets paging and calls loadNextPage, whose result either
 * replaces or extends the adapter's data; scrolling to the last row raises pageNum and loads
 * again. Rows the user acts on are recorded by question id in answerPositions, so a delete
 * response or an EventBus update carrying that id refreshes just that row's answers. EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.sk.ygtx.taskbook_answer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.question.ImagePreviewNetActivity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.taskbook_answer.util.AudioPlayer;
import com.sk.ygtx.taskbook_answer.listener.ForwardListener;
import com.sk.ygtx.taskbook_answer.listener.ItemActionListener;
import com.sk.ygtx.taskbook_answer.listener.PositionListener;
import com.sk.ygtx.taskbook_answer.adapter.FriendCircleAdapter;
import com.sk.ygtx.taskbook_answer.bean.FriendCircleBean;
import com.sk.ygtx.taskbook_answer.bean.TaskAnswerNoti;
import com.sk.ygtx.taskbook_answer.bean.TaskBookQuestionEntity;
import com.sk.ygtx.taskbook_answer.view.AnswerItemDecoration;
import com.sk.ygtx.tcboard.TcBoardActivity;
import com.sk.ygtx.util.ImageWatcherTarget;
import com.sk.ygtx.util.UiUtil;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the refresh listener, the image viewer's long-press listener and loader, and the
 * target for item and position callbacks. The adapter is handed this activity both in its
 * constructor and through setCommentListener.
 */
public class NavBookAnswerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ItemActionListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, ForwardListener, PositionListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.answer_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.add_question_view)
    ImageView addQuestionView;

    /**
     * Holds the list rows. It is created in onCreate after the first load has already been started
     * (see onCreate).
     */
    private FriendCircleAdapter bookAnswerAdapter;
    /**
     * 1-based index of the most recently requested page. onRefresh resets it to 1, the scroll
     * listener raises it, and a failed request lowers it again.
     */
    private int pageNum = 1;
    /**
     * Book id from the "bookid" intent extra. It is sent with every page request and passed on to
     * the question-submit screens; when it is null or empty the add-question button is hidden.
     */
    private String bookId;
    /**
     * Maps a question id, as a string, to the adapter position it had when saved. Only the keys are
     * read: reply loads and EventBus updates find the question's current row by its id; ids never
     * recorded here are ignored.
     */
    Map<String,Integer> answerPositions;
    /**
     * Row last reported through select(); onPictureLongPress uses it to decide which question a
     * long-pressed image belongs to.
     */
    int currentPosition;
    /**
     * Cleared when a page returns fewer than 10 items; while it is false, loadNextPage only shows
     * a toast. For example, a page of 7 items marks the end, while a final page of exactly 10
     * needs one more, shorter response before the end is detected.
     */
    private boolean hasMorePages = true;
    /**
     * True from the start of a page request until it completes or fails; the scroll listener
     * starts no load while it is set.
     */
    private boolean loading;
    /**
     * Used when a permission was denied before: the positive button resumes the permission request
     * and the negative one cancels it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            app.dialog.Dialog2.newBuilder(NavBookAnswerActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限")
                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel();
                        }
                    }).create();
        }
    };
    private com.yanzhenjie.permission.PermissionListener permissionListener = new com.yanzhenjie.permission.PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
        }
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Only the request started in onCreate uses code 100, so a denial reported for it
            // shows a toast and closes the screen.
            if (requestCode == 100) {
                Toast.makeText(NavBookAnswerActivity.this, "没有权限,暂时无法使用该功能", Toast.LENGTH_SHORT).show();
                NavBookAnswerActivity.this.finish();
            }
        }
    };

    @OnClick({R.id.back, R.id.add_question_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_question_view:
                // The popup lists the question types; each matched item opens its submit screen
                // with the book id, and an unmatched item starts nothing. Returning true marks the
                // menu click as handled.
                PopupMenu popup = new PopupMenu(this, view);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu_comment_type, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    Intent intent;
                    switch (item.getItemId()) {
                        case R.id.type_vice:
                            intent = new Intent(this, QuestionSubmitViceActivity.class);
                            break;
                        case R.id.type_images:
                            intent = new Intent(this, QuestionSubmitActivity.class);
                            break;
                        case R.id.type_write:
                            intent = new Intent(this, TcBoardActivity.class);
                            break;
                        default:
                            intent = null;
                            break;
                    }
                    if (intent != null) {
                        intent.putExtra("bookid", bookId);
                        startActivity(intent);
                    }
                    return true;
                });
                popup.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_book_answer);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        bookId = getIntent().getStringExtra("bookid");
        titleText.setText("答疑");
        answerPositions = new HashMap<>();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Starts the first page load before the adapter is created. Its callbacks are delivered
        // through the main-thread scheduler, and the main thread is busy running onCreate until it
        // returns, so the adapter set up below exists by the time onNext uses it.
        onRefresh();

        // Shows the refresh spinner for that first load; the load's callbacks clear it.
        mSwipeRefreshLayout.measure(0, 0);
        mSwipeRefreshLayout.setRefreshing(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // One past the last completely visible position, updated in onScrolled and read when
            // scrolling stops.
            private int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RequestManager imageRequests = Glide.with(NavBookAnswerActivity.this);//列表快速滚动时停止网络请求，停止时加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    imageRequests.resumeRequests();
                } else {
                    imageRequests.pauseRequests();
                }
                // Loads the next page when scrolling stops with the last row fully visible. For
                // example, with 8 items and position 7 fully visible, lastVisibleItem is 8 and
                // equals the item count. pageNum is raised first because loadNextPage reads it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && lastVisibleItem == recyclerView.getAdapter().getItemCount()) {
                    pageNum++;
                    loadNextPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstcompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int visibleItemCount = linearLayoutManager.findLastCompletelyVisibleItemPosition() - firstcompletelyVisibleItemPosition;
                    // With first fully visible position 3 and last 7, visibleItemCount is 4 and
                    // lastVisibleItem is 3 + 4 + 1 = 8.
                    lastVisibleItem = firstcompletelyVisibleItemPosition + visibleItemCount + 1;
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new AnswerItemDecoration());
        bookAnswerAdapter = new FriendCircleAdapter(this, recyclerView, mImageWatcher,this);
        bookAnswerAdapter.setCommentListener(this);
        recyclerView.setAdapter(bookAnswerAdapter);

        mImageWatcher.setTranslucentStatus(UiUtil.getStatusBarHeight(this));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        //长按监听器
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);

        // Requests the storage, audio and camera permissions together under code 100. The result
        // arrives through permissionListener, and after an earlier denial through
        // rationaleListener first.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .rationale(rationaleListener)
                .callback(permissionListener)
                .start();

        // TextUtils.isEmpty treats null and "" alike, so without a book id nothing can be posted
        // from here.
        addQuestionView.setVisibility(TextUtils.isEmpty(bookId) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Requests page pageNum, 10 items per page, for bookId. When the result is "0", page 1
     * replaces the adapter's data and later pages are appended; any other result leaves the list
     * unchanged. The spinner is cleared in onNext, onCompleted and onError.
     */
    public void loadNextPage() {
        Log.e("--answer", "getNextPageData");
        if (!hasMorePages) {
            Toast.makeText(this, "没有更多了哦", Toast.LENGTH_SHORT).show();
            return;
        }
        loading = true;
        // The same number is used as the request name and as the event code passed to reportEvent.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(22001000), RequestBuilder.getBookFileList(SessionManager.loadSessionId(NavBookAnswerActivity.this), bookId, "10", String.valueOf(pageNum)))
                .map(response -> {
                    // The response is decrypted twice, once for the event report and once for
                    // parsing.
                    CommonHelper.reportEvent(22001000, app.codec.DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    return new Gson().fromJson(app.codec.DesCipher.decrypt(response, "YOUR_DES_KEY"), TaskBookQuestionEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TaskBookQuestionEntity>(this, true) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mSwipeRefreshLayout.setRefreshing(false);
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mSwipeRefreshLayout.setRefreshing(false);
                        loading = false;
                        // Stepping back lets the next scroll retry the page that failed. Page 1
                        // stays at 1.
                        if (pageNum > 1)
                            pageNum--;
                    }

                    @Override
                    public void onNext(TaskBookQuestionEntity entity) {
                        super.onNext(entity);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if ("0".equals(entity.getResult())) {
                            if (entity.getBooklist().size() < 10) {
                                hasMorePages = false;
                            }
                            if (pageNum == 1) {
                                bookAnswerAdapter.setData(entity.getBooklist());
                            } else {
                                bookAnswerAdapter.addData(entity.getBooklist());
                            }
                        }
                    }
                });
    }

    /**
     * Deletes the answer from its question. The row is updated only if its question id was
     * recorded in answerPositions beforehand; the row is found by that id.
     */
    public void deleteAnswer(String answerId, String questionId) {
        // Runs the network call and JSON parsing on the io scheduler. The parsed bean's question
        // id and answer list drive the row update on the main thread.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(22003100), RequestBuilder.deleteAnswer(SessionManager.loadSessionId(NavBookAnswerActivity.this), answerId, questionId))
                .map(response -> {
                    CommonHelper.reportEvent(22003100, app.codec.DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    return new Gson().fromJson(app.codec.DesCipher.decrypt(response, "YOUR_DES_KEY"), FriendCircleBean.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<FriendCircleBean>(this, true) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(FriendCircleBean bean) {
                        super.onNext(bean);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if ("0".equals(bean.getResult())) {
                            if (answerPositions.containsKey(String.valueOf(bean.getQuestionid()))) {
                                int position = bookAnswerAdapter.findPosition(String.valueOf(bean.getQuestionid()));
                                if (position >= 0) {
                                    bookAnswerAdapter.updateComments(bean.getAnslist(), position);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * EventBus delivery of an updated answer list. It uses the same position lookup as
     * deleteAnswer.
     */
    @Subscribe
    public void answerNoti(FriendCircleBean bean) {
        if (answerPositions.containsKey(String.valueOf(bean.getQuestionid()))) {
            int position = bookAnswerAdapter.findPosition(String.valueOf(bean.getQuestionid()));
            if (position >= 0) {
                bookAnswerAdapter.updateComments(bean.getAnslist(), position);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, EventBus would keep delivering
        // answerNoti and walletNotify to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        // Stops any audio that is playing when the screen leaves the foreground.
        AudioPlayer.stop();
        super.onPause();
    }

    @Override
    public void onDeleteAnswer(String answerId, String questionId, int position) {
        // The question id is recorded before the request so the response can find its row.
        answerPositions.put(questionId, position);
        deleteAnswer(answerId, questionId);
    }

    @Override
    public void onDelete(int position) {

    }

    @Override
    public void onRefresh() {
        // Resetting both fields makes loadNextPage fetch page 1, which replaces rather than
        // appends the list. It is called by the swipe gesture, from onCreate and by walletNotify.
        hasMorePages = true;
        pageNum = 1;
        loadNextPage();
    }

    //长按图片时询问是否对该图片答疑
    @Override
    public void onPictureLongPress(ImageView v, String url, int pos) {
        // On confirm, opens BookAnswerSubmitActivity with the row's book id, the image url and the
        // question id. It then records that question in answerPositions so later updates for it
        // refresh the row. The row comes from currentPosition, not from pos.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否对当前图片进行答疑？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(NavBookAnswerActivity.this, BookAnswerSubmitActivity.class);
                intent.putExtra("bookid", String.valueOf(bookAnswerAdapter.getItem(currentPosition).getBookid()));
                intent.putExtra("URL", url);
                FriendCircleBean bean = bookAnswerAdapter.getItem(currentPosition);
                intent.putExtra("questionid", String.valueOf(bean.getQuestionid()));
                startActivity(intent);
                answerPositions.put(String.valueOf(bean.getQuestionid()),currentPosition);
            }
        });
        builder.show();
    }

    @Override
    public void onWithdraw(int position) {
        // Does the same as the confirm branch of onPictureLongPress, but uses the row given by the
        // caller and sends no image url.
        Intent intent = new Intent(this, BookAnswerSubmitActivity.class);
        intent.putExtra("bookid", String.valueOf(bookAnswerAdapter.getItem(position).getBookid()));
        FriendCircleBean bean = bookAnswerAdapter.getItem(position);
        intent.putExtra("questionid", String.valueOf(bean.getQuestionid()));
        startActivity(intent);
        answerPositions.put(String.valueOf(bean.getQuestionid()),position);
    }

    @Override
    public void select(int position) {
        currentPosition = position;
    }

    //为图片查看器加载图片
    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback chain) {
        // Loads the url as a bitmap and hands the result to the viewer's callback through
        // ImageWatcherTarget.
        com.bumptech.glide.RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(url);//网络图片的地址
        builder.into(new ImageWatcherTarget(chain));
    }

    @Subscribe
    public void walletNotify(TaskAnswerNoti noti) {
        // Type 0 reloads the first page with the spinner showing. Type 1 opens
        // ImagePreviewNetActivity for one url, passed both as a one-item "list" and as "url".
        // Other types are ignored.
        if (noti.getType() == 0) {
            onRefresh();
            mSwipeRefreshLayout.measure(0, 0);
            mSwipeRefreshLayout.setRefreshing(true);
        } else if (noti.getType() == 1) {
            String uri = noti.getUrl();
            ArrayList<String> list = new ArrayList<>();
            list.add(uri);
            Log.e("--answer", "地址：" + uri);
            Intent intent = new Intent(this, ImagePreviewNetActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list", list);
            bundle.putString("url", uri);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
