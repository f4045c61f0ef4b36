/*
 * Shows the details of one teaching-plan file and downloads it. onCreate reads the file id from
 * the "fileid" extra and calls loadDetail, which requests the file info on a background thread,
 * decrypts and parses the reply, and fills the labels on the main thread. A result of "0" counts
 * as success; anything else shows the server's error. Only a successful load sets filePath, and
 * downloadFile relies on it, so tapping download before the details arrive shows only the
 * not-found toast.
 */
package com.sk.ygtx.teaching_plan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.papers.bean.PapersContentEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 特级教案详情: 教案信息与下载
 */
public class TeachingPlanContentActivity extends BaseActivity {

    private String fileId;
    /**
     * Holds the server path of the file; it stays null until a detail load succeeds.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teaching_plan_content);
        ((TextView) findViewById(R.id.titleText)).setText("特级教案");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.teaching_plan_down).setOnClickListener(v -> downloadFile());
        fileId = getIntent().getStringExtra("fileid");
        loadDetail();
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    private void loadDetail() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(40011000),
                RequestBuilder.getFileInfo(SessionManager.loadSessionId(this), fileId))
                .map(new rx.functions.Func1<String, PapersContentEntity>() {
                    @Override
                    public PapersContentEntity call(String s) {
                        CommonHelper.reportEvent(40011000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        // Parsing runs inside map on the io scheduler, so a decrypt or JSON
                        // failure reaches the observer's error path instead of onNext.
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PapersContentEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersContentEntity>(this) {
                    @Override
                    public void onNext(PapersContentEntity entity) {
                        if ("0".equals(entity.getResult())) {
                            setText(R.id.teaching_plan_name, entity.getFilename());
                            setText(R.id.teaching_plan_year, entity.getTheyear());
                            setText(R.id.teaching_plan_subject, entity.getSubjectname());
                            setText(R.id.teaching_plan_type, entity.getTypename());
                            setText(R.id.teaching_plan_area, entity.getArea());
                            setText(R.id.teaching_plan_size, entity.getFilesize());
                            // The download count gets the 次 suffix, so 12 becomes "12次".
                            setText(R.id.teaching_plan_downloads, String.format("%s次", entity.getDownloads()));
                            filePath = entity.getFilepath();
                        } else {
                            Toast.makeText(TeachingPlanContentActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void downloadFile() {
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(this, "下载失败，未找到下载文件", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "正在下载中", Toast.LENGTH_SHORT).show();
        SimpleApiClient.getInstance().getApiService().downloadPaper(filePath)
                .map(new rx.functions.Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        // The file is saved in a "ygtx" folder under the app's private files
                        // directory; mkdirs does no harm if the folder already exists.
                        File dir = new File(getFilesDir(), "ygtx");
                        dir.mkdirs();
                        // The file keeps the name of the path's last segment, so two downloads
                        // with the same name overwrite each other, because FileOutputStream
                        // truncates an existing file.
                        File file = new File(dir, new File(Uri.parse(filePath).getLastPathSegment()).getName());
                        // try-with-resources closes both streams even when copying fails.
                        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buf = new byte[1024];
                            int len;
                            while ((len = in.read(buf)) != -1) {
                                out.write(buf, 0, len);
                            }
                        } catch (IOException e) {
                            // Wrapping the IOException lets it escape map, so Rx delivers it to
                            // the observer's onError rather than onNext.
                            throw new RuntimeException(e);
                        }
                        return file;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<File>(this) {
                    @Override
                    public void onNext(File file) {
                        // 下载完成，交给能打开该文件的程序
                        Uri uri = FileProvider.getUriForFile(TeachingPlanContentActivity.this, getPackageName() + ".fileprovider", file);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The MIME type comes from the content resolver for the FileProvider URI,
                        // which bases it on the file extension.
                        intent.setDataAndType(uri, getContentResolver().getType(uri));
                        // Without this grant the receiving app could not read the private file
                        // through the URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // If no installed app can view that type, startActivity throws
                        // ActivityNotFoundException.
                        startActivity(intent);
                    }
                });
    }
}
