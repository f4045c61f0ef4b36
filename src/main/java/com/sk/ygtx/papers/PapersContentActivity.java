/*
 * Shows the details of one paper, named by the "fileid" intent extra, and lets the user buy it,
 * browse exercise books, or download and open the file. The detail request returns an encrypted
 * string that is decrypted, parsed with Gson and written into the bound views. The download button
 * first asks for external storage write permission; once it is granted, openDownloadedFile looks
 * for a local greenDAO record keyed by fileId and either opens the stored file or calls
 * downloadFile. downloadFile saves the response body on an io thread, inserts a record, then calls
 * openDownloadedFile again on the main thread. The fields fileId, filePath and fileName are shared
 * between these steps, so downloading depends on the detail response having already filled
 * filePath.
 */
package com.sk.ygtx.papers;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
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
import com.sk.ygtx.exercisebook.ExerciseBookListActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.papers.bean.PDF;
import com.sk.ygtx.papers.bean.PapersContentEntity;
import com.sk.ygtx.play.bean.SubmitEvaluateEntity;
import com.sk.ygtx.session.SessionManager;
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
import java.util.List;
import java.util.UUID;

import okhttp3.ResponseBody;

public class PapersContentActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nf)
    TextView nf;
    @BindView(R.id.xk)
    TextView xk;
    @BindView(R.id.fl)
    TextView fl;
    @BindView(R.id.dq)
    TextView dq;
    @BindView(R.id.dx)
    TextView dx;
    @BindView(R.id.cs)
    TextView cs;
    @BindView(R.id.vd)
    TextView vd;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.down)
    TextView down;
    @BindView(R.id.navigation)
    TextView navigation;
    /**
     * Key of the paper, read from the "fileid" extra; it is stored as the uuid of local PDF
     * records and sent with both server requests and to the buy screen.
     */
    private String fileId;
    /**
     * Server path of the paper, set only by a successful detail response; it is passed to
     * downloadPaper and kept in the saved record.
     */
    private String filePath;
    private String fileName;

    /**
     * Called by AndPermission when the user has denied the permission before; the dialog's
     * positive button resumes the request and the negative button cancels it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {

            Dialog2.newBuilder(PapersContentActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限")
                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            rationale.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            rationale.cancel();
                        }
                    }).show();
        }
    };

    /**
     * Only request code 200 is handled, which is the code the download click uses, so other
     * permission requests are ignored here.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 200) {
                openDownloadedFile();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {
                Toast.makeText(PapersContentActivity.this, "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of PaPersBuyActivity, started with code 1001; a true "flag" extra swaps the buy
        // button for the download button, the same state a successful detail load sets.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            boolean flag = data.getBooleanExtra("flag", false);
            if (flag) {
                down.setVisibility(View.VISIBLE);
                buy.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.back, R.id.vd, R.id.buy, R.id.down})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.vd:
                Intent intent1 = new Intent(PapersContentActivity.this, ExerciseBookListActivity.class);
                startActivity(intent1);
                break;
            case R.id.buy:
                Intent intent = new Intent(PapersContentActivity.this, PaPersBuyActivity.class);
                intent.putExtra("fileid", fileId);
                startActivityForResult(intent, 1001);
                break;
            case R.id.down:
                // Opening the file always goes through this request; openDownloadedFile runs only
                // from onSucceed.
                AndPermission.with(this)
                        .requestCode(200)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale(rationaleListener)
                        .callback(permissionListener)
                        .start();

                break;
            default:
                break;
        }
    }

    /**
     * Scans every stored PDF record for one whose uuid equals fileId and stops at the first match.
     * If that record's file still exists it is opened with the stored media type; if the file is
     * gone the stale record is deleted and the paper is downloaded again. If no record matches,
     * the paper is downloaded.
     */
    private void openDownloadedFile() {
        AbstractDao pdfDao = DaoManager.getInstance().getDaoSession().getPDFDao();
        List<PDF> list = pdfDao.queryBuilder().list();
        boolean needToDownload = true;
        for (int i = 0; i < list.size(); ++i) {
            PDF pdf = list.get(i);
            if (pdf.getUuid().equals(fileId)) {

                needToDownload = false;

                String address = pdf.getAddress();
                File file = new File(address);
                if (file.exists()) {
                    try {
                        // ActivityNotFoundException means no installed app handles the stored
                        // media type, which is reported with a toast.
                        startActivity(buildOpenFileIntent(address, pdf.getMediaType()));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(PapersContentActivity.this, "您没有可以打开文件的程序", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // the stored file is gone: drop the record and download again
                    pdfDao.delete(pdf);
                    downloadFile();
                }
                break;
            }
        }
        // Still true only when no record matched; the missing-file branch has already started its
        // own download.
        if (needToDownload) {
            downloadFile();
        }
    }

    /**
     * Shows a toast, fires the statistics request on its own, then downloads filePath. Inside map,
     * on the io thread, the file gets a new random name plus an extension chosen from the response
     * Content-Type, with unmatched types falling back to .pdf; for example
     * "application/vnd.ms-excel" gives "<uuid>.xls". The saved record holds fileId as its uuid,
     * the absolute path, the title, the server path and the raw content type, which later becomes
     * the MIME type of the viewer intent.
     */
    private void downloadFile() {
        Toast.makeText(PapersContentActivity.this, "正在下载中", Toast.LENGTH_SHORT).show();
        reportDownloadStat();
        SimpleApiClient.getInstance().getApiService().downloadPaper(filePath)
                .map(new rx.functions.Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody body) {
                        String uuid = UUID.randomUUID().toString();
                        // The whole header value is compared, so a value that carries parameters,
                        // such as a charset, matches no case and takes the .pdf default.
                        String fileType = body.contentType().toString();
                        String address = "";

                        switch (fileType) {
                            case "application/msword":
                                address = saveStreamToFile(body.byteStream(), uuid + ".doc");
                                break;
                            case "application/x-zip-compressed":
                                address = saveStreamToFile(body.byteStream(), uuid + ".zip");
                                break;
                            case "application/vnd.ms-excel":
                                address = saveStreamToFile(body.byteStream(), uuid + ".xls");
                                break;
                            case "application/vnd.ms-powerpoint":
                                address = saveStreamToFile(body.byteStream(), uuid + ".ppt");
                                break;
                            default:
                                address = saveStreamToFile(body.byteStream(), uuid + ".pdf");
                                break;
                        }

                        PDF pdf = new PDF();
                        pdf.setUuid(fileId);
                        pdf.setAddress(address);
                        pdf.setTitle(fileName);
                        pdf.setPath(filePath);
                        pdf.setMediaType(fileType);
                        // Inserted before onNext runs, so the openDownloadedFile call there finds
                        // this record and opens the file.
                        DaoManager.getInstance().getDaoSession().getPDFDao().insert(pdf);
                        return address;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        Toast.makeText(PapersContentActivity.this, "下载完成，正在打开", Toast.LENGTH_SHORT).show();
                        openDownloadedFile();
                    }
                });
    }

    /**
     * Posts a statistics request with code 40010600 and a body built from the session id and
     * fileId. The response is decrypted once for the event log and again for Gson; a result of "0"
     * logs a success event.
     */
    private void reportDownloadStat() {
        SimpleApiClient.getInstance().getApiService().postStatistics(String.valueOf(40010600),
                RequestBuilder.getFileDetail(SessionManager.loadSessionId(this), fileId))
                .map(new rx.functions.Func1<String, SubmitEvaluateEntity>() {
                    @Override
                    public SubmitEvaluateEntity call(String s) {
                        CommonHelper.reportEvent(40010600,
                                DesCipher.decrypt(s, "YOUR_DES_KEY"));

                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), SubmitEvaluateEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<SubmitEvaluateEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(SubmitEvaluateEntity submitEvaluateEntity) {
                        super.onNext(submitEvaluateEntity);
                        if ("0".equals(submitEvaluateEntity.getResult())) {
                            CommonHelper.reportEvent(40010600, "统计成功");
                        }
                    }
                });
    }

    /**
     * 加载试卷详情
     */
    private void loadPaperDetail() {
        // Same decrypt-and-parse flow with code 40011000 and a file-info request. Only a result of
        // "0" shows the download button, fills the text views and stores fileName and filePath;
        // any other result leaves filePath unset, so a later download has no path to fetch.
        SimpleApiClient.getInstance().getApiService().postStatistics(String.valueOf(40011000),
                RequestBuilder.getFileInfo(SessionManager.loadSessionId(this), fileId))
                .map(new rx.functions.Func1<String, PapersContentEntity>() {
                    @Override
                    public PapersContentEntity call(String s) {
                        CommonHelper.reportEvent(40011000,
                                DesCipher.decrypt(s, "YOUR_DES_KEY"));

                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PapersContentEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PapersContentEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(PapersContentEntity papersContentEntity) {
                        super.onNext(papersContentEntity);
                        if ("0".equals(papersContentEntity.getResult())) {
                            down.setVisibility(View.VISIBLE);
                            buy.setVisibility(View.GONE);

                            fileName = papersContentEntity.getFilename();

                            title.setText(fileName);
                            nf.setText(papersContentEntity.getTheyear());
                            xk.setText(papersContentEntity.getSubjectname());
                            fl.setText(papersContentEntity.getTypename());
                            dq.setText(papersContentEntity.getArea());
                            dx.setText(papersContentEntity.getFilesize());
                            // Appends the count suffix, so a downloads value of 25 is shown as
                            // "25次".
                            cs.setText(String.format("%s次", papersContentEntity.getDownloads()));
                            filePath = papersContentEntity.getFilepath();

                        }

                    }
                });
    }

    private void loadIntentData() {
        // A missing extra leaves fileId null, and that value is still sent with the detail
        // request.
        fileId = getIntent().getStringExtra("fileid");
        loadPaperDetail();
    }


    /**
     * Copies the stream in 1024-byte chunks until read returns -1 into a "ygtx" folder, placed
     * under external storage when it is mounted and under the app's internal files directory
     * otherwise. Returns storagePath + "/ygtx/" + fileName. An IOException is rethrown as
     * RuntimeException; inside downloadFile's map this ends the stream before the record is
     * inserted, so no entry points at a partial file. Both streams are closed in finally.
     */
    private String saveStreamToFile(InputStream is, String fileName) {

        OutputStream os = null;
        String fileFullName = "";
        try {
            byte[] bytes = new byte[1024];
            String storagePath = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                    ? Environment.getExternalStorageDirectory().getAbsolutePath() : getFilesDir().getAbsolutePath();

            File dir = new File(storagePath + "/ygtx/");
            if (!dir.exists()) {
                dir.mkdirs();

                CommonHelper.reportEvent(1, "文件创建失败");
            }

            // The returned path is built from the same storage path and folder as the stream
            // opened below, so the record points at the written file.
            fileFullName = storagePath + "/ygtx/" + fileName;

            os = new FileOutputStream(dir.getPath() + File.separator + fileName);
            int read = 0;
            while ((read = is.read(bytes)) != -1) {
                os.write(bytes, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                is.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileFullName;
    }

    public Intent buildOpenFileIntent(String path, String mimeType) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //兼容Android 7.0
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", new File(path));

        } else {
            uri = Uri.fromFile(new File(path));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uri, mimeType);
        return intent;
    }

    /**
     * Views are bound before loadIntentData because the detail response writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papers_content);
        ButterKnife.bind(this);
        loadIntentData();
    }

}
