/*
 * Shows the description of one course, chosen by the "bookId" fragment argument, in a WebView.
 * Once the view exists, loadCourseInfo posts request 60003300 with the session id and book id,
 * then decrypts and parses the reply off the main thread. When the result is "0", showDescription
 * renders the text and adds a layout listener that passes the WebView's measured height to the
 * hosting FamousCourseActivity. onDestroyView cancels the pending request and removes that
 * listener before it unbinds the views, so neither callback runs against fields that unbinding has
 * set to null.
 */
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

    /**
     * Read from the arguments in onViewCreated; a null or empty value stops loading with a toast.
     */
    private String bookId;
    Unbinder unbinder;
    /**
     * Kept so onDestroyView can cancel a reply that is still pending.
     */
    private rx.Subscription subscription;
    /**
     * Kept so the same listener instance can be removed from the WebView's observer in
     * onDestroyView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public FamousCourseIntroductionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_famous_course_introduction, container, false);
        // The returned Unbinder is what onDestroyView calls to set the bound view fields back to
        // null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments Bundle, because getArguments() returns
        // null otherwise and this line would throw.
        bookId = getArguments().getString("bookId");
        loadCourseInfo();
    }

    private void loadCourseInfo() {
        // A detached fragment has no activity to supply the session id, the toast context or the
        // LoadingObserver.
        if (getActivity() == null) return;
        if (TextUtils.isEmpty(bookId)) {
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_LONG).show();
            return;
        }
        subscription = SimpleApiClient.getInstance().getApiService().postModule(String.valueOf(60003300), RequestBuilder.getBookInfo(SessionManager.loadSessionId(getActivity()), bookId))
                .map(new rx.functions.Func1<String, PreviewExplainEntity>() {
                    @Override
                    public PreviewExplainEntity call(String s) {
                        // Runs on the io scheduler set by subscribeOn. The reply is decrypted with
                        // DesCipher, the plaintext is reported under the same code, and then Gson
                        // parses it into PreviewExplainEntity.
                        CommonHelper.reportEvent(60003300, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PreviewExplainEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PreviewExplainEntity>(getActivity()) {
                    @Override
                    public void onNext(PreviewExplainEntity entity) {
                        super.onNext(entity);
                        // "0" means success. Any other result, including null because the literal
                        // is on the left, shows the server's error text instead.
                        if ("0".equals(entity.getResult())) {
                            showDescription(entity);
                        } else {
                            Toast.makeText(FamousCourseIntroductionFragment.this.getActivity(), entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showDescription(PreviewExplainEntity entity) {
        String description = entity.getBookjson().getDescript();
        // A null or empty description is replaced with a placeholder, so the WebView always has
        // something to show.
        if (TextUtils.isEmpty(description)) {
            description = "暂无简介";
        }
        // The settings are applied before loadDataWithBaseURL so that JavaScript and viewport
        // handling take effect for this load.
        setupWebView();
        // Relative links and images in the description resolve against the host that
        // SimpleApiClient.host returns. The history URL is null.
        famousCourseInfoDescriptionWebView.loadDataWithBaseURL(SimpleApiClient.host("https://www.courses.example"), wrapHtml(description), "text/html", "UTF-8", null);
        // onGlobalLayout fires on every layout pass, so the activity gets the height again each
        // time the WebView re-lays out, for example after its content loads. The cast throws
        // ClassCastException if the host is not a FamousCourseActivity.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = famousCourseInfoDescriptionWebView.getMeasuredHeight();
                ((FamousCourseActivity) getActivity()).adjustVideoHeight(height);
            }
        };
        famousCourseInfoDescriptionWebView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * 在内容前加入 viewport meta 标签,使得移动端可以在HTML中自适应窗口宽度
     */
    public String wrapHtml(String content) {
        // Prepends the viewport tag without adding any html or head wrapper. For example,
        // "<p>Hi</p>" becomes the meta tag, a space and "<p>Hi</p>".
        return " <meta name=\"viewport\" content=\"width=device-width\"> " + content;
    }

    public void setupWebView() {
        WebSettings ws = famousCourseInfoDescriptionWebView.getSettings();
        ws.setJavaScriptEnabled(true);// 设置支持javascript脚本
        ws.setBuiltInZoomControls(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setSupportZoom(true);
        // A wide viewport together with overview mode makes the page honour the viewport tag from
        // wrapHtml and zoom out to fit the screen width.
        ws.setUseWideViewPort(true);
        ws.setDisplayZoomControls(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setLoadWithOverviewMode(true);//页面自适应屏幕
        // setMediaPlaybackRequiresUserGesture exists only from API 17. It lets media in the
        // description start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            ws.setMediaPlaybackRequiresUserGesture(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This must come before unbinder.unbind(), or a late reply could reach showDescription
        // after the WebView field is null.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        if (layoutListener != null) {
            // This runs before unbinding because it reads the WebView field.
            famousCourseInfoDescriptionWebView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            layoutListener = null;
        }
        unbinder.unbind();
    }
}
