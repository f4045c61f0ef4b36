/*
 * Screen for answering a question. The user types text, picks up to four images and records MP3
 * voice clips. Each file is uploaded in its own request, and the returned server file ids are then
 * sent with the text in one answer request. Question id, order id and a remaining time in
 * milliseconds arrive as intent extras, and a handler ticks the countdown once a second. The two
 * grid adapters share their backing lists with this activity. Entries equal to a placeholder
 * string stand for the add tiles and are skipped on upload. When files exist, pendingUploads and
 * fileIds decide when submitAnswer runs and what it sends.
 */
package com.sk.ygtx.question.teacher;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.czt.mp3recorder.MP3Recorder;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.question.ImagePreviewActivity;
import com.sk.ygtx.question.adapter.SubmitTpAdapter;
import com.sk.ygtx.question.adapter.SubmitYyAdapter;
import com.sk.ygtx.question.bean.AnswerReturnEntity;
import com.sk.ygtx.question.bean.QuestionVoiceEntity;
import com.sk.ygtx.question.bean.SubmitResourcesEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.FillGridView;

import app.codec.DesCipher;

import app.dialog.core.DialogManager;
import app.dialog.core.callback.DialogCallback;
import app.dialog.core.widget.ConfirmDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements OnCompletionListener so that a clip started from the voice adapter callback can stop
 * the adapter's animation when it ends.
 */
