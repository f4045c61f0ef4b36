/*
 * Fragment holding an introduction text view inside a scroll view. onCreateView inflates the
 * layout and binds both views, and onDestroyView releases them. The shown code fills neither view
 * and keeps no book data.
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
import butterknife.Unbinder;

import com.sk.ygtx.R;
import com.sk.ygtx.view.MyScrollView;

public class HearingContentExplainFragment extends Fragment {


    /**
     * Both view fields are set by ButterKnife.bind in onCreateView and nulled by unbind, so they
     * are usable only while the view exists.
     */
    @BindView(R.id.preview_explain_introduce_text_view)
    TextView previewExplainIntroduceTextView;
    @BindView(R.id.preview_explain_scroll_view)
    MyScrollView previewExplainScrollView;

    Unbinder binder;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            getArguments().getString("bookId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hearing_content_explain, container, false);

        binder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls both view fields; a second unbind without a new bind would throw
        // IllegalStateException.
        binder.unbind();
    }
}
