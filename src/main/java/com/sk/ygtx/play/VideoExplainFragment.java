/*
 * Fills a header of text labels from the fragment's arguments: a type label chosen by the "type"
 * code, the title, hit count and book title, an optional explanation and an optional marker view.
 * Everything is set once in onViewCreated, and nothing updates it afterwards.
 */
package com.sk.ygtx.play;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;

public class VideoExplainFragment extends Fragment {


    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.hitsTv)
    TextView hitsTv;
    @BindView(R.id.bookTitleTv)
    TextView bookTitleTv;
    @BindView(R.id.mc)
    LinearLayout mc;
    @BindView(R.id.wk)
    TextView wk;
    @BindView(R.id.explainTv)
    TextView explainTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_explain, container, false);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be present, because a null bundle throws on the first getString.
        Bundle bundle = getArguments();
        String type = bundle.getString("type");
        String bt = bundle.getString("bt");
        String hits = bundle.getString("hits");
        String title = bundle.getString("title");
        int flag = bundle.getInt("flag", 0);
        String mc = bundle.getString("mc");
        // The local mc is the explanation text, while the LinearLayout field with the same name is
        // reached as this.mc below.
        if(!TextUtils.isEmpty(mc)){
            explainTv.setVisibility(View.VISIBLE);
            explainTv.setText(mc);
        }
        // Only flag 1 shows wk. A missing flag defaults to 0 and leaves wk with its layout
        // visibility.
        if (1 == flag) {
            wk.setVisibility(View.VISIBLE);
        }
        // Types "7" and "8" hide the mc layout, while "2" and every other value, including null,
        // show it.
        if ("2".equals(type)) {
            typeTv.setText("【举一反三】");
            this.mc.setVisibility(View.VISIBLE);
        } else if ("7".equals(type)) {
            typeTv.setText("【PDF图书】");
            this.mc.setVisibility(View.GONE);

        } else if ("8".equals(type)) {
            typeTv.setText("【PPT课件】");
            this.mc.setVisibility(View.GONE);

        } else {
            typeTv.setText("【解题微课】");
            this.mc.setVisibility(View.VISIBLE);


        }
        titleTv.setText(title);
        // Built by concatenation, so "35" gives "35次" and a missing hits value prints "null"
        // followed by the suffix.
        hitsTv.setText(String.valueOf(hits + "次"));
        bookTitleTv.setText(bt);

    }
}
