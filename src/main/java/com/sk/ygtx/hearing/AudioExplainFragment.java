/*
 * Fills a summary screen from the fragment arguments: a category label picked from "type", the
 * play count, the audio count and the book title. The views are bound in onCreateView and written
 * in onViewCreated, which requires non-null arguments.
 */
package com.sk.ygtx.hearing;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;

public class AudioExplainFragment extends Fragment {


    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.audioNumTv)
    TextView audioNumTv;
    @BindView(R.id.hitsTv)
    TextView hitsTv;
    @BindView(R.id.bookTitleTv)
    TextView bookTitleTv;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String type = getArguments().getString("type");
        // Missing counts fall back to 0, so the screen shows "0" rather than failing.
        int hits = getArguments().getInt("hits", 0);
        int num = getArguments().getInt("num", 0);
        String title = getArguments().getString("title");
        // Only types "1", "2" and "3" set a label; any other value, or null, leaves typeTv with
        // its layout text.
        if ("1".equals(type)) {
            typeTv.setText("【英语听力】");
        } else if ("2".equals(type)) {
            typeTv.setText("【语文听力】");
        } else if ("3".equals(type)) {
            typeTv.setText("【古诗词听力】");
        }
        hitsTv.setText(String.valueOf(hits));
        audioNumTv.setText(String.valueOf(num));
        bookTitleTv.setText(title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_audio_explain, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
