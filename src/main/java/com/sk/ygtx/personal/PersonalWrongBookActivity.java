/*
 * Shows the user's wrong-question PDF list and lets each entry be opened or downloaded. onCreate
 * fetches the list from the server. The response is decrypted, reported and parsed on an I/O
 * thread, then bound to a RecyclerView adapter on the main thread. Tapping an item opens the PDF
 * in an external viewer if its wrongdownloadid has a stored local path. Otherwise storage
 * permission is requested, and once it is granted the file is downloaded, written to a ygtx folder
 * and recorded in the local greenDAO table. refreshDownloadedState reloads those records into
 * downloadedPaths and the adapter after the list is shown and after each download.
 */
package com.sk.ygtx.personal;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.database.DaoManager;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.adapter.PersonalWrongBookAdapter;
import com.sk.ygtx.personal.bean.LocalWrongBookEntity;
import com.sk.ygtx.personal.bean.PersonalWrongBookListEntity;
import com.sk.ygtx.session.SessionManager;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.dialog.Dialog2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalWrongBookActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.exercise_catalog_recycler_view)
    RecyclerView exerciseCatalogRecyclerView;

    /**
     * Created only in showWrongBookList, so it stays null until the first successful list
     * response; refreshDownloadedState checks for that.
     */
    private PersonalWrongBookAdapter adapter;
    /**
     * 记录用户选中的文件记录
     **/
    private PersonalWrongBookListEntity.PdflistBean selectedPdf;
    /**
     * 本地已下载的文件记录
     **/
    private Map<Integer, String> downloadedPaths = new HashMap<>();


    /**
     * Only the back view is bound to this handler, so a click just closes the activity.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_wrong_book);
        ButterKnife.bind(this);
        title.setText("我的错题本");

        // The list request starts as soon as the views are bound, and nothing is shown until its
        // response arrives.
        loadWrongBookList();

    }

    private void loadWrongBookList() {


        // The request id is sent as a string and the request body carries only the session id; the
        // raw response is a string that must be decrypted with DesCipher before use.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(18004000),
                        RequestBuilder.getCoupons(SessionManager.loadSessionId(this)))
                .map(response -> {

                    // The response is decrypted twice, once for the event report and once for
                    // Gson. Both run inside map on the I/O scheduler chosen by subscribeOn, which
                    // keeps decryption and parsing off the main thread.
                    CommonHelper.reportEvent(18004000, app.codec.DesCipher.decrypt(response, "YOUR_DES_KEY"));
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    return gson.fromJson(app.codec.DesCipher.decrypt(response, "YOUR_DES_KEY"),
                            PersonalWrongBookListEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PersonalWrongBookListEntity>(this) {
                    @Override
                    public void onNext(PersonalWrongBookListEntity personalWrongBookListEntity) {
                        super.onNext(personalWrongBookListEntity);

                        // A result of "0" marks success. Any other value shows the server's error
                        // text and leaves the RecyclerView without a new adapter.
                        if ("0".equals(personalWrongBookListEntity.getResult())) {
                            showWrongBookList(personalWrongBookListEntity);
                        } else {
                            Toast.makeText(PersonalWrongBookActivity.this,
                                    personalWrongBookListEntity.getError(), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });


    }

    private void showWrongBookList(PersonalWrongBookListEntity data) {


        // Each successful response builds a new layout manager and adapter, replacing any earlier
        // ones; the adapter takes the response's pdflist as it is.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        exerciseCatalogRecyclerView.setLayoutManager(layoutManager);

        adapter = new PersonalWrongBookAdapter(data.getPdflist());
        exerciseCatalogRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(pdf -> {
            // The tapped item is kept in a field because the permission callback receives only the
            // request code; onSucceed downloads whatever selectedPdf holds at that moment.
            selectedPdf = pdf;
            // downloadedPaths is keyed by wrongdownloadid, so an item counts as local only after
            // refreshDownloadedState has loaded its record. openFile is built from the stored path
            // as it is.
            if (downloadedPaths.containsKey(pdf.getWrongdownloadid())) {
                String path = downloadedPaths.get(pdf.getWrongdownloadid());
                File openFile = new File(path);
                Intent openPdf = new Intent(Intent.ACTION_VIEW);
                openPdf.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //FileUri需要进行特殊处理
                    Uri contentUri = FileProvider.getUriForFile(this,
                            getApplicationContext().getPackageName() + ".fileprovider",
                            openFile);
                    openPdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    openPdf.setDataAndType(contentUri, "application/pdf");
                } else {
                    openPdf.setDataAndType(Uri.fromFile(openFile), "application/pdf");
                }

                // ActivityNotFoundException means no installed app handles application/pdf. The
                // user gets a toast and nothing else changes.
                try {
                    startActivity(openPdf);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "文件打开失败", Toast.LENGTH_SHORT).show();
                }

            } else {
                // Request code 200 ties this request to the checks in permissionListener.
                // rationaleListener runs when the user has denied the permission before.
                com.yanzhenjie.permission.AndPermission.with(this)
                        .requestCode(200)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(rationaleListener)
                        .callback(permissionListener)
                        .start();
            }
        });

        // Runs after the adapter exists so that the stored downloads can be passed to it as
        // selected ids.
        refreshDownloadedState();

    }

    /**
     * 刷新已下载的状态
     * 根据存在的记录来处理
     **/
    private void refreshDownloadedState() {

        // Every local record is merged into downloadedPaths. Entries are only added or
        // overwritten, never removed, and a later record with the same id replaces the earlier
        // path.
        List<LocalWrongBookEntity> all = loadLocalWrongBooks();
        List<Integer> selectedIds = new ArrayList<>();
        for (LocalWrongBookEntity record : all) {
            downloadedPaths.put(record.getWrongdownloadid(), record.getLocalPath());
            selectedIds.add(record.getWrongdownloadid());
        }

        // Records still reach downloadedPaths when there is no adapter yet; only the adapter
        // update is skipped.
        if (adapter != null) {
            adapter.setSelectedIds(selectedIds);
        }
    }

    /**
     * 用户曾拒绝过权限申请时，弹窗询问是否重新授予权限
     **/
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // The dialog's two buttons drive the library's Rationale: resume() continues the
            // permission request and cancel() stops it.
            Dialog2.newBuilder(PersonalWrongBookActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限")
                    .setPositiveButton("是的",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    rationale.resume();
                                }
                            })
                    .setNegativeButton("拒绝",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    rationale.cancel();
                                }
                            })
                    .create();
        }
    };


    private PermissionListener
            permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // selectedPdf is the item tapped last, set before the permission request started.
            if (requestCode == 200) {
                downloadPdf(selectedPdf);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A denial only shows a toast. The item stays undownloaded, and a later tap asks
            // again.
            if (requestCode == 200) {
                Toast.makeText(PersonalWrongBookActivity.this, "没有权限,请您先设置权限", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    };

    private void downloadPdf(PersonalWrongBookListEntity.PdflistBean record) {

        // The file is fetched from the record's filepath. map writes the body stream to disk on
        // the I/O thread and emits the saved path to onNext.
        SimpleApiClient.getInstance().getApiService()
                .downloadFile(record.getFilepath())
                .map(
                        response -> {
                            // The file is named by the record's pdfFilename, so two records with
                            // the same name are written to the same path.
                            String path = saveStreamToFile(response.byteStream(),
                                    record.getPdfFilename());


                            return path;
                        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<String>(this, true) {
                    @Override
                    public void onNext(String path) {
                        super.onNext(path);
                        // A record is saved only after saveStreamToFile wrote the whole file; a
                        // failed write goes to onError instead.
                        saveLocalRecord(record.getWrongdownloadid(), path);
                        // Refreshing after the insert puts the new path into downloadedPaths, so
                        // the next tap on this item opens the file instead of downloading it
                        // again.
                        refreshDownloadedState();
                        Toast.makeText(PersonalWrongBookActivity.this,
                                "下载完成，保存位置：文件管理/ygtx/", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void saveLocalRecord(int wrongdownloadid, String path) {
        // Each call inserts a new row and does not look for an existing row with the same
        // wrongdownloadid.
        org.greenrobot.greendao.AbstractDao dao = DaoManager.getInstance().getDaoSession().getLocalWrongBookEntityDao();
        LocalWrongBookEntity entity = new LocalWrongBookEntity();
        entity.setLocalPath(path);
        entity.setWrongdownloadid(wrongdownloadid);
        dao.insert(entity);

    }

    private List<LocalWrongBookEntity> loadLocalWrongBooks() {
        // Reads every stored record with no filter. It runs on the calling thread, which for both
        // callers is the main thread.
        List<LocalWrongBookEntity> all = DaoManager.getInstance().getDaoSession()
                .getLocalWrongBookEntityDao().queryBuilder().list();

        return all;
    }

    /**
     * Writes to the ygtx folder on external storage when mounted, else to the same folder under
     * app files; a failed write throws instead of returning the path.
     */
    private String saveStreamToFile(InputStream inputStream, String pdfFilename) {
        String path = "";
        File file = null;
        java.io.FileOutputStream outputStream = null;
        try {
            byte[] buffer = new byte[1024];
            int length = 0;
            // The state is compared with the literal "mounted", the value of
            // Environment.MEDIA_MOUNTED. Any other state falls back to the app's internal files
            // directory.
            if (Environment.getExternalStorageState().equals("mounted")) {
                path = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/ygtx/";
                file = new File(path);
                if (!file.exists()) {
                    // A failed mkdirs is only reported; opening the output stream then fails and
                    // the IOException is rethrown.
                    if (!file.mkdirs()) {
                        CommonHelper.reportEvent(1, "文件创建失败");
                    }
                }
                //文件
                File target = resolveInside(file, pdfFilename);
                // path becomes the folder path plus pdfFilename, so .../ygtx/ and a.pdf give
                // .../ygtx/a.pdf. This string, not target's canonical path, is what gets returned
                // and stored.
                path = path + pdfFilename;
                outputStream = new java.io.FileOutputStream(target);

            } else {
                path = getFilesDir().getAbsolutePath() + "/ygtx/";
                file = new File(path);
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        CommonHelper.reportEvent(1, "文件创建失败");
                    }
                }
                File target = resolveInside(file, pdfFilename);
                path = path + pdfFilename;
                outputStream = new java.io.FileOutputStream(target);
            }

            // Copies in 1024-byte chunks until read returns -1 at the end of the stream. Only
            // length bytes of each chunk are written, so a 2500-byte body is written as 1024, 1024
            // and 452 bytes.
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }

        } catch (java.io.IOException e) {
            e.printStackTrace();
            // Rethrowing the IOException unchecked lets it leave the Rx map, which passes it to
            // the subscriber's onError.
            throw new RuntimeException(e);
        } finally {
            // Both streams are closed on the success path and the failure path. A close failure is
            // only printed and does not change the result.
            try {
                if (null != outputStream) {
                    outputStream.close();

                }
                inputStream.close();
            } catch (java.io.IOException e2) {
                e2.printStackTrace();
            }
        }

        return path;
    }

    /**
     * Canonical paths resolve .. segments and links, so a name such as ../x.pdf lands outside dir
     * and is rejected with an IOException. The separator appended to base keeps a sibling folder
     * such as ygtx2 from passing the prefix check for ygtx.
     */
    private static File resolveInside(File dir, String name) throws java.io.IOException {
        File target = new File(dir, name);
        String base = dir.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(base)) {
            throw new java.io.IOException("Invalid file name: " + name);
        }
        return target;
    }


}
