/*
 * Collects a question's title, body, subject, grade, answer time and reward, plus photos and
 * recordings, and sends it to the server. Pressing submit runs checkAndSubmit, then uploadAll
 * sends each attachment through uploadResource. The reply that brings pendingUploads to zero calls
 * submitQuestion with the gathered fileIds. A saved question with a reward asks for the pay
 * password and calls payQuestion. A free question, or a paid one once payment succeeds, ends in
 * done. Subject and grade lists are fetched on each tap and shown through the shared popupWindow,
 * which also hosts the recorder, and every server reply is DES-decrypted and parsed with Gson
 * before it is handled on the main thread.
 */
package com.sk.ygtx.question.student;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.czt.mp3recorder.MP3Recorder;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.exercisebook.adapter.FillGridViewAdapter;
import com.sk.ygtx.exercisebook.bean.SubjectListEntity;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.question.adapter.QuestGradeGridViewAdapter;
import com.sk.ygtx.question.adapter.QuestionListTabAdapter;
import com.sk.ygtx.question.adapter.SubmitTpAdapter;
import com.sk.ygtx.question.adapter.SubmitYyAdapter;
import com.sk.ygtx.question.bean.PayQuestionEntity;
import com.sk.ygtx.question.bean.QuestGradeListEntity;
import com.sk.ygtx.question.bean.QuestionVoiceEntity;
import com.sk.ygtx.question.bean.SubmitQuestResultEntity;
import com.sk.ygtx.question.bean.SubmitResourcesEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import rx.functions.Func1;

/**
 * 提问: title, description, subject, grade, answer time and reward, with photos and recordings.
 * A question with a reward is paid with the pay password after it is saved. RESULT_OK when done.
 */
public class SubmitQuestionActivity extends BaseActivity {

