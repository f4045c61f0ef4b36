/*
 * Lets the user compose a text question for the book whose id arrives in the "bookid" extra,
 * attach up to nine images from a gallery picker or a handwriting board, and submit them. Each
 * image is uploaded as soon as it comes back through onActivityResult. On success the returned
 * file entity is handed to the shared QuestionSubmitModel under its local path, and each emission
 * of the model's updateCount rebuilds the grid. Submitting sends the trimmed text plus every
 * stored entity, and a "0" result posts a TaskAnswerNoti on EventBus and closes the screen.
 * Uploads and the submit run on the io scheduler and deliver their results on the main thread.
 */
package com.sk.ygtx.taskbook_answer;

import android.app.AlertDialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.taskbook_answer.adapter.NineGridImageAdapter;
import com.sk.ygtx.taskbook_answer.bean.TaskAnswerNoti;
import com.sk.ygtx.taskbook_answer.bean.TaskBookQuestionFileEntity;
import com.sk.ygtx.taskbook_answer.dialog.AddImageLibOrWriteActivity;
import com.sk.ygtx.taskbook_answer.model.QuestionSubmitModel;
import com.sk.ygtx.taskbook_answer.view.NineGridView;
import com.sk.ygtx.util.ImageWatcherTarget;
import com.sk.ygtx.util.UiUtil;
import com.sk.ygtx.zxyb.WriteBoardActivity;

import app.codec.DesCipher;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Collection;
import java.util.List;

/**
 * Also acts as the ImageWatcher loader and long-press listener, so the full-screen viewer fetches
 * its pictures through Glide in load.
 */
