/*
 * Lists a book's chapters with their sections and opens the download screen for a tapped section.
 * onViewCreated reads "bookId", installs the click listener and calls loadChapters. loadChapters
 * fetches, decrypts and parses the outline off the main thread and passes it to showChapters.
 * showChapters flattens chapters and sections into one title list and fills contentIds in the same
 * order, so a row position maps straight to a section id. onDestroyView cancels a pending request.
 */
package com.sk.ygtx.courseware;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.courseware.bean.CourseWareContentEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

/**
 * 课件详情的"大纲"页: 章节列表，点选一节进入课件下载
 */
public class CwaContentChapterFragment extends Fragment {

    private ListView listView;
    private String bookId;
    /** 每行的课件节 id，章标题行为 0 */
    private final List<Integer> contentIds = new ArrayList<>();
    /**
     * Kept so onDestroyView can cancel the request if the view goes away first.
     */
    private rx.Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cwa_content_chapter, container, false);
        listView = view.findViewById(R.id.cwa_content_chapter_list_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments there is no book id, so the fragment only shows a toast; the list gets
        // no listener and nothing is loaded.
        if (getArguments() == null) {
            Toast.makeText(getActivity(), "章节参数出错，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Falls back to an empty string when the key is missing, so the request and the intents
        // get "" rather than null.
        bookId = getArguments().getString("bookId", "");
        listView.setOnItemClickListener((parent, v, position, id) -> {
            // contentIds is indexed by the tapped row, so it must match the adapter's titles row
            // for row. Heading rows hold 0 and do nothing, while section rows open
            // CourseWareDownActivity with the book id and the section id as strings.
            if (contentIds.get(position) != 0) {
                Intent intent = new Intent(getActivity(), CourseWareDownActivity.class);
                intent.putExtra("bookid", bookId);
                intent.putExtra("bookcontentid", String.valueOf(contentIds.get(position)));
                startActivity(intent);
            }
        });
        loadChapters();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void loadChapters() {
        // Same chain as the other screens: decrypt and parse on the io scheduler, deliver to
        // onNext on the main thread.
        subscription = SimpleApiClient.getInstance().getApiService().request(String.valueOf(20001003),
                RequestBuilder.getBookInfo(SessionManager.loadSessionId(getActivity()), bookId))
                .map(new rx.functions.Func1<String, CourseWareContentEntity>() {
                    @Override
                    public CourseWareContentEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), CourseWareContentEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<CourseWareContentEntity>(getActivity()) {
                    @Override
                    public void onNext(CourseWareContentEntity entity) {
                        // "0" means success; otherwise the server's error text is shown in a toast
                        // and the current list stays as it is.
                        if ("0".equals(entity.getResult())) {
                            showChapters(entity.getBookcontentlist());
                        } else {
                            Toast.makeText(getActivity(), entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showChapters(List<CourseWareContentEntity.BookcontentlistBean> chapters) {
        List<String> titles = new ArrayList<>();
        // Cleared first so the ids match only the new titles. Chapters A (sections a1, a2) and B
        // (section b1) give the rows A, a1, a2, B, b1 and the ids 0, id(a1), id(a2), 0, id(b1).
        contentIds.clear();
        for (CourseWareContentEntity.BookcontentlistBean chapter : chapters) {
            titles.add(chapter.getParenttitle());
            contentIds.add(0);
            for (CourseWareContentEntity.BookcontentlistBean.ChildlistBean child : chapter.getChildlist()) {
                // Four leading spaces set sections in under their chapter, because
                // simple_list_item_1 shows only one plain text line per row.
                titles.add("    " + child.getTitle());
                contentIds.add(child.getBookcontentid());
            }
        }
        // A new adapter replaces the whole list each time a reply is shown.
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, titles));
    }
}
