/*
 * Shows one courseware item: a PDF view above three tabbed pages. onCreate binds views and calls
 * initData, which reads bookid and bookcontentid from the intent, fixes the tab titles and asks
 * for READ_EXTERNAL_STORAGE. Only when that is granted does requestExplain fetch the content
 * details. A "0" result goes to setupViewPager, which starts the PDF download when a path is
 * present and builds VideoExplainFragment, CoursewareCatalogFragment and
 * CoursewareEvaluateFragment pages. Each page takes its tab title from tabTitles at the same
 * index.
 */
package com.sk.ygtx.courseware;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.VideoExplainFragment;
import com.sk.ygtx.play.bean.VideoExplainComEntity;
import com.sk.ygtx.session.SessionManager;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.codec.DesCipher;
import app.dialog.Dialog2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class CoursewarePdfActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Read from the intent in initData. Either is null if that extra is absent. Both are passed
     * unchanged to the content request and to the catalog and evaluate pages.
     */
    private String bookId, bookContentId;
    /**
     * Page titles. Entry i labels fragment i in setupViewPager, so the order here must match the
     * order in which fragments are added there.
     */
    private List<String> tabTitles;
    /**
     * AndPermission calls this when the user has denied the permission before. The dialog's
     * buttons either resume or cancel the pending request through the Rationale.
     */
    private RationaleListener permissionRationaleListener = new com.yanzhenjie.permission.RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
            Dialog2.newBuilder(CoursewarePdfActivity.this).setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限").setPositiveButton("是的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 继续申请权限。
                    rationale.resume();
                }
            }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 中断申请权限。
                    rationale.cancel();
                }
            }).show();
        }
    };
    /**
     * Request code 200 matches the one given in initData; results for other codes are ignored.
     */
    private com.yanzhenjie.permission.PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 200) {
                // 同意权限申请，去下载吧。
                requestExplain();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {
                // On denial only a toast is shown and no content is requested, so the pager stays
                // empty.
                Toast.makeText(CoursewarePdfActivity.this, "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseware_pdf);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The PDF download starts first but runs asynchronously, so the pages built below can appear
     * before the PDF is shown.
     */
    private void setupViewPager(VideoExplainComEntity entity) {
        if (!TextUtils.isEmpty(entity.getPdfpath())) {
            loadPdf(entity.getPdfpath());
        }
        List<Fragment> fragments = new ArrayList<>();
        Fragment explainFragment = new VideoExplainFragment();
        Bundle explainArgs = new Bundle();
        // The explain page gets type "8", bt set to the entity's path, the hit count as a string
        // and an empty title; VideoExplainFragment decides how they are used.
        explainArgs.putString("type", "8");
        explainArgs.putString("bt", entity.getPath());
        explainArgs.putString("hits", String.valueOf(entity.getHits()));
        explainArgs.putString("title", "");
        explainFragment.setArguments(explainArgs);
        fragments.add(explainFragment);

        Bundle catalogArgs = new Bundle();
        catalogArgs.putString("bookid", bookId);
        catalogArgs.putString("bookcontentid", bookContentId);
        Fragment catalogFragment = new CoursewareCatalogFragment();
        catalogFragment.setArguments(catalogArgs);
        fragments.add(catalogFragment);

        Fragment evaluateFragment = new CoursewareEvaluateFragment();
        // The catalog and evaluate pages share one Bundle, so both receive the same bookid and
        // bookcontentid.
        evaluateFragment.setArguments(catalogArgs);
        fragments.add(evaluateFragment);

        // The adapter serves the prebuilt list, so getItem returns the same instances with their
        // arguments already set. getPageTitle supplies the tab text.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        });
        // setupWithViewPager creates one tab per adapter page from getPageTitle, giving three tabs
        // here.
        tab.setupWithViewPager(mViewPager);
    }

    /**
     * Runs only after storage permission is granted. The request goes out on an IO thread, map
     * decrypts and parses the reply, and onNext handles it on the main thread.
     */
    private void requestExplain() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(200012000), RequestBuilder.getBookContent(SessionManager.loadSessionId(this), bookId, bookContentId))
                .map(new rx.functions.Func1<String, VideoExplainComEntity>() {
                    @Override
                    public VideoExplainComEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), VideoExplainComEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<VideoExplainComEntity>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(VideoExplainComEntity explainEntity) {
                super.onNext(explainEntity);
                // As in the other screens, result "0" means success; otherwise the server's error
                // text is shown and no pages are built.
                if ("0".equals(explainEntity.getResult())) {
                    setupViewPager(explainEntity);
                } else {
                    Toast.makeText(CoursewarePdfActivity.this, explainEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initData() {
        title.setText("PPT阅读");
        bookContentId = getIntent().getStringExtra("bookcontentid");
        bookId = getIntent().getStringExtra("bookid");
        tabTitles = new ArrayList<>();
        tabTitles.add("简介");
        tabTitles.add("目录");
        tabTitles.add("评价");
        // Request code 200 ties this request to the checks in permissionListener.
        com.yanzhenjie.permission.AndPermission.with(this).requestCode(200).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(permissionRationaleListener)
                .callback(permissionListener).start();
    }

    /**
     * Downloads the file at urlString and reads the whole body into memory on the IO thread. It
     * then loads those bytes into pdfView on the main thread, opening at page 0 with swiping on
     * and no spacing between pages.
     */
    public void loadPdf(String urlString) {
        SimpleApiClient.getInstance().getApiService().downloadFile(urlString)
                .map(new rx.functions.Func1<ResponseBody, byte[]>() {
                    @Override
                    public byte[] call(ResponseBody responseBodys) {
                        byte[] bytes = null;
                        try {
                            bytes = responseBodys.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return bytes;
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<byte[]>(this) {
            @Override
            public void onNext(byte[] data) {
                super.onNext(data);
                PDFView.Configurator configurator = pdfView.fromBytes(data);
                configurator.defaultPage(0);
                configurator.enableSwipe(true);
                configurator.spacing(0);
                configurator.load();
            }
        });
    }

    /**
     * Only the back view is wired here; clicking it finishes the activity.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
