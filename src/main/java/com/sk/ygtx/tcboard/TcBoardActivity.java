/*
 * Lets the user draw on a TcBoardView and submit the drawing as a new question for a book. A
 * submit click turns the drawing into a bitmap, writes it to external storage and uploads the
 * file. Only if the upload reply's result is "0" does it send a second request that links the
 * uploaded file to bookId. Only if that reply is also "0" does it post a TaskAnswerNoti on the
 * EventBus and close. Both requests decrypt and parse the reply off the main thread and handle it
 * on the main thread.
 */
package com.sk.ygtx.tcboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.sk.ygtx.taskbook_answer.bean.TaskAnswerNoti;
import com.sk.ygtx.taskbook_answer.bean.TaskBookQuestionFileEntity;
import app.codec.DesCipher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class TcBoardActivity extends BaseActivity {
    /**
     * Read from the "bookid" intent extra in onCreate and sent with the question; it is null if
     * the extra is absent.
     */
    private String bookId;

    @BindView(R.id.mydraw)
    TcBoardView myDraw;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.show_set)
    LinearLayout showSet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc_board);
        // Binding must follow setContentView so the annotated views already exist; it fills
        // myDraw, btnClear, btnSubmit and showSet and wires onClick.
        ButterKnife.bind(this);
        bookId = getIntent().getStringExtra("bookid");

    }

    /**
     * Either starts an upload or shows one toast for the first failure it meets: no finished
     * stroke yet, or no file on disk after saving.
     */
    private void submitDrawing() {
        String msg = null;
        // Null until the user has lifted a finger at least once since the last clear, so an
        // untouched board never reaches saveBitmap.
        Bitmap bitmap = myDraw.getCacheBitmap();
        if (bitmap != null) {
            // The name is "s" plus the current millisecond count, so repeated submits get distinct
            // files, for example s123.jpg when the clock reads 123.
            String fileDir = saveBitmap(bitmap, "s" + System.currentTimeMillis() + ".jpg");
            File file = new File(fileDir);
            // saveBitmap returns the path even when writing fails, so checking that the file
            // exists is the only sign the save worked.
            if (file.exists()) {
                uploadFile(file, fileDir);
            } else {
                msg = "图片加载失败";
            }
        } else {
            msg = "写点东西再提交吧";
        }

        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void uploadFile(final File file, String fileDir) {
        SimpleApiClient.getInstance().getApiService()
                .uploadFile(RequestBuilder.uploadImageFile(file, SessionManager.loadSessionId(this)))
                .map(s -> {
                    // Reports the decrypted upload reply under event 22002100 before parsing it
                    // into the file entity.
                    CommonHelper.reportEvent(22002100, DesCipher.decrypt(s, "YOUR_DES_KEY"));

                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), TaskBookQuestionFileEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TaskBookQuestionFileEntity>(this, true) {
                    @Override
                    public void onNext(TaskBookQuestionFileEntity taskBookQuestionFileEntity) {
                        super.onNext(taskBookQuestionFileEntity);
                        // A result of "0" marks success; the entity is passed on, with an empty
                        // title, so the follow-up request can reference the uploaded file.
                        if ("0".equals(taskBookQuestionFileEntity.getResult())) {
                            submitQuestion("", taskBookQuestionFileEntity);
                        } else {
                            Toast.makeText(TcBoardActivity.this, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Writes the bitmap into an "sk" folder under external storage, replacing any file of the same
     * name, and registers it with the media store. It returns the absolute path whatever happened;
     * write errors are only printed.
     */
    public String saveBitmap(Bitmap bitmap, String fileName) {
        File dir = new File(Environment.getExternalStorageDirectory(), "sk");
        // mkdir creates just this one folder, and its result is not checked.
        if (!dir.exists())
            dir.mkdir();
        File file = new File(dir, fileName);
        if (file.exists())
            file.delete();
        java.io.FileOutputStream out;
        try {
            out = new java.io.FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            // Shown only when compress, flush and close all finish without an exception.
            Snackbar.make(findViewById(android.R.id.content), "保存图片成功" + file.getAbsolutePath(), Snackbar.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Adds a copy to the system image store; a failure here is printed and does not stop
            // the method.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //通知图库更新
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        scannerIntent.setData(contentUri);
        sendBroadcast(scannerIntent);
        return file.getAbsolutePath();
    }

    /**
     * All three buttons route here; btn_back has no field and is bound only for its click.
     */
    @OnClick({R.id.btn_clear, R.id.btn_submit, R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear:
                myDraw.clear();
                break;

            case R.id.btn_submit:
                submitDrawing();
                break;

            case R.id.btn_back:
                finish();
                break;
        }
    }
    /**
     * Sends request 22002000 with the session id, bookId, the title and the uploaded file entity.
     * On a "0" result it notifies listeners with a type 0 TaskAnswerNoti and an empty url, then
     * closes the screen.
     */
    private void submitQuestion(String questionTitle, TaskBookQuestionFileEntity fileEntity) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(22002000),
                        RequestBuilder.submitBookTitleWithFile(SessionManager.loadSessionId(this), bookId,
                                questionTitle, fileEntity))
                .map(s -> {
                    // Logs the decrypted reply under the same code the request used.
                    CommonHelper.reportEvent(22002000, DesCipher.decrypt(s, "YOUR_DES_KEY"));

                    return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), TaskBookQuestionFileEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TaskBookQuestionFileEntity>(this, true) {
                    @Override
                    public void onNext(TaskBookQuestionFileEntity questionFileEntity) {
                        super.onNext(questionFileEntity);
                        if ("0".equals(questionFileEntity.getResult())) {
                            TaskAnswerNoti bookAnswerNoti = new TaskAnswerNoti();
                            bookAnswerNoti.setType(0);
                            bookAnswerNoti.setUrl("");
                            // Posted before finish, so subscribers hear of the new question while
                            // this screen is still alive.
                            org.greenrobot.eventbus.EventBus.getDefault().post(bookAnswerNoti);
                            finish();
                        } else {
                            Toast.makeText(TcBoardActivity.this, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
