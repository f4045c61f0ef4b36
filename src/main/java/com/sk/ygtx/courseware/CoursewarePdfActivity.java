package com.sk.ygtx.courseware;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.k_2;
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
import com.yanzhenjie.permission.d;
import com.yanzhenjie.permission.g_2;
import com.yanzhenjie.permission.h_2;

import app.codec.DesCipher;
import app.dialog.Dialog2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.i0;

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
    private String bookId, bookContentId;
    private List<String> tabTitles;
    private h_2 permissionRationaleListener = new com.yanzhenjie.permission.h_2() {
        @Override
        public void a(int requestCode, g_2 rationale) {
            Dialog2.newBuilder(CoursewarePdfActivity.this).setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限").setPositiveButton("是的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 继续申请权限。
                    rationale.b();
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
    private com.yanzhenjie.permission.d permissionListener = new d() {
        @Override
        public void a(int requestCode, List<String> grantPermissions) {
            if (requestCode == 200) {
                // 同意权限申请，去下载吧。
                requestExplain();
            }
        }

        @Override
        public void b(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 200) {
                Toast.makeText(CoursewarePdfActivity.this, "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_courseware_pdf);
        ButterKnife.a(this);
        initData();
    }

    private void setupViewPager(VideoExplainComEntity entity) {
        if (!TextUtils.isEmpty(entity.getPdfpath())) {
            loadPdf(entity.getPdfpath());
        }
        List<Fragment> fragments = new ArrayList<>();
        Fragment vef = new VideoExplainFragment();
        Bundle eb = new Bundle();
        eb.putString("type", "8");
        eb.putString("bt", entity.getPath());
        eb.putString("hits", String.valueOf(entity.getHits()));
        eb.putString("title", "");
        vef.g1(eb);
        fragments.add(vef);

        Bundle cb = new Bundle();
        cb.putString("bookid", bookId);
        cb.putString("bookcontentid", bookContentId);
        Fragment fcc = new CoursewareCatalogFragment();
        fcc.g1(cb);
        fragments.add(fcc);

        Fragment fce = new CoursewareEvaluateFragment();
        fce.g1(cb);
        fragments.add(fce);

        mViewPager.setAdapter(new k_2(A()) {
            @Override
            public Fragment v(int position) {
                return fragments.get(position);
            }

            @Override
            public int e() {
                return fragments.size();
            }

            @Override
            public CharSequence g(int position) {
                return tabTitles.get(position);
            }
        });
        tab.setupWithViewPager(mViewPager);
    }

    private void requestExplain() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(200012000), RequestBuilder.buildCoursewareExplainParams(SessionManager.loadSessionId(this), bookId, bookContentId))
                .d(new l.l.d<String, VideoExplainComEntity>() {
                    @Override
                    public VideoExplainComEntity a(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_KEY"), VideoExplainComEntity.class);
                    }
                })
                .l(l.o.a.c()).e(l.k.b.a.a()).i(new LoadingObserver<VideoExplainComEntity>(this) {
            @Override
            public void b() {
                super.b();
            }

            @Override
            public void c(VideoExplainComEntity explainEntity) {
                super.c(explainEntity);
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
        com.yanzhenjie.permission.a.a(this).a(200).e(Manifest.permission.READ_EXTERNAL_STORAGE)
                .c(permissionRationaleListener)
                .f(permissionListener).start();
    }

    public void loadPdf(String urlString) {
        SimpleApiClient.getInstance().getApiService().downloadFile(urlString)
                .d(new l.l.d<i0, byte[]>() {
                    @Override
                    public byte[] a(i0 responseBodys) {
                        byte[] bytes = null;
                        try {
                            bytes = responseBodys.b();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return bytes;
                    }
                }).l(l.o.a.c()).e(l.k.b.a.a()).i(new LoadingObserver<byte[]>(this) {
            @Override
            public void c(byte[] data) {
                super.c(data);
                PDFView.b configurator = pdfView.B(data);
                configurator.i(0, 2, 1, 3, 3, 3);
                configurator.f(0);
                configurator.g(true);
                configurator.j(0);
                configurator.h();
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
