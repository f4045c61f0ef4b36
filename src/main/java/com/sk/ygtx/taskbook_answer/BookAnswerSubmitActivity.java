/*
 * Collects a student's answer to one book question as text plus either one image (picked,
 * photographed or drawn on a write board) or one recorded MP3 voice clip, and submits it. Each
 * attachment is uploaded as soon as it is chosen, and the server's file entity is stored in
 * BookAnswerSubmitModel keyed by the local path. The model's change LiveData then redraws the
 * image grid or the add buttons. Child screens report back through onActivityResult under request
 * codes 1001 (attachment chooser), 1002 (image selector) and 1003 (write board). Submitting sends
 * the text with the stored entities and, on a "0" result, posts the parsed bean on EventBus and
 * closes.
 */
package com.sk.ygtx.taskbook_answer;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.czt.mp3recorder.MP3Recorder;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.util.UiUtil;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.taskbook_answer.adapter.NineGridImageAdapter;
import com.sk.ygtx.taskbook_answer.bean.FriendCircleBean;
import com.sk.ygtx.taskbook_answer.bean.TaskBookQuestionFileEntity;
import com.sk.ygtx.taskbook_answer.dialog.AddImageLibOrWriteActivity;
import com.sk.ygtx.taskbook_answer.model.BookAnswerSubmitModel;
import com.sk.ygtx.taskbook_answer.util.AudioPlayer;
import com.sk.ygtx.taskbook_answer.view.NineGridView;
import com.sk.ygtx.tcboard.TcBoardAnswerActivity;
import com.sk.ygtx.zxyb.WriteBoardActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.util.ImageWatcherTarget;
import app.codec.DesCipher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * Also serves as ImageWatcher's long-press listener and picture loader, so the full-screen viewer
 * fetches its images through Glide.
 */
public class BookAnswerSubmitActivity extends BaseActivity implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {

