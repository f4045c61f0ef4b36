/*
 * Shows a book's HTML description inside a WebView. onCreateView inflates the layout and binds the
 * view field. onActivityCreated takes the "detail" argument, or a fixed placeholder text, prepends
 * a style header and loads the result as HTML. onDestroyView clears the binding again.
 */
package com.sk.ygtx.mall.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sk.ygtx.R;

public class MallBookDetailsIntroFragment extends Fragment {

    @BindView(R.id.mall_book_details_intro_text_view)
    WebView mallBookDetailsIntroTextView;
    Unbinder unbinder;
    private String detailHtml;

    public MallBookDetailsIntroFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mall_book_details_intro, container, false);
        // Fills mallBookDetailsIntroTextView through the generated binder, which must happen
        // before onActivityCreated touches the WebView.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() == null) {
            detailHtml = "暂无简介～";
        } else {
            // Bundle.getString with a default returns the placeholder both when "detail" is absent
            // and when it maps to null.
            detailHtml = getArguments().getString("detail", "暂无简介～");
        }

        setupWebView(mallBookDetailsIntroTextView);
        // The style block sits in front of the description, so the description itself needs no
        // head. Images become 95% wide and centered, and the body gets 30px of bottom padding.
        String html = "<head>\n" +
                "<style>\n" +
                "    img{ width:95%; display: block; margin: 0 auto;}\n" +
                "    body{ padding-bottom: 30px;}\n" +
                "</style>\n" +
                "</head>" + detailHtml;
        // The page is loaded from the string rather than from a URL, with utf-8 as the encoding so
        // non-ASCII description text renders correctly.
        mallBookDetailsIntroTextView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(WebView mWebView) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip this
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);//webview视频播放
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound WebView field. The binder throws on a second unbind, so this runs once
        // per created view.
        unbinder.unbind();
    }
}
