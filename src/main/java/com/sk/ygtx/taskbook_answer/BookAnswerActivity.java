/*
 * Shows a book's question threads in a paged list with pull-to-refresh, lets the user delete
 * answers, and opens screens that submit questions or answers. Each request goes through
 * SimpleApiClient. Its response is decrypted and reported, then parsed with Gson on an io thread
 * and handled on the main thread by a LoadingObserver that updates the adapter. pageIndex, hasMore
 * and loading are shared by the scroll listener, onRefresh and loadNextPage to control paging.
 * questionPositions and clickedPosition remember which question a delete or a launched screen
 * refers to, so a later delete response or EventBus reply updates that question's row. EventBus is
 * registered in onCreate and unregistered in onDestroy.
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
import com.sk.ygtx.taskbook_answer.adapter.FriendCircleAdapter;
import com.sk.ygtx.taskbook_answer.bean.FriendCircleBean;
import com.sk.ygtx.taskbook_answer.bean.TaskAnswerNoti;
import com.sk.ygtx.taskbook_answer.bean.TaskBookQuestionEntity;
import com.sk.ygtx.taskbook_answer.listener.ForwardListener;
import com.sk.ygtx.taskbook_answer.listener.ItemActionListener;
import com.sk.ygtx.taskbook_answer.listener.PositionListener;
import com.sk.ygtx.taskbook_answer.view.AnswerItemDecoration;
import com.sk.ygtx.tcboard.TcBoardActivity;
import com.sk.ygtx.util.ImageWatcherTarget;
import com.sk.ygtx.util.UiUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own refresh listener, ImageWatcher loader and long-press listener, and it is
 * handed to FriendCircleAdapter both in the constructor and through setCommentListener.
 */
public class BookAnswerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ItemActionListener, ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader, ForwardListener, PositionListener {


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
    private FriendCircleAdapter adapter;
    private String bookId;
    /**
     * 1-based; a value of 1 means the next result replaces the list instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Maps a question id (as a string) to the adapter row it had when saved. Only the keys are
     * read: delete results and events find the question's current row by its id.
     */
    Map<String, Integer> questionPositions;
    /**
     * Set by select(); onPictureLongPress reads it to decide which question a long-pressed image
     * belongs to.
     */
    int clickedPosition;
    /**
     * Cleared when a page comes back with fewer than 10 items; only onRefresh sets it back to
     * true.
     */
    private boolean hasMore = true;
    /**
     * True while a page request is in flight, so the scroll listener does not start a second one.
     */
    private boolean loading;