    private static final String DES_KEY = "DES_KEY_PLACEHOLDER";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.word_edit_text_view)
    EditText wordEditTextView;
    @BindView(R.id.answer_submit_bt)
    TextView answerSubmitBt;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;
    @BindView(R.id.qsv_iv_voiceLine)
    ImageView qsvIvVoiceLine;
    @BindView(R.id.qsv_ll_singer)
    LinearLayout qsvLlSinger;
    @BindView(R.id.qsv_tv_voice_time)
    TextView qsvTvVoiceTime;
    @BindView(R.id.add_image_bt)
    TextView addImageBt;
    @BindView(R.id.add_voice_bt)
    TextView addVoiceBt;
    @BindView(R.id.qsv_layout)
    LinearLayout qsvLayout;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;

    /**
     * Popup holding the record button; it is rebuilt on each showRecordPopup call, and dismissing
     * it stops any recording still running.
     */
    private PopupWindow recordPopup;
    /**
     * Seconds counter inside the popup, updated once a second by timerRunnable.
     */
    private TextView popupTimeText;

    /**
     * Holds the attachment state: image URLs, uploaded file entities keyed by local path, and the
     * voice path and length. It is obtained from ViewModelProviders, so it outlives configuration
     * changes.
     */
    BookAnswerSubmitModel model;

    private RequestOptions requestOptions;
    private DrawableTransitionOptions transitionOptions;

    /**
     * Identify the question; read from the launching intent's "bookid" and "questionid" extras and
     * passed on to the submit request and to TcBoardAnswerActivity.
     */
    String bookId;
    String questionId;

    /**
     * Hides the soft keyboard before the record popup opens; both null checks are needed because
     * there may be no focused view, or it may not be attached to a window.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Shows the clip length in seconds followed by two quotes, with zero or less shown as 1'': a
     * length of 0 shows 1'', and 7 shows 7''. The voice bar's width is scaled from the same length
     * by UiUtil.getCommentMenuWidth.
     */
    private void updateVoiceTime() {
        qsvTvVoiceTime.setText(model.voiceLength.getValue() <= 0 ? "1''" : String.valueOf(model.voiceLength.getValue()) + "''");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) qsvIvVoiceLine.getLayoutParams();
        params.width = UiUtil.getCommentMenuWidth(this, model.voiceLength.getValue());
        qsvIvVoiceLine.setLayoutParams(params);
    }

    /**
     * Frame animation taken from the singer layout's background on each play; it is reset to frame
     * 0 before starting and again when playback completes.
     */
    AnimationDrawable voiceAnimation;

    private void resetVoiceAnimation() {
        if (voiceAnimation != null) {
            voiceAnimation.selectDrawable(0);
            voiceAnimation.stop();
        }
    }

    /**
     * Counts recording seconds. Each tick adds 1 to model.voiceLength, shows the new value in the
     * popup and reschedules itself one second later, but only while mp3Recorder is non-null, so
     * clearing the recorder ends the loop on its next tick.
     */
    Handler handler = new Handler();
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (mp3Recorder != null) {
                model.voiceLength.setValue(model.voiceLength.getValue() + 1);
                popupTimeText.setText(String.valueOf(model.voiceLength.getValue()));
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Builds a full-screen popup whose record button toggles recording into a freshly named MP3 in
     * the sk folder on external storage. The first tap resets the length to 0 and starts the timer
     * and the recorder. The second tap stops recording, stores the path, swaps the add buttons for
     * the voice bar and uploads the file. The file name is fixed when the popup is built, so one
     * popup yields at most one clip path.
     */
    private void showRecordPopup() {
        View parentView = View.inflate(this, R.layout.activity_submit_question_recording_popwindow, null);
        ImageView close = (ImageView) ButterKnife.findById(parentView, R.id.close);
        popupTimeText = (TextView) ButterKnife.findById(parentView, R.id.title);
        ImageView record = (ImageView) ButterKnife.findById(parentView, R.id.record);
        // Creates the sk folder on first use; mkdir makes only this last folder level.
        File audioDir = new File(Environment.getExternalStorageDirectory(), "sk");
        if (!audioDir.exists()) {
            audioDir.mkdir();
        }
        final File file = new File(audioDir, UUID.randomUUID().toString() + ".mp3");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordPopup.dismiss();

            }
        });
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mp3Recorder == null) {
                    try {
                        model.voiceLength.setValue(0);
                        // The tick is posted before the recorder is built. If construction or
                        // start throws, the catch clears the recorder and removes the pending
                        // tick, so no count runs without a recording.
                        handler.postDelayed(timerRunnable, 1000);
                        mp3Recorder = new MP3Recorder(file);
                        mp3Recorder.start();
                        record.setImageDrawable(getResources().getDrawable(R.mipmap.start_playing));
                    } catch (IOException e) {
                        e.printStackTrace();
                        mp3Recorder = null;
                        handler.removeCallbacks(timerRunnable);
                    }
                } else {
                    record.setImageDrawable(getResources().getDrawable(R.mipmap.start_recording));
                    mp3Recorder.stop();
                    mp3Recorder = null;
                    // voicePath is set before updateVoiceTime and the upload, and this same path
                    // becomes the key under which the uploaded entity is stored.
                    model.voicePath.setValue(file.getAbsolutePath());
                    recordPopup.dismiss();
                    addLayout.setVisibility(View.GONE);
                    qsvLayout.setVisibility(View.VISIBLE);
                    updateVoiceTime();
                    uploadVoiceFile(file, model.voicePath.getValue());
                }
            }
        });
        // 计算contentView的高、宽
        parentView.measure(0, 0);
        int height = parentView.getMeasuredHeight();

        recordPopup = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Closing the popup mid-recording stops and nulls the recorder, which also halts
        // timerRunnable. voicePath is not set on this path, so the partial clip is neither shown
        // nor uploaded.
        recordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mp3Recorder != null) {
                    mp3Recorder.stop();
                    mp3Recorder = null;
                }
            }
        });
        // Making the popup focusable, giving it a background drawable and allowing outside touches
        // lets a tap outside it or the back key dismiss it.
        recordPopup.setFocusable(true);
        recordPopup.setBackgroundDrawable(new BitmapDrawable());
        recordPopup.setOutsideTouchable(true);
        recordPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        recordPopup.showAtLocation(addLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Non-null while a recording runs; timerRunnable, the record button and the popup's dismiss
     * listener all test it.
     */
    private MP3Recorder mp3Recorder;

    /**
     * Sends the answer under service code 22003000 with the session id, the book and question ids,
     * the text and the file entities. The response is decrypted, reported to CommonHelper and
     * parsed on the io scheduler, then handled on the main thread. A "0" result posts the
     * FriendCircleBean on EventBus and finishes; any other result shows an error toast.
     */
    private void submitAnswer(String content, Collection<TaskBookQuestionFileEntity> files) {
        SimpleApiClient.getInstance().getApiService().requestData(String.valueOf(22003000),
                RequestBuilder.submitAnswerWithFiles(SessionManager.loadSessionId(this), bookId, questionId, content, files))
                .map(response -> {
                    CommonHelper.reportEvent(22003000, DesCipher.decrypt(response,"YOUR_DES_KEY"));
                    Gson gson = new Gson();
                    return gson.fromJson(DesCipher.decrypt(response,"YOUR_DES_KEY"), FriendCircleBean.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<FriendCircleBean>(this, true) {
                    @Override
                    public void onNext(FriendCircleBean bean) {
                        super.onNext(bean);
                        if (("0").equals(bean.getResult())) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(bean);
                            finish();
                        } else {
                            Toast.makeText(BookAnswerSubmitActivity.this, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Uploads one image and, on result "0", records the returned entity in the model under url,
     * the local path. That key later lets onActivityResult skip paths already uploaded. A failure
     * only shows a toast, and nothing is added.
     */
    private void uploadImageFile(File file, String url) {
        SimpleApiClient.getInstance().getApiService().uploadFile(RequestBuilder.uploadImageFile(file, SessionManager.loadSessionId(this)))
                .map(response -> {
                    CommonHelper.reportEvent(22002100, DesCipher.decrypt(response,"YOUR_DES_KEY"));
                    Gson gson = new Gson();
                    return gson.fromJson(DesCipher.decrypt(response,"YOUR_DES_KEY"), TaskBookQuestionFileEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TaskBookQuestionFileEntity>(this, true) {
                    @Override
                    public void onNext(TaskBookQuestionFileEntity entity) {
                        super.onNext(entity);
                        if (("0").equals(entity.getResult())) {
                            model.addImageFile(url, entity);
                        } else {
                            Toast.makeText(BookAnswerSubmitActivity.this, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Same flow as uploadImageFile for the MP3. The entity is stored under the voice path, and
     * then the add buttons' visibility is re-evaluated.
     */
    private void uploadVoiceFile(File file, String url) {
        SimpleApiClient.getInstance().getApiService().uploadFile(RequestBuilder.uploadAudioFile(file, SessionManager.loadSessionId(this)))
                .map(response -> {
                    CommonHelper.reportEvent(22002100, DesCipher.decrypt(response,"YOUR_DES_KEY"));
                    Gson gson = new Gson();
                    return gson.fromJson(DesCipher.decrypt(response,"YOUR_DES_KEY"), TaskBookQuestionFileEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TaskBookQuestionFileEntity>(this, true) {
                    @Override
                    public void onNext(TaskBookQuestionFileEntity entity) {
                        super.onNext(entity);
                        if (("0").equals(entity.getResult())) {
                            model.addVoiceFile(url, entity);
                            updateAddLayoutVisibility();
                        } else {
                            Toast.makeText(BookAnswerSubmitActivity.this, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Starts the multi-image selector for request 1002, capped at 1 minus the number of images
     * already held: 0 images allows 1, and 1 image allows 0.
     */
    public void openImageSelector() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 1 - model.imageUrls.getValue().size());
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, 1002);
    }

    /**
     * Rebuilds the grid adapter from the current imageUrls each time the model signals an image
     * change. A tap opens the full-screen ImageWatcher at that view. A long press asks to confirm
     * deletion, which BookAnswerDeleteListener handles with the pressed position. The add buttons
     * stay hidden while any image exists.
     */
    public void refreshImageGrid() {
        nineGridView.setOnImageClickListener((position, view) ->
                mImageWatcher.show((ImageView) view, nineGridView.getImageViews(), model.imageUrls.getValue())
        );
        nineGridView.setAdapter(new NineGridImageAdapter(this, requestOptions, transitionOptions, model.imageUrls.getValue()));

        nineGridView.setOnImageLongListener((position, view) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(BookAnswerSubmitActivity.this);
            builder.setTitle("提示");
            builder.setMessage("是否删除当前图片？");
            builder.setNegativeButton("取消", new BookAnswerDismissListener(BookAnswerSubmitActivity.this));
            builder.setPositiveButton("确认", new BookAnswerDeleteListener(BookAnswerSubmitActivity.this, position));
            builder.show();
        });
        if (model.imageUrls.getValue().size() > 0) {
            addLayout.setVisibility(View.GONE);
        } else {
            addLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPictureLongPress(ImageView view, String url, int position) {
    }


    /**
     * Called by ImageWatcher to fetch a full-size picture: Glide decodes the url as a bitmap, and
     * ImageWatcherTarget passes the result to the watcher's callback.
     */
    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback loader) {
        com.bumptech.glide.RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context).asBitmap();
        bitmapRequestBuilder.load(url);
        bitmapRequestBuilder.into(new ImageWatcherTarget(loader));
    }

    /**
     * One handler for the buttons bound in the ViewBinding class. Request 1001 opens the
     * image-or-write chooser, whose choice comes back in onActivityResult.
     */
    @OnClick({R.id.back, R.id.add_image_bt, R.id.add_voice_bt, R.id.answer_submit_bt, R.id.add_write_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_image_bt:
                startActivityForResult(new Intent(BookAnswerSubmitActivity.this, AddImageLibOrWriteActivity.class), 1001);
                break;
            case R.id.add_write_bt:
                // The handwriting answer screen replaces this one: it gets the same book and
                // question ids, and this activity finishes.
                Intent intent = new Intent(BookAnswerSubmitActivity.this, TcBoardAnswerActivity.class);
                intent.putExtra("bookid", bookId);
                intent.putExtra("questionid", questionId);
                startActivity(intent);
                finish();
                break;
            case R.id.add_voice_bt:
                hideKeyboard();
                showRecordPopup();
                break;
            case R.id.answer_submit_bt:
                // When the recorded clip has an uploaded entity, only that entity is sent, stamped
                // with the recorded length in seconds. Otherwise every uploaded entity is sent,
                // which is none for a text-only answer.
                Collection<TaskBookQuestionFileEntity> files;
                if (model.uploadedFiles.getValue().containsKey(model.voicePath.getValue())) {
                    files = new ArrayList<>();
                    TaskBookQuestionFileEntity entity = model.uploadedFiles.getValue().get(model.voicePath.getValue());
                    entity.setFilelength(String.valueOf(model.voiceLength.getValue()));
                    files.add(entity);
                } else {
                    files = model.uploadedFiles.getValue().values();
                }
                submitAnswer(wordEditTextView.getText().toString().trim(), files);
                break;
        }
    }

    /**
     * Binds the views, reads the ids and subscribes to the model's imageChange and voiceChange, so
     * uploads and deletions redraw the grid and the add buttons. The viewer is given the status
     * bar height, an error image and this activity as its loader.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_answer_submin);
        ButterKnife.bind(this);
        titleText.setText("答疑");
        bookId = getIntent().getStringExtra("bookid");
        questionId = getIntent().getStringExtra("questionid");
        requestOptions = new RequestOptions().centerCrop();
        transitionOptions = DrawableTransitionOptions.withCrossFade();
        model = ViewModelProviders.of(this).get(BookAnswerSubmitModel.class);
        model.imageChange.observe(BookAnswerSubmitActivity.this, integer -> refreshImageGrid());
        model.voiceChange.observe(BookAnswerSubmitActivity.this, integer -> updateAddLayoutVisibility());
        mImageWatcher.setTranslucentStatus(UiUtil.getStatusBarHeight(this));
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);
        mImageWatcher.setOnPictureLongPressListener(this);
        mImageWatcher.setLoader(BookAnswerSubmitActivity.this);
        // A tap on the voice bar stops any clip already playing, restarts the wave animation from
        // frame 0 and plays the local recording; on completion the animation returns to its first
        // frame.
        qsvIvVoiceLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceAnimation = (AnimationDrawable) qsvLlSinger.getBackground();
                resetVoiceAnimation();
                voiceAnimation.start();
                AudioPlayer.stop();
                AudioPlayer.play(model.voicePath.getValue(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        voiceAnimation.selectDrawable(0);
                        voiceAnimation.stop();
                    }
                });
            }
        });
        // A long press offers a delete item that hides the voice bar, shows the add buttons again
        // and clears the voice in the model.
        qsvIvVoiceLine.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PopupMenu popup = new PopupMenu(BookAnswerSubmitActivity.this, v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.popup_menu_voice, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.delete) {
                        qsvLayout.setVisibility(View.GONE);
                        addLayout.setVisibility(View.VISIBLE);
                        model.clearVoice();
                    }
                    return true;
                });
                popup.show();
                return true;
            }
        });
    }

    /**
     * Stops playback so audio does not continue once the screen is left.
     */
    @Override
    protected void onPause() {
        AudioPlayer.stop();
        super.onPause();
    }

    /**
     * A "URL" extra in the launching intent opens the write board on that image for request 1003.
     * The extra is removed from the intent before the board starts, so when this activity resumes
     * again on return, the board is not relaunched.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().hasExtra("URL")) {
            String url = getIntent().getStringExtra("URL");
            Intent intent = new Intent(BookAnswerSubmitActivity.this, WriteBoardActivity.class);
            intent.putExtra("URL", url);
            getIntent().removeExtra("URL");
            startActivityForResult(intent, 1003);
        }
    }

    /**
     * Only RESULT_OK results are handled; a cancelled child screen leaves the state unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                // Each selected path that is not already a key in uploadedFiles is uploaded if the
                // file exists; a missing file only shows a toast.
                List<String> paths = data.getStringArrayListExtra("select_result");
                if (paths.size() > 0) {
                    for (int i = 0; i < paths.size(); i++) {
                        String url = paths.get(i);
                        if (!model.uploadedFiles.getValue().containsKey(url)) {
                            File file = new File(url);
                            if (file.exists()) {
                                uploadImageFile(file, url);
                            } else {
                                Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            } else if (requestCode == 1001) {
                // dialogBt carries the chooser's choice. 1 opens the image selector, and 2 opens a
                // blank write board, but only while no image is held. Any other value does
                // nothing.
                int num = data.getIntExtra("dialogBt", 0);
                switch (num) {
                    case 1:
                        openImageSelector();
                        break;
                    case 2:
                        if (model.imageUrls.getValue().size() < 1) {
                            Intent intent = new Intent(BookAnswerSubmitActivity.this, WriteBoardActivity.class);
                            startActivityForResult(intent, 1003);
                        } else {
                            Toast.makeText(this, "图片数量已上限，长按可删除", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            } else if (requestCode == 1003) {
                // writeUrl is the local path of the board's image; a path already uploaded returns
                // early, so the same drawing is not uploaded twice.
                String url = data.getStringExtra("writeUrl");
                if (model.uploadedFiles.getValue().containsKey(url)) {
                    return;
                }
                File file = new File(url);
                if (file.exists()) {
                    uploadImageFile(file, url);
                } else {
                    Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Hides the add buttons whenever a voice path is non-null and non-empty, and shows them
     * otherwise; images are not considered here.
     */
    public void updateAddLayoutVisibility() {
        if (!TextUtils.isEmpty(model.voicePath.getValue())) {
            addLayout.setVisibility(View.GONE);
        } else {
            addLayout.setVisibility(View.VISIBLE);
        }
    }
}
