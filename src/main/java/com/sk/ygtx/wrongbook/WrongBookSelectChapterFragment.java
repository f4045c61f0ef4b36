/*
 * Inflates fragment_wrong_book_select_chapter, binds a text view and a RecyclerView with
 * ButterKnife and keeps the returned Unbinder. onDestroyView uses that Unbinder to release the
 * bindings when the view is torn down.
 */
package com.sk.ygtx.wrongbook;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sk.ygtx.R;

public class WrongBookSelectChapterFragment extends Fragment{
    @BindView(R.id.wrong_book_select_chapter_textbook_text_view)
    TextView wrongBookSelectChapterTextbookTextView;
    @BindView(R.id.wrong_book_select_chapter_recycler_view)
    RecyclerView wrongBookSelectChapterRecyclerView;

    /**
     * Set in onCreateView and used in onDestroyView; each view creation replaces it with a fresh
     * one.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_wrong_book_select_chapter, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment can outlive its view, so the bound fields are cleared here. A new Unbinder
        // comes from each onCreateView, which keeps every unbind paired with one bind.
        unbinder.unbind();
    }
}
