/*
 * Lists downloaded documents kept in the local greenDAO PDF table and opens the one the user taps
 * in an external viewer. initRecyclerView loads the stored rows into the adapter. A tap opens the
 * file directly when it exists on disk. Otherwise the handler deletes the row, keeps the item in
 * the pdf field and calls downloadAndOpen. That method writes the response to the item's address,
 * inserts the row again and opens the file on the main thread. createOpenIntent builds the view
 * intent for both paths.
 */
package com.sk.ygtx.personal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import com.greendao.gen.PDFDao;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.database.DaoManager;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.papers.bean.PDF;
import com.sk.ygtx.personal.adapter.HavePaperAdapter;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

public class HavePapersActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.have_paper_recycler_view)
    RecyclerView havePaperRecyclerView;

    private HavePaperAdapter adapter;
    PDFDao pdfDao;
    /**
     * Item being downloaded. The click handler sets it before calling downloadAndOpen, and the
     * download callback reads it again, so it refers to the last item passed there.
     */
    private PDF pdf;

    /**
     * 下载并打开
     */
    private void downloadAndOpen(String url) {
        Toast.makeText(this, "正在下载中", Toast.LENGTH_SHORT).show();
        // Runs on the io scheduler. The whole response body is read into memory and written over
        // the item's address. The row is inserted again only after the write succeeds. An
        // IOException is rethrown through Exceptions.propagate, so it reaches the subscriber's
        // error path and the row is not stored.
        SimpleApiClient.getInstance().getApiService().download(url)
                .map((rx.functions.Func1<ResponseBody, String>) resp -> {
                    try (java.io.FileOutputStream out = new java.io.FileOutputStream(pdf.getAddress())) {
                        out.write(resp.bytes());
                    } catch (java.io.IOException e) {
                        throw rx.exceptions.Exceptions.propagate(e);
                    }
                    DaoManager.getInstance().getDaoSession().getPDFDao().insert(pdf);
                    return pdf.getAddress();
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<String>(this) {
                    @Override
                    public void onNext(String path) {
                        super.onNext(path);
                        Toast.makeText(HavePapersActivity.this, "下载完成，正在打开", Toast.LENGTH_SHORT).show();
                        // Opens the downloaded file with the media type stored on the same row
                        // that was just inserted.
                        startActivity(createOpenIntent(path,pdf.getMediaType()));
                    }
                });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        pdfDao = DaoManager.getInstance().getDaoSession().getPDFDao();
        List<PDF> pdfList = pdfDao.queryBuilder().list();
        adapter = new HavePaperAdapter(pdfList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        havePaperRecyclerView.setLayoutManager(layoutManager);
        havePaperRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HavePaperAdapter.OnPaperClickListener() {
            @Override
            public void onPaperClick(PDF pdf) {
                String address = pdf.getAddress();
                // Whether the file exists on disk, not whether the database row exists, decides
                // between opening directly and downloading again.
                boolean is = new File(address).exists();
                if (is){ //若存在， 则直接打开
                    try {
                        startActivity(createOpenIntent(address, pdf.getMediaType()));
                    }catch (ActivityNotFoundException e){
                        Toast.makeText(HavePapersActivity.this, "您没有可以打开文件的程序", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // The row is deleted before the download, so it is stored again only after the
                    // file is written in downloadAndOpen's map step.
                    HavePapersActivity.this.pdf = pdf;
                    pdfDao.delete(HavePapersActivity.this.pdf);
                    downloadAndOpen(pdf.getPath());
                }
            }
        });

    }

    /**
     * Builds an ACTION_VIEW intent for a local file. From Android N on, it uses a content URI from
     * the app's package-name-plus-".fileprovider" authority with a read grant, because file URIs
     * cannot be shared with other apps there. Older versions use a plain file URI.
     */
    public Intent createOpenIntent(String path, String mediatype) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // setFlags replaces the NEW_TASK flag added above, so on this branch the intent
                // carries only the read-URI grant.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(
                        HavePapersActivity.this,
                        getApplicationContext().getPackageName() + ".fileprovider",
                        new File(path));
            }else{
                uri = Uri.fromFile(new File(path));
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // Data and type are set in one call, because setting them separately makes each call
            // clear the other.
            intent.setDataAndType(uri, mediatype);

        return intent;
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and bound before initRecyclerView touches the title and
        // recycler view.
        setContentView(R.layout.activity_have_papers);
        ButterKnife.bind(this);
        title.setText("下载列表");
        initRecyclerView();
    }
}
