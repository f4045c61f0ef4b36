/*
 * Lists question entries, rendering each entry's HTML stem in a WebView and showing its date and
 * type name beside it. onCreateViewHolder inflates the row and sets up the WebView once per
 * holder. onBindViewHolder loads the stem, wrapped by wrapHtml, against the shared base URL and
 * fills in the two text views.
 */
package com.sk.ygtx.wrongbook_new.adapter;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.wrongbook_new.bean.WrongBookTmEntity;

import java.util.List;

public class WrongBookDetailsTmAdapter extends RecyclerView.Adapter<WrongBookDetailsTmAdapter.ViewHolder> {

    List<WrongBookTmEntity.QuestionlistBean> items;
    /**
     * Passed to loadDataWithBaseURL, so relative links and image paths inside the stems resolve
     * against it.
     */
    String baseUrl;

    public WrongBookDetailsTmAdapter(List<WrongBookTmEntity.QuestionlistBean> items, String baseUrl) {
        this.items = items;
        this.baseUrl = baseUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_wrong_book_details_tm_item, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Settings are applied when the holder is created rather than on each bind, since a
        // recycled holder keeps the same WebView.
        configureWebView(viewHolder.wrongBookTmWebView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String wrapHtml(String content){
        // Prefixes a viewport meta tag so the page width follows the device width; for example
        // "<p>x</p>" becomes that tag, a space and "<p>x</p>".
        return " <meta name=\"viewport\" content=\"width=device-width\"> " + content;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView(WebView view) {
        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true);

        // Wide viewport, single-column layout and overview mode together fit the loaded page to
        // the view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip the
        // call and keep their default.
        if (Build.VERSION.SDK_INT >= 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WrongBookTmEntity.QuestionlistBean item = items.get(position);
        holder.wrongBookTmWebView.loadDataWithBaseURL(baseUrl, wrapHtml(item.getStem()), "text/html", "utf-8", null);
        // Both text views are set on every bind, replacing whatever the recycled row showed last:
        // the time view gets getDate and the type view gets getTypename.
        holder.wrongBookTmTimeTextView.setText(item.getDate());
        holder.wrongBookTmTypeTextView.setText(item.getTypename());
    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrong_book_tm_time_text_view)
        TextView wrongBookTmTimeTextView;
        @BindView(R.id.wrong_book_tm_web_view)
        WebView wrongBookTmWebView;
        @BindView(R.id.wrong_book_tm_type_text_view)
        TextView wrongBookTmTypeTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
