/*
 * Lists the wrong questions of a sub-section and keeps the user's "mastered" ticks. Each row
 * renders its question stem as HTML in a WebView that is set up once per holder, shows the date
 * and type name, and binds a check box whose state comes from masteredStates, keyed by question
 * id. A tick updates the map first and then reports to the optional OnMasteredChangeListener, so
 * the map keeps the state of rows that scroll off and come back.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.wrongbook_new.bean.WrongBookTmEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrong questions of a sub-section: each stem as HTML with its date and type name, and a box the
 * user ticks once the question is mastered.
 */
public class WrongBookDetailsTmSubAdapter extends RecyclerView.Adapter<WrongBookDetailsTmSubAdapter.ViewHolder> {

    List<WrongBookTmEntity.QuestionlistBean> items;
    /**
     * Base URL given to loadDataWithBaseURL, so relative links and images in a stem resolve
     * against it.
     */
    String baseUrl;
    /**
     * May be null, in which case ticks are only recorded in masteredStates.
     */
    OnMasteredChangeListener listener;
    // Question id to the state the user set in this list
    Map<Integer, Boolean> masteredStates = new HashMap<>();

    public WrongBookDetailsTmSubAdapter(List<WrongBookTmEntity.QuestionlistBean> items, String baseUrl) {
        this.items = items;
        this.baseUrl = baseUrl;
    }

    public void setListener(OnMasteredChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_wrong_book_details_tm_sub_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // Settings are applied once per new holder, not per bind, since recycled holders keep
        // their WebView.
        configureWebView(viewHolder.wrongBookTmWebView);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String wrapHtml(String content) {
        // Prepends a viewport meta tag so the page width follows the device width. The content
        // itself is left as given.
        return " <meta name=\"viewport\" content=\"width=device-width\"> " + content;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configureWebView(WebView view) {
        WebSettings webSettings = view.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportZoom(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version check.
        // With false, media in a stem may start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WrongBookTmEntity.QuestionlistBean item = items.get(position);
        final int questionid = item.getQuestionid();
        holder.wrongBookTmWebView.loadDataWithBaseURL(baseUrl, wrapHtml(item.getStem()), "text/html", "utf-8", null);
        holder.wrongBookTmTimeTextView.setText(item.getDate());
        holder.wrongBookTmTypeTextView.setText(item.getTypename());
        // The old listener goes first, so restoring a recycled row's state reports nothing
        holder.wrongBookTmMasteredCheckBox.setOnCheckedChangeListener(null);
        // Boolean.TRUE.equals treats a question with no entry as unchecked. For example, if
        // question 12 is ticked and scrolled off and its row is reused for question 30, which has
        // no entry, the box shows unchecked; question 12 shows ticked again when it is bound
        // later.
        holder.wrongBookTmMasteredCheckBox.setChecked(Boolean.TRUE.equals(masteredStates.get(questionid)));
        holder.wrongBookTmMasteredCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // questionid is captured per bind, so the listener writes to the question this row
                // shows now, not to one bound earlier.
                masteredStates.put(questionid, isChecked);
                if (listener != null) {
                    listener.onMasteredChange(questionid, isChecked);
                }
            }
        });
    }

    public interface OnMasteredChangeListener {
        /**
         * Called after each user toggle with the question id and the new state. It is not called
         * while onBindViewHolder restores a state.
         */
        void onMasteredChange(int questionid, boolean isMastered);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrong_book_tm_time_text_view)
        TextView wrongBookTmTimeTextView;
        @BindView(R.id.wrong_book_tm_web_view)
        WebView wrongBookTmWebView;
        @BindView(R.id.wrong_book_tm_type_text_view)
        TextView wrongBookTmTypeTextView;
        @BindView(R.id.wrong_book_tm_mastered_check_box)
        CheckBox wrongBookTmMasteredCheckBox;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
