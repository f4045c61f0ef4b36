/*
 * Shows a book's chapters as one flat list and opens the audio player for a tapped chapter.
 * onCreateView inflates the layout and binds the RecyclerView through ButterKnife. onViewCreated
 * then reads the bookId and type arguments and calls loadChapterList. That method requests the
 * book info on an IO thread, decrypts and parses the reply, and on the main thread flattens parent
 * titles and their children into rows for HearingContentListRecycAdapter. The pending request is
 * kept in chapterSubscription so onDestroyView can cancel it before the views are unbound.
 */
package com.sk.ygtx.hearing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.hearing.adapter.HearingContentListRecycAdapter;
import com.sk.ygtx.hearing.bean.HearingBookCotentEntity;
import com.sk.ygtx.hearing.bean.HearingContentListEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.log.CommonHelper;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

public class HearingContentChapterFragment extends Fragment {


    /**
     * Set by ButterKnife.bind in onCreateView and nulled by unbind in onDestroyView, so it is
     * usable only between those two calls.
     */
    @BindView(R.id.hearing_content_chapter_list_view)
    RecyclerView hearingContentChapterListView;


    /**
     * Returned by ButterKnife.bind; it must be unbound exactly once per bind, because a second
     * unbind throws IllegalStateException.
     */
    Unbinder binder;

    /**
     * Both come from the fragment arguments and are passed unchanged to PlayAudioActivity; bookId
     * falls back to an empty string when absent, while type may be null.
     */
    private String bookId, type;

    /**
     * Handle of the in-flight chapter request, held so onDestroyView can stop its callback after
     * the view is gone.
     */
    private rx.Subscription chapterSubscription;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments there is no book to load, so a short message is shown and the list
        // stays empty.
        if (getArguments() == null) {
            Toast.makeText(getActivity(), "章节参数出错，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }

        bookId = getArguments().getString("bookId", "");
        type = getArguments().getString("type");

        loadChapterList();

    }

    private void loadChapterList() {
        // A detached fragment has no Context for the session id or the LoadingObserver, so no
        // request is made.
        if (getActivity() == null) return;
        // Request code 100001002 selects the book info call; the body carries the stored session
        // id and bookId.
        chapterSubscription = SimpleApiClient.getInstance().getApiService().request(String.valueOf(100001002), RequestBuilder.getBookInfo(SessionManager.loadSessionId(getActivity()), bookId))
                .map(new rx.functions.Func1<String, HearingBookCotentEntity>() {
                    @Override
                    public HearingBookCotentEntity call(String r) {
                        // The decrypted reply is reported under the same request code before it is
                        // parsed into the entity.
                        CommonHelper.reportEvent(100001002, DesCipher.decrypt(r, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(r, "YOUR_DES_KEY"), HearingBookCotentEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<HearingBookCotentEntity>(getActivity(), false) {
            @Override
            public void onNext(HearingBookCotentEntity hearingBookCotentEntity) {
                super.onNext(hearingBookCotentEntity);
                // A result of "0" means success; any other value shows the server's error text in
                // a toast.
                if ("0".equals(hearingBookCotentEntity.getResult())) {
                    // A missing or empty content list returns without a message and leaves any
                    // earlier adapter in place.
                    if (hearingBookCotentEntity.getBookcontentlist() == null || hearingBookCotentEntity.getBookcontentlist().size() == 0) {
                        return;
                    }
                    // Heading rows and chapter rows share one list. For example, parents A and B
                    // with two and one children give A, A1, A2, B, B1.
                    List<HearingContentListEntity.ParentlistBean.ChildlistBean> list = new ArrayList<>();
                    for (int i = 0; i < hearingBookCotentEntity.getBookcontentlist().size(); i++) {
                        HearingBookCotentEntity.BookcontentlistBean parent = hearingBookCotentEntity.getBookcontentlist().get(i);

                        // A heading row gets only a title and no bookcontentid. It is added only
                        // when the parent title is non-empty, so an untitled parent contributes
                        // just its children.
                        HearingContentListEntity.ParentlistBean.ChildlistBean heading = new HearingContentListEntity.ParentlistBean.ChildlistBean();

                        if (!TextUtils.isEmpty(parent.getParenttitle())) {
                            heading.setTitle(parent.getParenttitle());

                            list.add(heading);
                        }

                        // A parent with no children still leaves its heading row in the list.
                        if (parent.getChildlist() == null || parent.getChildlist().size() == 0) {
                            continue;
                        }

                        for (int j = 0; j < parent.getChildlist().size(); j++) {
                            // Each chapter row copies the title and the bookcontentid, which is
                            // the id later sent to the player.
                            HearingContentListEntity.ParentlistBean.ChildlistBean row = new HearingContentListEntity.ParentlistBean.ChildlistBean();

                            HearingBookCotentEntity.BookcontentlistBean.ChildlistBean bean = parent.getChildlist().get(j);

                            row.setTitle(bean.getTitle());
                            row.setBookcontentid(bean.getBookcontentid());
                            list.add(row);
                        }

                    }

                    HearingContentListRecycAdapter adapter = new HearingContentListRecycAdapter(getActivity(), list);
                    adapter.setOnItemClickListener(new HearingContentListRecycAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int index) {
                            // The adapter is read from the list view at click time; when getChild
                            // gives null for the index, nothing is opened.
                            HearingContentListRecycAdapter currentAdapter = (HearingContentListRecycAdapter) hearingContentChapterListView.getAdapter();
                            HearingContentListEntity.ParentlistBean.ChildlistBean child = currentAdapter.getChild(index);

                            if (child != null) {
                                Intent intent = new Intent(getActivity(), PlayAudioActivity.class);
                                // bookcontentid is sent as a String, and bookid and type are
                                // forwarded from this fragment's arguments.
                                intent.putExtra("bookcontentid", String.valueOf(child.getBookcontentid()));
                                intent.putExtra("bookid", bookId);
                                intent.putExtra("type", type);
                                getActivity().startActivity(intent);
                            }
                        }
                    });

                    // 线性布局
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());

                    // Each successful load replaces both the layout manager and the adapter.
                    hearingContentChapterListView.setLayoutManager(manager);
                    hearingContentChapterListView.setAdapter(adapter);

                } else {
                    Toast.makeText(getActivity(), hearingBookCotentEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hearing_content_chapter, container, false);

        binder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling here stops onNext from touching hearingContentChapterListView after unbind
        // has nulled it.
        if (chapterSubscription != null && !chapterSubscription.isUnsubscribed()) {
            chapterSubscription.unsubscribe();
        }
        chapterSubscription = null;

        // Nulls the bound list view field; this must follow exactly one bind from onCreateView.
        binder.unbind();
    }
}