public class QuestionSubmitActivity extends BaseActivity implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader{

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.titleText)
    TextView titleText;

    @BindView(R.id.add_image_bt)
    TextView addImageBt;

    @BindView(R.id.word_edit_text_view)
    EditText wordEditTextView;

    @BindView(R.id.answer_submit_bt)
    TextView answerSubmitBt;

    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;

    @BindView(R.id.image_watcher)
    ImageWatcher mImageWatcher;

    /**
     * Read once from the launching intent and sent with the submit request.
     */
    private String bookId;

    /**
     * Center-crop options and a cross-fade transition are built once in onCreate and reused by
     * every adapter that setupImageGrid creates.
     */
    private RequestOptions requestOptions;
    private com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions transitionOptions;

    /**
     * Activity-scoped model holding imagePaths, uploadedFiles and the updateCount trigger that the
     * grid follows.
     */
    QuestionSubmitModel viewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_submit);
        ButterKnife.bind(this);
        titleText.setText("提问");

        bookId = getIntent().getStringExtra("bookid");

        requestOptions = new RequestOptions()
                .centerCrop();
        transitionOptions = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade();

        // ViewModelProviders returns the same model instance for as long as this activity's scope
        // lives, so its lists outlast a recreated view.
        viewModel = ViewModelProviders.of(this).get(QuestionSubmitModel.class);

        mImageWatcher.setTranslucentStatus(UiUtil.getStatusBarHeight(this));           //设置状态栏高度
        mImageWatcher.setErrorImageRes(R.mipmap.error_picture);    //图片加载失败的错误图
        mImageWatcher.setOnPictureLongPressListener(this);      //长按图片的监听
        mImageWatcher.setLoader(this);                   //加载大图

        // Every change of updateCount rebuilds the grid from the current imagePaths, and the
        // emitted count itself is ignored. Because this activity is the lifecycle owner, delivery
        // stops once it is destroyed.
        viewModel.updateCount.observe(this, integer -> {
            setupImageGrid();
        });

        // Long-pressing a grid image asks for confirmation. The confirm listener receives the
        // pressed position, and cancel gets its own dismiss listener.
        nineGridView.setOnImageLongListener((currentPosition, imageView) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("是否删除当前图片？");
            builder.setNegativeButton("取消",new  QuestionSubmitDismissListener(this));
            builder.setPositiveButton("确认", new QuestionSubmitDeleteListener(this,currentPosition));
            builder.show();
        });


    }

    /**
     * Replaces the adapter instead of updating it, so the grid always mirrors the list held at
     * that moment. The click listener is set again each time and opens the viewer on the tapped
     * view with all grid views and paths.
     */
    public void setupImageGrid(){

        nineGridView.setOnImageClickListener((position, imageView) -> {
            mImageWatcher.show((ImageView) imageView, nineGridView.getImageViews(), viewModel.imagePaths.getValue());
        });
        nineGridView.setAdapter(new NineGridImageAdapter(this, requestOptions, transitionOptions,viewModel.imagePaths.getValue()));
    }

    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback loadCallback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageWatcherTarget(loadCallback));
    }

    @Override
    public void onPictureLongPress(ImageView i, String url, int position) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored entirely.
        if (resultCode != -1) return;

        // Request codes used here: 1001 for the add-method chooser, 1002 for the gallery picker
        // and 1003 for the handwriting board.
        if (requestCode == 1001) {
            // 选择添加方式：1 相册，2 手写板

            int dialogBt = data.getIntExtra("dialogBt", 0);
            // Any dialogBt value other than 1 or 2 does nothing.
            if (dialogBt == 1) {
                openImageSelector();
            } else if(dialogBt == 2) {
                // Nine is the image cap. With 7 images, 9 - 7 = 2, so the board opens; with 9
                // images it silently does not.
                if (9 - viewModel.imagePaths.getValue().size() > 0) {//判断空间是够够用
                    Intent intent = new Intent(QuestionSubmitActivity.this, WriteBoardActivity.class);
                    startActivityForResult(intent, 1003);
                }
            }

        } else if (requestCode == 1002) {
            // 相册选图结果

            List<String> resultList = data.getStringArrayListExtra("select_result");

            // Paths that are already keys in uploadedFiles are skipped, so reselecting an image
            // does not upload it twice. A path whose file is missing only shows a toast, and the
            // remaining paths still proceed.
            if (resultList.size() > 0) {
                for (int i = 0; i < resultList.size(); i++) {
                    String path = resultList.get(i);

                    if (!viewModel.uploadedFiles.getValue().containsKey(path)) {
                        File file = new File(path);
                        if (file.exists()) {
                            uploadImage(file, path);
                        } else {
                            Toast.makeText(QuestionSubmitActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }

        } else if(requestCode == 1003){
            // 手写板结果
            String writeUrl   = data.getStringExtra("writeUrl");
            // The same duplicate and existence checks as for gallery results; the board returns a
            // local file path in "writeUrl".
            if (!viewModel.uploadedFiles.getValue().containsKey(writeUrl)) {
                File file = new File(writeUrl);
                if (file.exists()) {
                    Log.e("--dev","writeUrl:"+writeUrl);
                    uploadImage(file, writeUrl);
                } else {
                    Toast.makeText(QuestionSubmitActivity.this, "图片加载失败", Toast.LENGTH_SHORT).show();
                }
            }

        }

    }

    /**
     * Caps the picker at the remaining slots: with 4 images already shown, max_select_count is 9 -
     * 4 = 5. The camera entry is enabled.
     */
    public void openImageSelector() {
        Intent intent = new Intent(QuestionSubmitActivity.this, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", 9 - viewModel.imagePaths.getValue().size());
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, 1002);
    }

    /**
     * key is the local path. It becomes the map key in the model, which is what the duplicate
     * checks in onActivityResult look up.
     */
    private void uploadImage(File file, final String key) {

        SimpleApiClient.getInstance()
                .getApiService()
                .uploadFile(RequestBuilder.uploadImageFile(file,SessionManager.loadSessionId(this)))
                .map(response -> {
                    // The response is decrypted twice, once for the event report and once for Gson
                    // parsing into TaskBookQuestionFileEntity.
                    CommonHelper.reportEvent(22002100, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), TaskBookQuestionFileEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TaskBookQuestionFileEntity>(QuestionSubmitActivity.this, true) {

                    @Override
                    public void onNext(TaskBookQuestionFileEntity uploadedFile) {
                        super.onNext(uploadedFile);
                        // Only result "0" counts as success. Any other result shows a retry toast
                        // and the image is not added.
                        if ("0".equals(uploadedFile.getResult())) {
                            viewModel.addUploadedFile(key, uploadedFile);
                        } else {
                            Toast.makeText(QuestionSubmitActivity.this, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                });


    }

    /**
     * Sends the question under request code 22002000 with the session id, book id, text and the
     * uploaded file entities.
     */
    private void submitImageAnswer(String content, Collection<TaskBookQuestionFileEntity> files) {

        SimpleApiClient.getInstance()
                .getApiService()
                .requestData(String.valueOf(22002000), RequestBuilder.submitBookTitleWithFiles(SessionManager.loadSessionId(this),bookId,content,files))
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
                        // On success a TaskAnswerNoti of type 0 with an empty url is posted on the
                        // default EventBus before finish. Otherwise a retry toast leaves the user
                        // on this screen.
                        if ("0".equals(submitResult.getResult())) {
                            TaskAnswerNoti taskAnswerNoti = new TaskAnswerNoti();
                            taskAnswerNoti.setType(0);
                            taskAnswerNoti.setUrl("");
                            EventBus.getDefault().post(taskAnswerNoti);
                            finish();
                        } else {
                            Toast.makeText(QuestionSubmitActivity.this, "请求出错，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                });


    }


    @OnClick({R.id.back,R.id.add_image_bt, R.id.answer_submit_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.add_image_bt:
                // The chooser activity returns its choice in "dialogBt" under request code 1001.
                Intent intent = new Intent(this,AddImageLibOrWriteActivity.class);
                startActivityForResult(intent,1001);
                break;
            case R.id.answer_submit_bt:
                // Only entities whose upload succeeded are in the map, so images still uploading
                // or whose upload failed are not sent. An empty collection submits the text alone.
                Collection<TaskBookQuestionFileEntity> files = viewModel.uploadedFiles.getValue().values();
                submitImageAnswer(wordEditTextView.getText().toString().trim(),files);
                break;
        }
    }
}