    /**
     * TIMES and TIME_HOURS are parallel: the label at index i is shown and the value at i is sent
     * as hours, so "12小时" at index 2 gives hours 12. Both must keep the same length and order.
     */
    private static final List<String> TIMES = Arrays.asList("1小时", "3小时", "12小时", "24小时");
    private static final int[] TIME_HOURS = {1, 3, 12, 24};
    /**
     * Rewards are paired the same way: "5学豆" at index 2 gives reward 5. Index 0 gives 0, which
     * submitQuestion treats as free and so skips payment.
     */
    private static final List<String> MONEYS = Arrays.asList("免费", "2学豆", "5学豆", "10学豆");
    private static final int[] MONEY_VALUES = {0, 2, 5, 10};

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.xk)
    LinearLayout xk;
    @BindView(R.id.nj)
    LinearLayout nj;
    @BindView(R.id.title_em)
    TextView titleEm;
    @BindView(R.id.title)
    EditText title;
    @BindView(R.id.body_em)
    TextView bodyEm;
    @BindView(R.id.body)
    EditText body;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.xkTv)
    TextView xkTv;
    @BindView(R.id.njTv)
    TextView njTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.time)
    LinearLayout time;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.money)
    LinearLayout money;
    @BindView(R.id.zpGridView)
    GridView zpGridView;
    @BindView(R.id.yyGridView)
    GridView yyGridView;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * subjectId stays 0 until a subject is picked, and checkAndSubmit reads 0 as no subject.
     * subjectName is sent alongside it.
     */
    private int subjectId;
    private String subjectName;
    /**
     * Null until a grade is picked. Its id, name and cxueduanid all go into the question request.
     */
    private QuestGradeListEntity.GradelistBean gradeItem;
    /**
     * These start at the first entries so they match the labels onCreate shows: 1 hour and no
     * reward.
     */
    private int hours = TIME_HOURS[0];
    private int reward = MONEY_VALUES[0];

    /**
     * picPaths is shared with picAdapter, which also holds the add-photo tile string. picCount
     * counts only chosen photos and caps the selector at four in total.
     */
    private List<String> picPaths;
    private SubmitTpAdapter picAdapter;
    private int picCount = 0;
    /**
     * voiceList is shared with voiceAdapter in the same way. fileIds collects the server ids of
     * uploaded files, and pendingUploads counts uploads still waiting for a successful reply.
     */
    private List<QuestionVoiceEntity> voiceList;
    private SubmitYyAdapter voiceAdapter;
    private List<Integer> fileIds;
    private int pendingUploads = 0;

    /**
     * Holds whichever popup was shown last, picker or recorder. Close and dismiss handlers act
     * through this field, so each new popup replaces the reference.
     */
    private PopupWindow popupWindow;
    private MediaPlayer mediaPlayer;
    private MP3Recorder recorder;
    /**
     * Whole seconds of the current recording, shown in recordTimeView and saved as the clip
     * length.
     */
    private int recordSeconds = 0;
    private TextView recordTimeView;
    private Handler recordTimeHandler = new Handler();
    /**
     * The timer ticks once a second only while recorder is non-null. Once recording stops or
     * fails, the next tick sees null and does not reschedule, which ends the count.
     */
    private Runnable recordTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (recorder != null) {
                recordSeconds++;
                recordTimeView.setText(String.valueOf(recordSeconds));
                recordTimeHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_question);
        ButterKnife.bind(this);
        // The default labels must be the first list entries so that the indexOf lookups in onClick
        // find them.
        timeTv.setText(TIMES.get(0));
        moneyTv.setText(MONEYS.get(0));
        initAdapters();
    }

    @Override
    protected void onPause() {
        // The player is stopped and freed here only if it is still playing when the activity
        // pauses.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }

    private void initAdapters() {
        // The lists are created before the adapters that share them. Each grid keeps a sentinel
        // item as its add tile.
        fileIds = new ArrayList<>();
        picPaths = new ArrayList<>();
        picAdapter = new SubmitTpAdapter(this, picPaths, new SubmitTpAdapter.OnImageDeleteListener() {
            @Override
            public void onImageDelete(int position) {
                // The photo is removed by value, and picCount is lowered so the selector allows
                // one more photo.
                picAdapter.removeImage(picAdapter.getItem(position));
                picCount--;
            }
        });
        zpGridView.setAdapter(picAdapter);
        zpGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add tile, whose value is the string "R.mipmap.question_pz", opens the
                // selector. Taps on photos do nothing here.
                if ("R.mipmap.question_pz".equals(picAdapter.getItem(position))) {
                    openImageSelector();
                }
            }
        });

        voiceList = new ArrayList<>();
        voiceAdapter = new SubmitYyAdapter(this, voiceList, new SubmitYyAdapter.OnVoiceActionListener() {
            @Override
            public void onVoiceAction(int action, int position) {
                QuestionVoiceEntity item = voiceAdapter.getItem(position);
                // Action 0 deletes the clip; any other action plays it.
                if (action == 0) {
                    voiceAdapter.removeVoice(item);
                } else {
                    playVoice(item.getPath());
                }
            }
        });
        yyGridView.setAdapter(voiceAdapter);
        yyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add tile, whose path is "R.mipmap.question_yy", opens the recorder
                // popup.
                if ("R.mipmap.question_yy".equals(voiceAdapter.getItem(position).getPath())) {
                    showRecordPopup();
                }
            }
        });
    }

    /**
     * Handles clicks from the bound views, dispatched by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xk:
                loadSubjectList();
                break;
            case R.id.nj:
                loadGradeList();
                break;
            case R.id.time:
                // A fresh adapter is built on each tap and preselects the label now shown. indexOf
                // gives -1 if that text is not in the list.
                final QuestionListTabAdapter timeAdapter = new QuestionListTabAdapter(this, TIMES);
                timeAdapter.setSelectedIndex(TIMES.indexOf(timeTv.getText().toString()));
                showPopup(time, timeAdapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        // The popup position indexes both parallel arrays, so label and value stay
                        // in step.
                        hours = TIME_HOURS[position];
                        timeTv.setText(TIMES.get(position));
                    }
                });
                break;
            case R.id.money:
                final QuestionListTabAdapter moneyAdapter = new QuestionListTabAdapter(this, MONEYS);
                // The reward picker works like the time picker above, using MONEYS and
                // MONEY_VALUES.
                moneyAdapter.setSelectedIndex(MONEYS.indexOf(moneyTv.getText().toString()));
                showPopup(money, moneyAdapter, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        reward = MONEY_VALUES[position];
                        moneyTv.setText(MONEYS.get(position));
                    }
                });
                break;
            case R.id.submit:
                checkAndSubmit();
                break;
        }
    }

    private void checkAndSubmit() {
        boolean noTitle = TextUtils.isEmpty(title.getText().toString().trim());
        boolean noBody = TextUtils.isEmpty(body.getText().toString().trim());
        // Both error marks are set on every press, so a field that has been corrected hides its
        // mark again.
        titleEm.setVisibility(noTitle ? View.VISIBLE : View.GONE);
        bodyEm.setVisibility(noBody ? View.VISIBLE : View.GONE);
        // The checks run in order: the text fields first (scrolling to the top so the marks are
        // visible), then subject, then grade. Uploading starts only when all of them pass.
        if (noTitle || noBody) {
            scrollView.smoothScrollTo(0, 0);
        } else if (subjectId == 0) {
            Toast.makeText(this, "请选择科目", Toast.LENGTH_SHORT).show();
        } else if (gradeItem == null) {
            Toast.makeText(this, "请选择年级", Toast.LENGTH_SHORT).show();
        } else {
            uploadAll();
        }
    }

    /**
     * Uploads every photo and recording; the question is saved when the last one is in.
     */
    private void uploadAll() {
        // Clearing fileIds and the counter keeps ids from an earlier attempt from being sent
        // again.
        fileIds.clear();
        pendingUploads = 0;
        // Every increment happens in this method before any reply can run, because replies are
        // delivered to the main thread later, so the count cannot reach zero early. Example: two
        // photos and one recording give 3, and the third successful reply calls submitQuestion.
        for (String path : picPaths) {
            if (!"R.mipmap.question_pz".equals(path)) {
                pendingUploads++;
                // Type 1 is a photo sent with time 0; type 2 below is a recording sent with its
                // length in seconds.
                uploadResource(1, 0, new File(path));
            }
        }
        for (QuestionVoiceEntity voice : voiceList) {
            if (!"R.mipmap.question_yy".equals(voice.getPath())) {
                pendingUploads++;
                uploadResource(2, voice.getTime(), new File(voice.getPath()));
            }
        }
        // With no attachments, the question is sent at once with an empty fileIds.
        if (pendingUploads == 0) {
            submitQuestion();
        }
    }

    private void uploadResource(int type, int time, File file) {
        // Sends one file on the io scheduler, decrypts and parses the reply, and handles it on the
        // main thread.
        SimpleApiClient.getInstance().getApiService()
                .upload(RequestBuilder.uploadMedia(SessionManager.loadSessionId(this), type, time, file))
                .map(new Func1<String, SubmitResourcesEntity>() {
                    @Override
                    public SubmitResourcesEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SubmitResourcesEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SubmitResourcesEntity>(this) {
                    @Override
                    public void onNext(SubmitResourcesEntity entity) {
                        super.onNext(entity);
                        // Result "0" means success. Any other result only shows a toast and does
                        // not lower the counter, so this batch does not reach submitQuestion.
                        if ("0".equals(entity.getResult())) {
                            // Ids are added in the order replies arrive, which may differ from
                            // list order.
                            fileIds.add(entity.getFileid());
                            pendingUploads--;
                            if (pendingUploads == 0) {
                                submitQuestion();
                            }
                        } else {
                            Toast.makeText(SubmitQuestionActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void submitQuestion() {
        // Sends the trimmed title and body, the subject, the grade fields, reward, hours and file
        // ids under request code 1005.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(1005), RequestBuilder.createActivity(SessionManager.loadSessionId(this),
                        title.getText().toString().trim(), body.getText().toString().trim(), subjectId, subjectName,
                        gradeItem.getGradeid(), gradeItem.getGradename(), gradeItem.getCxueduanid(), reward, hours, fileIds))
                .map(new Func1<String, SubmitQuestResultEntity>() {
                    @Override
                    public SubmitQuestResultEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SubmitQuestResultEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SubmitQuestResultEntity>(this) {
                    @Override
                    public void onNext(SubmitQuestResultEntity entity) {
                        super.onNext(entity);
                        // A non-"0" result shows the server error. On success, a reward above 0
                        // leads to payment with the returned question id; otherwise the flow ends.
                        if (!"0".equals(entity.getResult())) {
                            Toast.makeText(SubmitQuestionActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        } else if (reward > 0) {
                            askPayPassword(entity.getQuestionid());
                        } else {
                            done();
                        }
                    }
                });
    }

    private void askPayPassword(final int questionId) {
        // The field takes a numeric, masked password. Confirm pays for the saved question; cancel
        // only closes the dialog and leaves the activity open.
        final EditText password = new EditText(this);
        password.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle("请输入支付密码")
                .setView(password)
                .setPositiveButton("确认", (dialog, which) -> payQuestion(questionId, password.getText().toString()))
                .setNegativeButton("取消", null)
                .show();
    }

    private void payQuestion(int questionId, String payPassword) {
        // Pays with the question id and the entered password under request code 10070100. Only
        // result "0" finishes the activity; anything else shows the server error.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10070100), RequestBuilder.payForQuestion(SessionManager.loadSessionId(this), questionId, payPassword))
                .map(new Func1<String, PayQuestionEntity>() {
                    @Override
                    public PayQuestionEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PayQuestionEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PayQuestionEntity>(this) {
                    @Override
                    public void onNext(PayQuestionEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            done();
                        } else {
                            Toast.makeText(SubmitQuestionActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void done() {
        Toast.makeText(this, "提问成功", Toast.LENGTH_SHORT).show();
        // The result is set before finish so the calling activity receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    private void loadSubjectList() {
        // The subject list is fetched on every tap of the subject row. On result "0" it is shown
        // in a popup under that row, and a pick stores the id and name and shows the name.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10100100), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, SubjectListEntity>() {
                    @Override
                    public SubjectListEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SubjectListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SubjectListEntity>(this) {
                    @Override
                    public void onNext(SubjectListEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            final FillGridViewAdapter adapter = new FillGridViewAdapter(SubmitQuestionActivity.this, entity.getSubjectlist());
                            showPopup(xk, adapter, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                    subjectId = adapter.getItem(position).getSubjectid();
                                    subjectName = adapter.getItem(position).getSubjectname();
                                    xkTv.setText(subjectName);
                                }
                            });
                        } else {
                            Toast.makeText(SubmitQuestionActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void loadGradeList() {
        // The grade list is fetched the same way under its own request code. A pick stores the
        // whole grade item, which submitQuestion later reads.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(10100300), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(this)))
                .map(new Func1<String, QuestGradeListEntity>() {
                    @Override
                    public QuestGradeListEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), QuestGradeListEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<QuestGradeListEntity>(this) {
                    @Override
                    public void onNext(QuestGradeListEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            final QuestGradeGridViewAdapter adapter = new QuestGradeGridViewAdapter(SubmitQuestionActivity.this, entity.getGradelist());
                            showPopup(nj, adapter, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                    gradeItem = adapter.getItem(position);
                                    njTv.setText(gradeItem.getGradename());
                                }
                            });
                        } else {
                            Toast.makeText(SubmitQuestionActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Shows a grid of choices under the anchor; a tap runs the listener and closes it.
     */
    private void showPopup(View anchor, BaseAdapter adapter, final AdapterView.OnItemClickListener listener) {
        // Inflates a fresh grid on each call. The close button and item taps dismiss through
        // popupWindow, which this method sets, so they act on this popup.
        View contentView = View.inflate(this, R.layout.activity_exercise_book_list_popwindow, null);
        GridView gridView = (GridView) contentView.findViewById(R.id.fillGridView);
        contentView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The caller's listener runs before dismiss, so the selection is stored first.
                listener.onItemClick(parent, v, position, id);
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // or the back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    private void playVoice(String path) {
        // Any earlier player is released and its animation stopped, so only one clip plays at a
        // time.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            voiceAdapter.stopAnimation();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                voiceAdapter.stopAnimation();
            }
        });
        // prepare is synchronous. An IOException is only printed, which leaves the new player
        // unstarted.
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void showRecordPopup() {
        // Each recorder popup records at most one clip.
        View recordView = View.inflate(this, R.layout.activity_submit_question_recording_popwindow, null);
        recordTimeView = (TextView) recordView.findViewById(R.id.title);
        final ImageView record = (ImageView) recordView.findViewById(R.id.record);
        // The file is named with a random UUID in external storage and is fixed for the life of
        // this popup.
        final File file = new File(Environment.getExternalStorageDirectory(), UUID.randomUUID().toString() + ".mp3");
        recordView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap on record starts recording. The second stops it, saves the path
                // and length, adds the clip to the list and closes the popup.
                if (recorder == null) {
                    try {
                        recordSeconds = 0;
                        // The first tick comes a second after the recorder is set. If start
                        // throws, recorder is reset and the pending tick removed, so nothing is
                        // counted.
                        recordTimeHandler.postDelayed(recordTimeRunnable, 1000);
                        recorder = new MP3Recorder(file);
                        recorder.start();
                        record.setImageDrawable(getResources().getDrawable(R.mipmap.start_playing));
                    } catch (IOException e) {
                        e.printStackTrace();
                        recorder = null;
                        recordTimeHandler.removeCallbacks(recordTimeRunnable);
                    }
                } else {
                    record.setImageDrawable(getResources().getDrawable(R.mipmap.start_recording));
                    recorder.stop();
                    // Setting recorder to null ends the timer. Example: stopping after five ticks
                    // saves the clip with time 5.
                    recorder = null;
                    QuestionVoiceEntity voice = new QuestionVoiceEntity();
                    voice.setPath(file.getAbsolutePath());
                    voice.setTime(recordSeconds);
                    voiceAdapter.addVoice(voice);
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = new PopupWindow(recordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Closing the popup while recording stops the recorder without adding a clip to the list.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (recorder != null) {
                    recorder.stop();
                    recorder = null;
                }
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(yyGridView, Gravity.BOTTOM, 0, 0);
    }

    // 开启图片选择器
    private void openImageSelector() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // Only the rest of the four-photo limit may be chosen: with one photo already picked,
        // max_select_count is 3. Request code 100 is matched in onActivityResult.
        intent.putExtra("max_select_count", 4 - picCount);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            List<String> pics = data.getStringArrayListExtra("select_result");
            // picCount grows by the number returned, so the next selector call allows fewer
            // photos.
            picCount += pics.size();
            if (pics.size() > 0) {
                picAdapter.addImages(pics);
            }
        }
    }
}