public class AnswerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.zpGridView)
    FillGridView zpGridView;
    @BindView(R.id.yyGridView)
    FillGridView yyGridView;
    @BindView(R.id.content)
    EditText content;
    /**
     * Read from the launching intent in initAdapters, defaulting to 0 when the extra is absent,
     * and sent unchanged in submitAnswer.
     */
    private int questionId;
    private int orderId;
    /**
     * Countdown in whole seconds: the recoverytime extra is in milliseconds and is divided by
     * 1000, so 90500 becomes 90.
     */
    private long remainingSeconds;
    /**
     * Shared with SubmitTpAdapter, which adds and removes entries; each entry is an image file
     * path or the placeholder string for the add tile.
     */
    private List<String> picPaths;
    private SubmitTpAdapter picAdapter;
    /**
     * Shared with SubmitYyAdapter; each entry holds a recorded file path and its length in
     * seconds, or the placeholder path for the record tile.
     */
    private List<QuestionVoiceEntity> voiceList;
    private SubmitYyAdapter voiceAdapter;
    /**
     * Server file ids gathered from successful uploads and sent with the answer; cleared at each
     * submitAll so a repeated submit does not resend old ids.
     */
    private List<Integer> fileIds;
    private MediaPlayer mediaPlayer;
    private MP3Recorder recorder;
    private TextView recordTimeView;
    private PopupWindow popupWindow;

    // 倒计时
    Handler handler = new Handler();
    /**
     * Decrements before rendering, so the first display, one second after start, already shows one
     * second less. Example: 7200 becomes 7199, giving hour 7199/60/60 = 1, minute 119 % 60 = 59
     * and second 7199 % 60 = 59. It reposts itself every second until onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (handler != null) {
                remainingSeconds--;

                int hour = (int) (remainingSeconds / 60 / 60 % 60);
                int minute = (int) (remainingSeconds / 60 % 60);
                int second = (int) (remainingSeconds % 60);

                time.setText(hour + "小时" + minute + "分钟" + second + "秒");
                handler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Uploads still awaiting a successful response; submitAnswer runs when the count drops back to
     * zero.
     */
    private int pendingUploads = 0;
    private int recordSeconds = 0;
    Handler recordTimeViewHandler = new Handler();
    /**
     * Counts seconds while recording. On the first tick after recorder is set to null, it neither
     * increments nor reposts, so recordSeconds ends as the number of whole ticks taken.
     */
    Runnable recordTimeViewRunnable = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                recordSeconds++;

                recordTimeView.setText(String.valueOf(recordSeconds));
                recordTimeViewHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Number of images already picked, used to cap the next selection at four in total; each
     * delete lowers it by one.
     */
    int picCount = 0;

    @Override
    protected void onPause() {
        // Only a player that is still playing is released here; a finished one is released by the
        // next play action.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown from reposting itself and writing to the view after the activity is
        // gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        ButterKnife.bind(this);
        initAdapters();
        setupListeners();
    }

    private void setupListeners() {
        zpGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String item = (String) zpGridView.getAdapter().getItem(position);
                // The placeholder tile opens the image selector; any other entry is a real path,
                // shown full screen through the url extra.
                if ("R.mipmap.question_pz".equals(item)) {
                    openImageSelector();
                } else {
                    Intent intent = new Intent(AnswerActivity.this, ImagePreviewActivity.class);
                    intent.putExtra("url", item);
                    startActivity(intent);
                }
            }
        });
        yyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QuestionVoiceEntity item = (QuestionVoiceEntity) yyGridView.getAdapter().getItem(position);
                String path = item.getPath();
                // Only the placeholder tile reacts to a grid tap; playing and deleting existing
                // clips come through the adapter callback.
                if ("R.mipmap.question_yy".equals(path)) {
                    showRecordPopup();
                }
            }
        });
    }

    private void initAdapters() {
        questionId = getIntent().getIntExtra("questionid", 0);
        orderId = getIntent().getIntExtra("orderid", 0);
        remainingSeconds = getIntent().getLongExtra("recoverytime", 0) / 1000;

        handler.postDelayed(runnable, 1000);

        picPaths = new ArrayList<>();
        picAdapter = new SubmitTpAdapter(this, picPaths, new SubmitTpAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(int position) {
                String item = picAdapter.getItem(position);
                picAdapter.removeImage(item);
                // Keeps the selector limit in step with the images still shown.
                picCount--;
            }
        });
        zpGridView.setAdapter(picAdapter);

        voiceList = new ArrayList<>();
        voiceAdapter = new SubmitYyAdapter(this, voiceList, new SubmitYyAdapter.OnVoiceActionListener() {
            @Override
            public void onVoiceAction(int action, int position) {
                QuestionVoiceEntity item = voiceAdapter.getItem(position);
                // Action 0 deletes the clip. Any other value plays it, first stopping and
                // releasing the current player so that only one clip sounds at a time.
                if (action == 0) {
                    voiceAdapter.removeVoice(item);
                } else {
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        voiceAdapter.stopAnimation();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnCompletionListener(AnswerActivity.this);
                    try {
                        mediaPlayer.setDataSource(item.getPath());
                        mediaPlayer.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.start();
                }
            }
        });
        yyGridView.setAdapter(voiceAdapter);

        fileIds = new ArrayList<>();
    }

    private void submitAll() {
        // Resets the counter and ids so a repeated submit starts from an empty set.
        pendingUploads = 0;
        fileIds.clear();
        // One entry in each list is taken as just the two placeholder tiles, so the answer is sent
        // at once with an empty fileIds.
        if (picPaths.size() == 1 && voiceList.size() == 1) {
            submitAnswer();
        } else {
            // Each image that is not the placeholder is uploaded as type 1 with time 0. Responses
            // are observed on the main thread, which is busy running this loop, so every increment
            // happens before any decrement, even though the counter is raised after the call.
            for (int i = 0; i < picPaths.size(); i++) {
                String path = picPaths.get(i);
                if (!"R.mipmap.question_pz".equals(path)) {
                    File picFile = new File(path);
                    uploadResource(1, 0, picFile);
                    pendingUploads++;
                }
            }
            for (int i = 0; i < voiceList.size(); i++) {
                QuestionVoiceEntity item = voiceList.get(i);
                String path = item.getPath();
                // Voice clips are uploaded as type 2 with their recorded seconds.
                if (!"R.mipmap.question_yy".equals(path)) {
                    File voiceFile = new File(item.getPath());
                    uploadResource(2, item.getTime(), voiceFile);
                    pendingUploads++;
                }
            }
        }
    }

    private void showRecordPopup() {
        final View recordView = View.inflate(this, R.layout.activity_submit_question_recording_popwindow, null);
        ImageView close = (ImageView) ButterKnife.findById(recordView, R.id.close);
        recordTimeView = (TextView) ButterKnife.findById(recordView, R.id.title);
        final ImageView record = (ImageView) ButterKnife.findById(recordView, R.id.record);

        // A new random file name on external storage for each popup, so earlier clips are not
        // overwritten.
        final File file = new File(Environment.getExternalStorageDirectory(), UUID.randomUUID().toString() + ".mp3");

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap starts recording and the seconds timer; the second tap stops
                // recording and adds the clip. If the recorder fails to start, the field is
                // cleared and the timer removed so the next tap tries again.
                if (recorder == null) {
                    try {
                        recordSeconds = 0;
                        recordTimeViewHandler.postDelayed(recordTimeViewRunnable, 1000);

                        recorder = new MP3Recorder(file);
                        recorder.start();

                        record.setImageDrawable(getResources().getDrawable(R.mipmap.start_playing));
                    } catch (IOException e) {
                        e.printStackTrace();
                        recorder = null;
                        recordTimeViewHandler.removeCallbacks(recordTimeViewRunnable);
                    }
                } else {
                    record.setImageDrawable(getResources().getDrawable(R.mipmap.start_recording));

                    recorder.stop();
                    recorder = null;

                    // The stored length is the tick count, so a clip stopped at 3.8 seconds is
                    // saved as 3.
                    QuestionVoiceEntity voice = new QuestionVoiceEntity();
                    voice.setPath(file.getAbsolutePath());
                    voice.setTime(recordSeconds);
                    voiceAdapter.addVoice(voice);
                    popupWindow.dismiss();
                }
            }
        });

        //测量View的宽高
        recordView.measure(0, 0);
        int popupHeight = recordView.getMeasuredHeight();

        popupWindow = new PopupWindow(recordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing the popup while recording stops the recorder without adding an entry
                // to voiceList.
                if (recorder != null) {
                    recorder.stop();
                    recorder = null;
                }
            }
        });

        //点其他地方和返回键的时处理
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        //设置动画
        popupWindow.setAnimationStyle(android.R.style.Animation_Translucent);

        //显示的位置
        popupWindow.showAtLocation(yyGridView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends the trimmed text, the question and order ids and the gathered fileIds as request 1006.
     * On the io scheduler the response is decrypted with DesCipher, logged through CommonHelper
     * and parsed with Gson. The parsed result is handled on the main thread, and a result of "0"
     * closes the screen.
     */
    private void submitAnswer() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(1006), RequestBuilder.submitQuestion(SessionManager.loadSessionId(this), content.getText().toString().trim(), questionId, orderId, fileIds))
                .map(new rx.functions.Func1<String, AnswerReturnEntity>() {
                    @Override
                    public AnswerReturnEntity call(String s) {
                        CommonHelper.reportEvent(1006, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AnswerReturnEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<AnswerReturnEntity>(this) {
                    @Override
                    public void onNext(AnswerReturnEntity answerReturnEntity) {
                        super.onNext(answerReturnEntity);
                        if ("0".equals(answerReturnEntity.getResult())) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Uploads one file, with type 1 for images and 2 for voice and time in seconds. Each success
     * adds the returned file id and lowers pendingUploads, and the upload that brings it to zero
     * calls submitAnswer. Any other result shows a failure toast and leaves the counter above
     * zero, so submitAnswer is not called in that round.
     */
    private void uploadResource(int type, int time, File file) {
        SimpleApiClient.getInstance().getApiService()
                .upload(RequestBuilder.uploadMedia(SessionManager.loadSessionId(this), type, time, file))
                .map(new rx.functions.Func1<String, SubmitResourcesEntity>() {
                    @Override
                    public SubmitResourcesEntity call(String s) {
                        CommonHelper.reportEvent(9002, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SubmitResourcesEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SubmitResourcesEntity>(this) {
                    @Override
                    public void onNext(SubmitResourcesEntity submitResourcesEntity) {
                        super.onNext(submitResourcesEntity);
                        if ("0".equals(submitResourcesEntity.getResult())) {
                            fileIds.add(submitResourcesEntity.getFileid());
                            pendingUploads--;
                            if (pendingUploads == 0) {
                                submitAnswer();
                            }
                        } else {
                            Toast.makeText(AnswerActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 开启图片选择器
    public void openImageSelector() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", 4 - picCount);
        // 选择模式
        intent.putExtra("select_count_mode", 1);
        // Request code 100 is the one matched in onActivityResult.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                List<String> pics = data.getStringArrayListExtra("select_result");
                // Example: with one image already picked the limit was 3; picking 2 more raises
                // picCount to 3, leaving room for one.
                picCount += pics.size();
                if (pics.size() > 0)
                    picAdapter.addImages(pics);
            }
        }
    }

    @OnClick({R.id.back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.submit:
                // Blank or whitespace-only text is rejected before any upload starts.
                if (content.getText().toString().trim().equals("")) {
                    Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    final ConfirmDialog confirmDialog = DialogManager.createConfirm("温馨提示", "发布后将不能修改，确认发布么？",
                            new DialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // Uploads start only after the user confirms; cancel just
                                    // closes the dialog.
                                    submitAll();
                                }

                                @Override
                                public void onCancel() {
                                    DialogManager.dismiss();
                                }
                            });
                    confirmDialog.setTextSize(20);
                    confirmDialog.setButtonText("确认", "取消");
                    confirmDialog.show();
                }
                break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Runs when a clip finishes, so the adapter's playing animation stops along with the
        // player.
        voiceAdapter.stopAnimation();
    }
}
