/*
 * Lets the user ask a question for the book in the "bookid" extra, with text and at most one
 * recorded voice clip. A popup toggles an MP3Recorder on and off while a Handler ticks
 * recordSeconds once a second. Stopping stores the file path, shows a playable clip bar sized by
 * the duration, and uploads the file. Successful uploads go into uploadedFiles keyed by local
 * path. Submit attaches the entry for the current voicePath with its duration, then posts a
 * TaskAnswerNoti on EventBus and closes. Long-pressing the clip offers deletion, which hides the
 * bar and shows the add button again.
 */
package com.sk.ygtx.taskbook_answer;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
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

import com.czt.mp3recorder.MP3Recorder;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.taskbook_answer.bean.TaskAnswerNoti;
import com.sk.ygtx.taskbook_answer.bean.TaskBookQuestionFileEntity;
import com.sk.ygtx.taskbook_answer.util.AudioPlayer;
import com.sk.ygtx.util.UiUtil;

import app.codec.DesCipher;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class QuestionSubmitViceActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.add_vice_bt)
    TextView addViceBt;

    @BindView(R.id.word_edit_text_view)
    EditText wordEditTextView;

    @BindView(R.id.qsv_layout)
    LinearLayout qsvLayout;

    @BindView(R.id.qsv_iv_voice_line)
    ImageView qsvIvVoiceLine;

    @BindView(R.id.qsv_tv_voice_time)
    TextView qsvTvVoiceTime;

    @BindView(R.id.qsv_ll_singer)
    LinearLayout qsvLlSinger;

    @BindView(R.id.answer_submit_bt)
    TextView answerSubmitBt;

    /**
     * Successful audio uploads keyed by the local file path. Entries are never removed, but submit
     * looks up only the current voicePath.
     */
    private Map<String, TaskBookQuestionFileEntity> uploadedFiles;
    private String bookId;

    /**
     * 录音机
     */
    private MP3Recorder recorder;
    /**
     * Created anew on every showRecordPopup call; dismissing it also stops any recording in
     * progress.
     */
    private PopupWindow recordPopup;

    /**
     * 录制时长
     */
    private int recordSeconds = 0;

    /**
     * Created on the main thread as a field initializer, so timerRunnable runs there and may
     * update views.
     */
    Handler handler = new Handler();

    /**
     * 录制时长计算
     */
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            // The tick reschedules itself only while recorder is non-null, so setting recorder to
            // null after a stop ends the timer at the next tick with no explicit removal. After
            // three ticks, recordSeconds is 3 and the popup title shows "3".
            if (recorder != null) {
                recordSeconds++;
                timerText.setText(String.valueOf(recordSeconds));
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Frame animation taken from the singer layout's background each time the clip is played.
     */
    AnimationDrawable voiceAnimation;
    /**
     * Absolute path of the last finished recording; it is also the lookup key into uploadedFiles
     * when submitting.
     */
    private String voicePath;
    /**
     * The popup's title view, reassigned each time the popup opens; the timer writes the running
     * seconds here.
     */
    private TextView timerText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_submit_vice);
        ButterKnife.bind(this);
        titleText.setText("提问");
        uploadedFiles = new HashMap<>();
        bookId = getIntent().getStringExtra("bookid");
        qsvIvVoiceLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rewinds the animation to its first frame before starting, so a replay does not
                // resume mid-cycle. It also stops any clip already playing before playing
                // voicePath.
                voiceAnimation = (AnimationDrawable) qsvLlSinger.getBackground();
                resetVoiceAnimation();
                voiceAnimation.start();
                AudioPlayer.stop();
                AudioPlayer.play(voicePath, new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // When playback finishes, the animation is parked on its first frame.
                        voiceAnimation.selectDrawable(0);
                        voiceAnimation.stop();
                    }
                });
            }
        });
        qsvIvVoiceLine.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PopupMenu popupMenu = new PopupMenu(QuestionSubmitViceActivity.this, v);
                popupMenu.getMenuInflater().inflate(R.menu.popup_menu_voice, popupMenu.getMenu());
                // Only the delete item acts: the clip bar hides, the add button returns, and the
                // path and duration are cleared. The uploaded entry stays in uploadedFiles under
                // its old path but is no longer looked up.
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.delete) {
                        qsvLayout.setVisibility(View.GONE);
                        addViceBt.setVisibility(View.VISIBLE);
                        voicePath = "";
                        recordSeconds = 0;
                    }
                    return true;
                });
                popupMenu.show();
                // Returning true consumes the long press, so the click listener does not also play
                // the clip.
                return true;
            }
        });
    }

    @OnClick({R.id.back,R.id.add_vice_bt, R.id.answer_submit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_vice_bt:
                // Closes the soft keyboard before the full-screen popup appears.
                hideKeyboard();
                showRecordPopup();
                break;
            case R.id.answer_submit_bt:
                List<TaskBookQuestionFileEntity> files = new ArrayList<>();
                // Attaches the voice only if its upload has already succeeded under the current
                // path. filelength carries the recorded seconds as text, for example "12" for a
                // 12-second clip; otherwise the text is submitted alone.
                if (uploadedFiles.containsKey(voicePath)) {
                    TaskBookQuestionFileEntity file = uploadedFiles.get(voicePath);
                    file.setFilelength(String.valueOf(recordSeconds));
                    files.add(file);
                }
                submitVoiceAnswer(wordEditTextView.getText().toString().trim(), files);
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void showRecordPopup() {

        View contentView = View.inflate(this, R.layout.activity_submit_question_recording_popwindow, null);
        ImageView close = ButterKnife.findById(contentView, R.id.close);
        timerText = ButterKnife.findById(contentView, R.id.title);
        ImageView record = ButterKnife.findById(contentView, R.id.record);

        // Recordings go into an "sk" folder on external storage; mkdir creates just that one
        // level.
        File dir = new File(Environment.getExternalStorageDirectory(), "sk");
        if (!dir.exists()) {
            dir.mkdir();
        }

        // A random UUID name gives each popup session its own file, so a new recording never
        // overwrites one that has already been uploaded.
        File file = new File(dir, UUID.randomUUID().toString() + ".mp3");

        close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recordPopup.dismiss();
            }
        });

        record.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same button toggles: with no recorder it starts one, otherwise it stops the
                // recorder and finishes the clip.
                if (recorder == null) {
                    try {
                        // The counter is reset and the first tick is scheduled one second out. If
                        // the recorder fails to start, it is cleared and the pending tick is
                        // removed so the timer never runs.
                        recordSeconds = 0;
                        handler.postDelayed(timerRunnable, 1000);
                        recorder = new MP3Recorder(file);
                        recorder.start();
                        record.setImageDrawable(getResources().getDrawable(R.mipmap.start_playing));
                    } catch (IOException e) {
                        e.printStackTrace();
                        recorder = null;
                        handler.removeCallbacks(timerRunnable);
                    }

                } else {
                    record.setImageDrawable(getResources().getDrawable(R.mipmap.start_recording));
                    // Nulling recorder before dismiss means the dismiss listener finds nothing to
                    // stop, and the timer ends at its next tick.
                    recorder.stop();
                    recorder = null;
                    voicePath = file.getAbsolutePath();
                    recordPopup.dismiss();
                    addViceBt.setVisibility(View.GONE);
                    qsvLayout.setVisibility(View.VISIBLE);
                    // The bar is sized from recordSeconds before the upload starts, so the clip is
                    // shown while the upload is still in flight.
                    updateVoiceLength();
                    uploadVoice(file, voicePath);
                }
            }
        });

        contentView.measure(0, 0);
        contentView.getMeasuredHeight();

        recordPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // Closing the popup with the close button or an outside touch during recording stops the
        // recorder without setting voicePath or uploading, so that audio is not attached.
        recordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                if (recorder != null) {
                    recorder.stop();
                    recorder = null;
                }
            }
        });
        // Focusable, a background drawable and outside touchability together let an outside touch
        // or the back key dismiss the popup.
        recordPopup.setFocusable(true);
        recordPopup.setBackgroundDrawable(new BitmapDrawable());
        recordPopup.setOutsideTouchable(true);
        recordPopup.setAnimationStyle(android.R.style.Animation_Translucent);
        recordPopup.showAtLocation(addViceBt, Gravity.BOTTOM, 0, 0);

    }

    private void updateVoiceLength() {
        // A duration of zero or less shows as 1'', so 0 gives "1''" and 7 gives "7''". The bar
        // width is computed from recordSeconds by UiUtil.getCommentMenuWidth.
        qsvTvVoiceTime.setText(recordSeconds <= 0 ? "1''" : recordSeconds + "''");

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) qsvIvVoiceLine.getLayoutParams();
        params.width = UiUtil.getCommentMenuWidth(QuestionSubmitViceActivity.this, recordSeconds);
        qsvIvVoiceLine.setLayoutParams(params);
    }

    private void resetVoiceAnimation() {
        // voiceAnimation is null until the first play, because it is fetched only in the play
        // click handler.
        if (voiceAnimation != null) {
            voiceAnimation.selectDrawable(0);
            voiceAnimation.stop();
        }
    }


    @Override
    protected void onPause() {
        // Stops any playing clip when the screen leaves the foreground.
        AudioPlayer.stop();
        super.onPause();
    }

    /**
     * key is the local path that the submit step looks up. On a non-"0" result this handler adds
     * no entry and shows no toast of its own, so the question would be sent without the voice.
     */
    private void uploadVoice(File file, final String key) {

        SimpleApiClient.getInstance()
                .getApiService()
                .uploadFile(RequestBuilder.uploadAudioFile(file,SessionManager.loadSessionId(this)))
                .map(response -> {
                    // Decrypts the response twice, once for the event report under code 22002100
                    // and once for parsing.
                    CommonHelper.reportEvent(22002100, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), TaskBookQuestionFileEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TaskBookQuestionFileEntity>(QuestionSubmitViceActivity.this, true) {

                    @Override
                    public void onNext(TaskBookQuestionFileEntity uploadedFile) {
                        super.onNext(uploadedFile);
                        if ("0".equals(uploadedFile.getResult())) {
                            uploadedFiles.put(key, uploadedFile);
                        }
                    }

                });


    }

    private void submitVoiceAnswer(String content, Collection<TaskBookQuestionFileEntity> files) {

        SimpleApiClient.getInstance()
                .getApiService()
                .requestData(String.valueOf(22002000),RequestBuilder.submitBookTitleWithFiles(SessionManager.loadSessionId(this),bookId,content,files))
                .map(response -> {
                    CommonHelper.reportEvent(22002000, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), TaskBookQuestionFileEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TaskBookQuestionFileEntity>(this, true) {

                    @Override
                    public void onNext(TaskBookQuestionFileEntity submitResult) {
                        super.onNext(submitResult);
                        // Result "0" posts a TaskAnswerNoti of type 0 with an empty url and
                        // finishes. Other results show a retry toast and keep the screen open.
                        if ("0".equals(submitResult.getResult())) {
                            TaskAnswerNoti taskAnswerNoti = new TaskAnswerNoti();
                            taskAnswerNoti.setType(0);
                            taskAnswerNoti.setUrl("");
                            EventBus.getDefault().post(taskAnswerNoti);
                            finish();
                        } else {
                            Toast.makeText(QuestionSubmitViceActivity.this, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                });


    }

}
