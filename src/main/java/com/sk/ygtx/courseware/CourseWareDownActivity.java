/*
 * Screen that shows the download details for one course item and saves its file to device storage.
 * On create it reads book ids from the Intent and requests the item's details. The encrypted reply
 * is decrypted and parsed off the main thread, and the description, file name and file path are
 * stored. Tapping download asks for external-storage write permission, and on success streams the
 * file at filePath into a cache_files folder. Download therefore needs a successful detail load
 * first, because filePath stays empty until then.
 */
package com.sk.ygtx.courseware;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.courseware.bean.CourseWareDownInfoEntity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.codec.DesCipher;
import app.dialog.Dialog2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

public class CourseWareDownActivity extends BaseActivity {
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.course_ware_down_button)
    TextView courseWareDownButton;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.course_explain)
    TextView courseExplain;
    @BindView(R.id.course_catalog)
    TextView courseCatalog;
    /**
     * Both ids come from the launching Intent and may be null if the extras are missing; they are
     * sent as-is in the detail request.
     */
    private String bookId;
    private String bookContentId;
    /**
     * Filled from the detail reply; if it is empty, downloadFile picks a random .zip name instead.
     */
    private String fileName;

    /**
     * Empty until loadDownloadInfo succeeds; downloadFile refuses to start while it is empty.
     */
    private String filePath = "";

    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int i, List<String> list) {
            // Reacts only to request code 200, the code onClick uses for the storage permission
            // request.
            if (i == 200) {
                downloadFile();
            }
        }

        @Override
        public void onFailed(int i, List<String> list) {
            if (i == 200) {
                Toast.makeText(CourseWareDownActivity.this, "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();

            }
        }
    };

    private RationaleListener permissionRationale = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int i, final Rationale rationale) {
            // Shown when the permission was denied before; resume re-issues the request and cancel
            // ends it, which reaches onFailed.
            Dialog2.newBuilder(CourseWareDownActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限")
                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            rationale.resume();
                        }
                    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    rationale.cancel();
                }
            }).show();
        }
    };

    private void downloadFile() {
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(this, "下载失败，未找到下载文件", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(this, "正在下载中", Toast.LENGTH_SHORT).show();
        // The download and the file write run on the io scheduler, and the result is delivered on
        // the main thread, where toasts and UI are allowed.
        SimpleApiClient.getInstance().getApiService().download(filePath)
                .map(new rx.functions.Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody m) {
                        // For example, an empty fileName gives a name like "<random-uuid>.zip", so
                        // repeated downloads do not overwrite each other.
                        String s = TextUtils.isEmpty(fileName) ? String.format("%s%s", UUID.randomUUID(), ".zip") : fileName;
                        // Runs on the io thread; an empty return marks failure rather than an
                        // exception.
                        String path = saveStreamToFile(m.byteStream(), s);
                        return path;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // An empty path comes from saveStreamToFile catching an IOException, so
                        // this is the only failure signal on the success path.
                        if (TextUtils.isEmpty(s)) {
                            Toast.makeText(CourseWareDownActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(CourseWareDownActivity.this, "下载完成，保存位置：文件管理/ygtx/cache_files", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    private void loadDownloadInfo() {
        // The request carries the session id and both book ids; the reply is an encrypted string,
        // not JSON.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20001004), RequestBuilder.getBookContentDetail(SessionManager.loadSessionId(this), bookId, bookContentId))
                .map(new rx.functions.Func1<String, CourseWareDownInfoEntity>() {
                    @Override
                    public CourseWareDownInfoEntity call(String str) {

                        // The reply is decrypted with a fixed key and then parsed by Gson into the
                        // entity on the io thread.
                        String decrypt = DesCipher.decrypt(str, "YOUR_DES_KEY");

                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        return gson.fromJson(decrypt, CourseWareDownInfoEntity.class);


                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CourseWareDownInfoEntity>(this) {
                    @Override
                    public void onNext(CourseWareDownInfoEntity entity) {
                        super.onNext(entity);
                        // Only the result "0" counts as success; any other value shows the
                        // server's error text and closes the screen.
                        if ("0".equals(entity.getResult())) {
                            courseExplain.setText(entity.getDescript());
                            fileName = entity.getFilename();
                            courseCatalog.setText(fileName);
                            // Setting filePath here is what enables the download button's action.
                            filePath = entity.getFilepath();
                        } else {
                            Toast.makeText(CourseWareDownActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * Copies the stream into <root>/ygtx/cache_files/<name> and returns that path, or "" on any
     * IOException. Both streams are closed before returning.
     */
    private String saveStreamToFile(InputStream inputStream, String name) {
        String result = "";
        byte[] buf = new byte[1024];
        int len;
        FileOutputStream fos = null;
        try {
            String rootPath = "";
            // 判断SD卡是否存在
            boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
            // Uses external storage when it is mounted, and the app's internal files directory
            // otherwise.
            if (sdCardExist) {
                rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();// 获取跟目录
            } else {
                rootPath = getFilesDir().getAbsolutePath();
            }

            File fileDir = new File(rootPath + "/ygtx/cache_files/");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
                CommonHelper.reportEvent(1, "文件创建失败");
            }
            // The name comes from the server, so it may contain path parts.
            File file = new File(fileDir.getPath() + File.separator + name);
            String dirPath = fileDir.getCanonicalPath();
            // Compares canonical paths so that a name such as "../x.zip" resolves outside
            // cache_files and is rejected with an IOException. The IOException then yields "".
            if (!file.getCanonicalPath().startsWith(dirPath + File.separator)) {
                throw new IOException("Invalid file name: " + name);
            }
            // The returned path is built from rootPath, not the canonical path, so it matches the
            // location the toast describes.
            result = rootPath + "/ygtx/cache_files/" + name;

            fos = new FileOutputStream(file);
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Resets result, so a partly written file still reports failure.
            result = "";
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                // The input stream is closed here too, since this method consumes the whole
                // response body.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @OnClick({R.id.course_ware_down_button, R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.course_ware_down_button:
                // Request code 200 ties this request to the checks in permissionCallback. The
                // download starts only from its onSucceed.
                AndPermission.with(this).requestCode(200).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(permissionRationale).callback(permissionCallback).start();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_ware_down);
        ButterKnife.bind(this);
        // initData must run first, because loadData sends the book ids it reads from the Intent.
        initData();
        loadData();

    }

    private void loadData() {
        loadDownloadInfo();
    }

    private void initData() {
        bookContentId = getIntent().getStringExtra("bookcontentid");
        bookId = getIntent().getStringExtra("bookid");
        titleText.setText("课件下载");
    }
}