    /**
     * Deletes the answer from questionId and puts the returned comment list into the row that now holds
     * that question. A non-"0" result, or an id with no row, changes nothing.
     */
    public void deleteAnswer(String answerId, String questionId) {

        // The same numeric code names the API request and the reported event.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(22003100), RequestBuilder.deleteAnswer(SessionManager.loadSessionId(this), answerId, questionId))
                .map(response -> {
                    // The response is decrypted twice, once for the report and once for Gson.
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
                        // Only "0" counts as success; any other result leaves the list unchanged.
                        if (!"0".equals(bean.getResult())) {
                            return;
                        }
                        if (questionPositions.containsKey(String.valueOf(bean.getQuestionid()))) {
                            int position = adapter.findPosition(String.valueOf(bean.getQuestionid()));
                            if (position >= 0)
                                adapter.updateComments(bean.getAnslist(), position);
                        }

                    }
                });
    }

    @Override
    public void select(int position) {
        // Stores the row so that a later image long-press knows which question to answer.
        clickedPosition = position;
    }

    /**
     * Fetches page pageIndex in pages of 10. The scroll listener increments pageIndex before
     * calling this; a failed request steps it back.
     */
    public void loadNextPage() {
        Log.e("--dev", "getNextPageData");
        // No request is made here, and pageIndex keeps any increment the scroll listener already
        // applied (for example 4) until onRefresh resets it to 1.
        if (!hasMore) {
            Toast.makeText(this, "没有更多了哦", Toast.LENGTH_SHORT).show();
            return;
        }
        // Set before subscribing; onCompleted or onError clears it.
        loading = true;
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(22001000), RequestBuilder.getBookFileList(SessionManager.loadSessionId(this), bookId, "10", String.valueOf(pageIndex)))
                .map(response -> {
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
                        // Rolls back the scroll listener's increment so the same page is requested
                        // again: a failed page 3 leaves pageIndex at 2, and the next scroll to the
                        // end asks for 3 again. Page 1 is never lowered.
                        if (pageIndex > 1)
                            pageIndex--;
                    }

                    @Override
                    public void onNext(TaskBookQuestionEntity entity) {
                        super.onNext(entity);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if ("0".equals(entity.getResult())) {
                            // A short page ends paging: 7 items sets hasMore false. A last page of
                            // exactly 10 keeps hasMore true, so one more request is made, and its
                            // shorter reply then clears the flag.
                            if (entity.getBooklist().size() < 10)
                                hasMore = false;
                            // Page 1 replaces the adapter data, so a refresh discards rows from
                            // earlier pages.
                            if (pageIndex == 1)
                                adapter.setData(entity.getBooklist());
                            else
                                adapter.addData(entity.getBooklist());
                        }
                    }
                });
    }

    /**
     * EventBus delivery of a reply posted elsewhere; it updates the same saved row as deleteAnswer
     * does.
     */
    @Subscribe
    public void answerNoti(FriendCircleBean bean) {
        if (questionPositions.containsKey(String.valueOf(bean.getQuestionid()))) {
            int position = adapter.findPosition(String.valueOf(bean.getQuestionid()));
            if (position >= 0)
                adapter.updateComments(bean.getAnslist(), position);
        }
    }

    @Override
    public void onDeleteAnswer(String answerId, String questionId, int position) {
        // Saved before the request so the delete response finds this question id among the keys.
        questionPositions.put(questionId, position);
        deleteAnswer(answerId, questionId);
    }

    @Override
    public void onDelete(int position) {
    }

    @Override
    public void onRefresh() {
        // Resets paging state before fetching, so a refresh works even after hasMore was cleared.
        hasMore = true;
        pageIndex = 1;
        loadNextPage();

    }

    @Override
    public void onPictureLongPress(ImageView view, final String url, int pos) {
        // The dialog asks whether to answer the pressed image. Confirming opens
        // BookAnswerSubmitActivity with this book, the image URL and the question id.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否对当前图片进行答疑？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(BookAnswerActivity.this, BookAnswerSubmitActivity.class);
                intent.putExtra("bookid", bookId);
                intent.putExtra("URL", url);
                // The question comes from clickedPosition, set earlier through select(); the pos
                // argument is not used.
                FriendCircleBean bean = adapter.getItem(clickedPosition);
                intent.putExtra("questionid", String.valueOf(bean.getQuestionid()));
                startActivity(intent);
                // Recorded after launching so that the EventBus reply from the submit screen
                // updates this row.
                questionPositions.put(String.valueOf(bean.getQuestionid()), clickedPosition);
            }
        });
        builder.show();
    }

    @OnClick({R.id.back, R.id.add_question_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_question_view:
                PopupMenu popupMenu = new PopupMenu(this, view);
                //获取菜单填充器
                MenuInflater inflater = popupMenu.getMenuInflater();
                //填充菜单
                inflater.inflate(R.menu.popup_menu_comment_type, popupMenu.getMenu());
                //绑定菜单项的点击事件
                popupMenu.setOnMenuItemClickListener(item -> {
                    Intent i;
                    switch (item.getItemId()) {
                        case R.id.type_vice:
                            i = new Intent(this, QuestionSubmitViceActivity.class);
                            break;
                        case R.id.type_write:
                            i = new Intent(this, TcBoardActivity.class);
                            break;
                        case R.id.type_images:
                            i = new Intent(this, QuestionSubmitActivity.class);
                            break;
                        default:
                            return true;
                    }
                    i.putExtra("bookid", bookId);
                    startActivity(i);
                    return true;
                });
                //显示
                popupMenu.show();
            // The add_question_view case has no break and falls into default, which only breaks.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_answer);
        ButterKnife.bind(this);
        // Registered before the first request so that replies and TaskAnswerNoti events reach this
        // activity; it stays registered until onDestroy.
        EventBus.getDefault().register(this);
        bookId = getIntent().getStringExtra("bookid");
        titleText.setText("答疑");
        // Must exist before any callback or event can call containsKey or put on it.
        questionPositions = new HashMap<>();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // The first request starts before the adapter is created below. Its results arrive through
        // observeOn(mainThread) as a later main-thread message, after onCreate has returned and
        // the adapter is set.
        onRefresh();
        // The layout is measured before setRefreshing(true) so the spinner has a size when it is
        // shown before the first layout pass.
        mSwipeRefreshLayout.measure(0, 0);
        mSwipeRefreshLayout.setRefreshing(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the last completely visible position plus one, as computed in onScrolled.
            private int lastVisibleCount;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide loads pause while the list moves and resume once it is idle.
                RequestManager manager = Glide.with(BookAnswerActivity.this);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    manager.resumeRequests();
                } else {
                    manager.pauseRequests();
                }
                //加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && lastVisibleCount == recyclerView.getAdapter().getItemCount()) {
                    pageIndex++;
                    loadNextPage();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // Reduces to the last completely visible position + 1: first 12 and last 19
                    // gives 12 + 7 + 1 = 20. With no completely visible item both are -1, giving
                    // 0.
                    lastVisibleCount = firstVisibleItemPosition + (linearLayoutManager.findLastCompletelyVisibleItemPosition() - firstVisibleItemPosition) + 1;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new AnswerItemDecoration());
        adapter = new FriendCircleAdapter(this, recyclerView, mImageWatcher, this);
        adapter.setCommentListener(this);
        recyclerView.setAdapter(adapter);
        // Offsets the image viewer by the status bar height and sets the image shown when a load
        // fails.
        mImageWatcher.setTranslucentStatus(UiUtil.getStatusBarHeight(this));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(this);
        // Request code 100 ties this request to the onFailed check below, where denial closes the
        // screen.
        AndPermission.with(this)
                .requestCode(100)
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA)
                .rationale(rationaleListener)
                .callback(permissionListener)
                .start();
        // TextUtils.isEmpty also covers a missing extra (null). INVISIBLE hides the button but
        // keeps its space in the layout.
        addQuestionView.setVisibility(TextUtils.isEmpty(bookId) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so events stop reaching this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback loadCallback) {
        // Loads the URL as a Bitmap and hands ImageWatcher's callback to ImageWatcherTarget.
        com.bumptech.glide.RequestBuilder<Bitmap> target = Glide.with(context).asBitmap();
        target.load(url);
        target.into(new ImageWatcherTarget(loadCallback));
    }

    @Override
    public void onWithdraw(int position) {
        Intent intent = new Intent(this, BookAnswerSubmitActivity.class);
        FriendCircleBean bean = adapter.getItem(position);
        intent.putExtra("bookid", String.valueOf(bean.getBookid()));
        intent.putExtra("questionid", String.valueOf(bean.getQuestionid()));
        startActivity(intent);
        questionPositions.put(String.valueOf(bean.getQuestionid()), position);
    }

    @Subscribe
    public void walletNotify(TaskAnswerNoti taskAnswerNoti) {
        // Type 0 reloads from page 1 and shows the spinner. Type 1 opens a preview of the single
        // given image URL, sent both as a one-item list and as "url". Other types are ignored.
        if (taskAnswerNoti.getType() == 0) {
            onRefresh();
            mSwipeRefreshLayout.measure(0, 0);
            mSwipeRefreshLayout.setRefreshing(true);
        } else if (taskAnswerNoti.getType() == 1) {
            String clickUrl = taskAnswerNoti.getUrl();
            ArrayList<String> list = new ArrayList<>();
            list.add(clickUrl);
            Log.e("--dev", "地址：" + clickUrl);
            Intent intent2 = new Intent(BookAnswerActivity.this, ImagePreviewNetActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putStringArrayList("list", list);
            bundle1.putString("url", clickUrl);
            intent2.putExtras(bundle1);
            startActivity(intent2);
        }
    }

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            // "Yes" calls rationale.resume() to ask for the permissions again; the other button
            // calls rationale.cancel().
            app.dialog.Dialog2.newBuilder(BookAnswerActivity.this).setTitle("友好提醒").setMessage("您已拒绝过权限申请，是否重新赋予权限")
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
                    })
                    .create();
        }
    };
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Only failures of request 100 close the activity; the success callback does nothing.
            if (requestCode == 100) {
                Toast.makeText(BookAnswerActivity.this, "没有权限,暂时无法使用该功能", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    };
}
