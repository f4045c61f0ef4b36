/*
 * Shows the wrong questions of one book section and lets the user fetch them as a PDF. onCreate
 * reads the book and section IDs from the launching intent and loads the question list from the
 * server into a RecyclerView. The download button first asks the server for a download entry, kept
 * in downEntity. It then either opens a PDF already recorded in localPaths or requests storage
 * permission. On success, the permission callback streams the file to disk, inserts a database
 * record and refreshes localPaths from all stored records. Replies are decrypted and parsed on an
 * IO thread and handled on the main thread.
 */
package com.sk.ygtx.wrongbook_new;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.database.DaoManager;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.personal.bean.LocalWrongBookEntity;
import com.sk.ygtx.wrongbook_new.adapter.WrongBookDetailsTmAdapter;
import com.sk.ygtx.wrongbook_new.bean.WrongBookTmEntity;
import com.sk.ygtx.wrongbook_new.bean.WrongTmDownEntity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.codec.DesCipher;
import app.dialog.Dialog2;

import org.greenrobot.greendao.AbstractDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrongBookDetailsTmActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wrong_tm_recycler_view)
    RecyclerView wrongTmRecyclerView;
    @BindView(R.id.down_wrong_tm_req_bt)
    TextView downWrongTmReqBt;
    @BindView(R.id.navigation)
    TextView navigation;

    /**
     * Book ID from the intent; defaults to 0 when the extra is absent, and is sent as text with
     * every request.
     */
    private int bookId;
    /**
     * Comma-separated section IDs such as "12,34"; split and decoded for the download request, but
     * passed whole to the list request and to the sub-screen.
     */
    private String bookContentId;
    /**
     * Set only when the intent carries it; its presence is what makes the navigation button
     * visible.
     */
    private String mainContentId;
    /**
     * Last successful download reply; the permission callback reads it, so it must be set before
     * openOrRequestPdf starts the permission request.
     */
    private WrongTmDownEntity downEntity;
    /**
     * Maps download ID to local file path and is filled only by cacheLocalPaths from the database;
     * a hit lets openOrRequestPdf open the file instead of downloading again.
     */
    private Map<Integer, String> localPaths = new HashMap<>();


    /**
     * One handler for all three bound views, dispatched by view ID; the binding class routes each
     * view's click here.
     */
    @OnClick({R.id.back, R.id.down_wrong_tm_req_bt, R.id.navigation})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.down_wrong_tm_req_bt) {
            downloadWrongTm();
        } else if (view.getId() == R.id.navigation) {
            Intent navigationIntent = new Intent(this, WrongBookDetailsTmSubActivity.class);
            navigationIntent.putExtra("bookId", bookId);
            // String.valueOf turns a null section ID into the text "null" rather than passing
            // null.
            navigationIntent.putExtra("bookcontentid", String.valueOf(bookContentId));
            navigationIntent.putExtra("maincontentid", mainContentId);
            startActivity(navigationIntent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book_details_tm);
        ButterKnife.bind(this);
        bookId = getIntent().getIntExtra("bookId", 0);
        bookContentId = getIntent().getStringExtra("bookcontentid");
        if (getIntent().hasExtra("maincontentid")) {
            mainContentId = getIntent().getStringExtra("maincontentid");
            navigation.setVisibility(View.VISIBLE);
        }
        title.setText("本章错题");
        // The adapter is attached only when this reply arrives, so the list stays empty until
        // then.
        loadWrongBookList();
    }

    /**
     * Copies the stream into a file under a ygtx folder and returns its absolute path, or an empty
     * string on any IOException. Both streams are closed in every case. It runs inside an Rx map
     * on the IO scheduler, so it blocks that thread, not the UI.
     */
    private String saveStreamToFile(InputStream inputStream, String fileName) {
        File rootDir;
        OutputStream outputStream = null;
        String filePath = "";
        try {
            byte[] buffer = new byte[1024];
            // Uses shared external storage when it is mounted, otherwise the app's private files
            // directory, so the saved location differs between the two cases.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                rootDir = Environment.getExternalStorageDirectory();
            } else {
                rootDir = this.getFilesDir();
            }
            String rootPath = rootDir.getAbsolutePath();
            File ygtxDir = new File(rootPath + "/" + "ygtx" + "/");
            if (!ygtxDir.exists()) {
                boolean mkdirs = ygtxDir.mkdirs();
                // A failed mkdirs is only reported here; opening the FileOutputStream in the
                // missing folder then throws, and the catch turns that into an empty path.
                if (!mkdirs) {
                    CommonHelper.reportEvent(1, "文件创建失败");
                }
            }
            File targetFile = new File(ygtxDir, fileName);
            // Rejects names that resolve outside ygtx: for "../a.pdf" the canonical path loses the
            // ygtx prefix, so IOException is thrown and an empty path is returned. The trailing
            // separator keeps a sibling such as "ygtx2/a.pdf" from passing the prefix test.
            if (!targetFile.getCanonicalPath().startsWith(ygtxDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            // The returned path is built from rootPath while the stream opens through
            // ygtxDir.getPath(); both name the same file.
            filePath = rootPath + "/" + "ygtx" + "/" + fileName;
            outputStream = new FileOutputStream(ygtxDir.getPath() + File.separator + fileName);

            // Copies in 1 KB chunks until read returns -1; only the read count is written, so a
            // final partial chunk of 300 bytes writes 300 bytes, not 1024.
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // The finally block still runs after this return and closes both streams.
            return filePath;
        } catch (IOException e) {
            e.printStackTrace();
            filePath = "";
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                // The caller's input stream is closed here too, so it cannot be read after this
                // call.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filePath;
    }

    /**
     * 下载习题
     */
    private void downloadWrongTm() {
        // Integer.decode accepts a sign and hex or octal prefixes, so "12,0x10" gives [12, 16] and
        // "010" gives 8. An empty piece, as from "12,,34", or a null bookContentId throws before
        // any request is sent.
        List<Integer> listId = new ArrayList<>();
        String[] wrongIdArr = bookContentId.split(",");
        for (String wrong : wrongIdArr) {
            listId.add(Integer.decode(wrong));
        }
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(18003000), RequestBuilder.submitBookContentIds(SessionManager.loadSessionId(this), String.valueOf(bookId), listId))
                .map(data -> {
                    // The reply is decrypted twice, once for the event report and once for
                    // parsing.
                    CommonHelper.reportEvent(18003000, DesCipher.decrypt(data, "YOUR_DES_KEY"));
                    WrongTmDownEntity entity = new Gson().fromJson(DesCipher.decrypt(data, "YOUR_DES_KEY"), WrongTmDownEntity.class);
                    return entity;
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<WrongTmDownEntity>(this) {
            @Override
            public void onNext(WrongTmDownEntity listBean) {
                super.onNext(listBean);
                // A result of "0" counts as success; any other value shows a generic failure toast
                // and leaves downEntity unchanged.
                if ("0".equals(listBean.getResult())) {
                    downEntity = listBean;
                    openOrRequestPdf(downEntity);
                } else {
                    Toast.makeText(WrongBookDetailsTmActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens the recorded file when this download ID is in localPaths. Otherwise it asks for
     * write-storage permission with request code 200, and the download happens only in the
     * permission callback.
     */
    private void openOrRequestPdf(final WrongTmDownEntity entity) {
        if (localPaths.containsKey(entity.getWrongdownloadid())) {
            String path = localPaths.get(entity.getWrongdownloadid());
            File file = new File(path);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            //设置intent的data和Type属性。
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/pdf");
            // When no installed app handles application/pdf, the ActivityNotFoundException is
            // caught and shown as a toast.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, "文件打开失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            AndPermission.with(this).requestCode(200).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).rationale(this.rationaleListener).callback(this.permissionCallback).start();
        }
    }


    /**
     * Handles only request code 200. Success downloads the entry held in downEntity, not a
     * parameter, which is why downloadWrongTm stores it first.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 200) {
                downloadPdf(downEntity);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {
                Toast.makeText(WrongBookDetailsTmActivity.this, "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Called when the user has denied the permission before: resume() continues the system
     * request, cancel() abandons it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            Dialog2.newBuilder(WrongBookDetailsTmActivity.this)
                    .setTitle("友好提醒").setMessage("您已拒绝过权限申请，是否重新赋予权限")
                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume();
                        }
                    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    rationale.cancel();
                }
            }).show();
        }
    };

    /**
     * Fetches entity.getFilepath() and saves the body under entity.getPdfFilename(). The save runs
     * in map on the IO thread; onNext, on the main thread, records the path, refreshes the cache
     * and offers a Snackbar to open the file.
     */
    private void downloadPdf(final WrongTmDownEntity entity) {
        SimpleApiClient.getInstance()
                .getApiService()
                .downloadFile(entity.getFilepath())
                .map(file -> {
                    String path = saveStreamToFile(file.byteStream(), entity.getPdfFilename());
                    return path;
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<String>(this, true) {
                    @Override
                    public void onNext(final String path) {
                        super.onNext(path);
                        // An empty path is how saveStreamToFile reports failure, so nothing is
                        // recorded in that case.
                        if (path == null || path.isEmpty()) {
                            Toast.makeText(WrongBookDetailsTmActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The record is inserted before the reload, so the new row is already in
                        // localPaths and the next button press opens the file instead of
                        // downloading.
                        saveLocalRecord(entity.getWrongdownloadid(), path);
                        cacheLocalPaths();
                        Toast.makeText(WrongBookDetailsTmActivity.this, "下载完成，保存位置：文件管理/ygtx/", Toast.LENGTH_SHORT).show();
                        Snackbar snackbar = Snackbar.make(downWrongTmReqBt, "保存成功", Snackbar.LENGTH_LONG);
                        snackbar.setAction("查看", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // path is final so this action can open the saved file when tapped
                                // later.
                                openPdf(path);
                            }
                        });
                        snackbar.show();
                    }
                });
    }

    /**
     * 保存记录
     **/
    private void saveLocalRecord(int intWrongDownId, String value) {
        // Inserts a new row on every call; it does not look up an existing row for the same
        // download ID.
        AbstractDao localWrongBookEntityDao = DaoManager.getInstance().getDaoSession().getLocalWrongBookEntityDao();
        LocalWrongBookEntity localWrongBookEntity = new LocalWrongBookEntity();
        localWrongBookEntity.setLocalPath(value);
        localWrongBookEntity.setWrongdownloadid(intWrongDownId);
        localWrongBookEntityDao.insert(localWrongBookEntity);
    }

    /**
     * Requests the section's question list; on result "0" it builds the adapter, otherwise it
     * shows the server's error text.
     */
    private void loadWrongBookList() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(18002000),
                RequestBuilder.getBookContentDetail(SessionManager.loadSessionId(this), String.valueOf(bookId), String.valueOf(bookContentId)))
                .map(data -> {
                    CommonHelper.reportEvent(18002000, DesCipher.decrypt(data, "YOUR_DES_KEY"));
                    WrongBookTmEntity entity = new Gson().fromJson(DesCipher.decrypt(data, "YOUR_DES_KEY"), WrongBookTmEntity.class);
                    return entity;
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<WrongBookTmEntity>(this) {
            @Override
            public void onNext(WrongBookTmEntity listBean) {
                super.onNext(listBean);
                if ("0".equals(listBean.getResult())) {
                    showQuestionList(listBean);
                } else {
                    Toast.makeText(WrongBookDetailsTmActivity.this, listBean.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void showQuestionList(WrongBookTmEntity listBean) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        wrongTmRecyclerView.setLayoutManager(layoutManager);
        // A new adapter is built on each call from the question list and the domain string of the
        // reply.
        WrongBookDetailsTmAdapter rvAdapter = new WrongBookDetailsTmAdapter(listBean.getQuestionlist(), listBean.getDomain());
        wrongTmRecyclerView.setAdapter(rvAdapter);
    }

    /**
     * Uses the same URI and intent steps as the cached branch of openOrRequestPdf; the Snackbar
     * action calls it after a download.
     */
    private void openPdf(String path) {
        File file = new File(path);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        //设置intent的data和Type属性。
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/pdf");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "文件打开失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reads every stored record, not only those of the current book.
     */
    private List<LocalWrongBookEntity> loadLocalEntities() {
        return DaoManager.getInstance().getDaoSession().getLocalWrongBookEntityDao().queryBuilder().list();
    }


    /**
     * put overwrites, so when two rows share a download ID the later one in query order wins;
     * entries are only added or replaced, never removed.
     */
    private void cacheLocalPaths() {
        List<LocalWrongBookEntity> localEntities = loadLocalEntities();
        List<Integer> downIds = new ArrayList<>();
        for (LocalWrongBookEntity entity : localEntities) {
            localPaths.put(entity.getWrongdownloadid(), entity.getLocalPath());
            downIds.add(entity.getWrongdownloadid());
        }
    }

}
