package com.sk.ygtx.teacher_course;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sk.ygtx.R;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.bean.PreviewExplainEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

/**
 * 名师课课程介绍
 */

public class FamousCourseIntroductionFragment extends Fragment {
    @BindView(R.id.famous_course_info_description_text_view)
    TextView famousCourseInfoDescriptionTextView;
    @BindView(R.id.famous_course_info_description_web_view)
    WebView famousCourseInfoDescriptionWebView;
    @BindView(R.id.body_view)
    LinearLayout bodyView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    private String bookId;
    Unbinder unbinder;

    public FamousCourseIntroductionFragment() {
        // Required empty public constructor
    }

    @Override
    public View j0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_famous_course_introduction, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);
        bookId = p().getString("bookId");
        loadCourseInfo();
    }

    private void loadCourseInfo() {
        if (i() == null) return;
        if (TextUtils.isEmpty(bookId)) {
            Toast.makeText(i(), "加载失败", Toast.LENGTH_LONG).show();
            return;
        }
        SimpleApiClient.getInstance().getApiService().postModule(String.valueOf(60003300), RequestBuilder.getBookDetail(SessionManager.loadSessionId(i()), bookId))
                .d(new l.l.d<String, PreviewExplainEntity>() {
                    @Override
                    public PreviewExplainEntity a(String s) {
                        CommonHelper.reportEvent(60003300, DesCipher.decrypt(s, "DES_KEY_PLACEHOLDER"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "DES_KEY_PLACEHOLDER"), PreviewExplainEntity.class);
                    }
                }).l(l.o.a.c())
                .e(l.k.b.a.a())
                .i(new LoadingObserver<PreviewExplainEntity>(i()) {
                    @Override
                    public void c(PreviewExplainEntity entity) {
                        super.c(entity);
                        if ("0".equals(entity.getResult())) {
                            showDescription(entity);
                        } else {
                            Toast.makeText(FamousCourseIntroductionFragment.this.i(), entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showDescription(PreviewExplainEntity entity) {
        String description = entity.getBookjson().getDescript();
        if (TextUtils.isEmpty(description)) {
            description = "暂无简介";
        }
        setupWebView();
        famousCourseInfoDescriptionWebView.loadDataWithBaseURL("https://www.courses.example", wrapHtml(description), "text/html", "UTF-8", null);
        famousCourseInfoDescriptionWebView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = famousCourseInfoDescriptionWebView.getMeasuredHeight();
                ((FamousCourseActivity) i()).adjustVideoHeight(height);
            }
        });
    }

    /**
     * 在内容前加入 viewport meta 标签,使得移动端可以在HTML中自适应窗口宽度
     */
    public String wrapHtml(String content) {
        return " <meta name=\"viewport\" content=\"width=device-width\"> " + content;
    }

    public void setupWebView() {
        WebSettings ws = famousCourseInfoDescriptionWebView.getSettings();
        ws.setJavaScriptEnabled(true);// 设置支持javascript脚本
        ws.setBuiltInZoomControls(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setSupportZoom(true);
        ws.setUseWideViewPort(true);
        ws.setDisplayZoomControls(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setLoadWithOverviewMode(true);//页面自适应屏幕
        if (Build.VERSION.SDK_INT >= 17) {
            ws.setMediaPlaybackRequiresUserGesture(false);
        }
    }

    @Override
    public void m0() {
        super.m0();
        unbinder.unbind();
    }
}
