/*
 * Shows a book's catalog in a RecyclerView and opens PlayVideoComActivity when an entry is tapped.
 * onViewCreated reads the "bookId" and "bookcontentid" arguments, then builds one list that it
 * shares with the adapter. loadCatalog fetches the catalog through a cache provider, decrypts and
 * parses the reply, and refills that same list in place. refresh repeats the load with the cached
 * entry evicted. setBookContentId passes a new filter to the adapter. Every request is tracked in
 * disposables, which onDestroyView clears before unbinding the views.
 */
package com.sk.ygtx.answer_course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.RetrofitClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.play.PlayVideoComActivity;
import com.sk.ygtx.play.adapter.PreviewCataLogNewAdapter;
import com.sk.ygtx.teacher_course.bean.FamousCourseInfoNewEntity;

import app.codec.DesCipher;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.ArrayList;
import java.util.List;

public class PreviewCatalogFragment extends Fragment {

    @BindView(R.id.preview_catalog_list_view)
    RecyclerView previewCatalogListView;
    Unbinder unbinder;
    /**
     * The adapter holds this same instance, so loadCatalog must change its contents rather than
     * assign a new list.
     */
    List<FamousCourseInfoNewEntity.BookcontentlistBean> bookContentList;

    PreviewCataLogNewAdapter catalogAdapter;

    private String bookId;
    private String bookContentId;
    /**
     * Collects every loadCatalog subscription so onDestroyView can cancel any request still in
     * flight.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * resetPage is passed to EvictProvider: true drops the cached entry so the network call runs,
     * and false lets a cached reply be used.
     */
    @SuppressLint("CheckResult")
    private void loadCatalog(boolean resetPage) {

        // The cache key combines the request code and the book id, so a bookId of "57" gives
        // "20031010-57", and each book gets its own cache entry.
        String data = String.format("%s-%s", 20031010, bookId);

        // This observable is only the network call; the cache provider decides whether to
        // subscribe to it or to answer from the cache.
        Observable<String> source = RetrofitClient.getInstance().getApiService().fetchData(
                String.valueOf(20031010),
                RequestBuilder.getBookInfo(SessionManager.loadSessionId(getActivity()), bookId)
        );

        // Decryption and JSON parsing run on the io scheduler together with the request, and the
        // result is delivered on the main thread, where the list and toasts are used. A failure in
        // any of these steps goes to the error handler below.
        disposables.add(RetrofitClient.getInstance().getCacheProviders().getHomeCourseCatalogDate(source, new DynamicKey(data), new EvictProvider(resetPage))
                .map(s -> new Gson().fromJson(
                        DesCipher.decrypt(s, "YOUR_DES_KEY"),
                        FamousCourseInfoNewEntity.class
                ))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(bookContentEntityRxCacheResult -> {
                    // A result of "0" means success; any other value shows the error text from the
                    // server and leaves the current list unchanged.
                    if ("0".equals(bookContentEntityRxCacheResult.getResult())) {
                        // The list is cleared before adding, so a refresh replaces the old catalog
                        // instead of appending to it. An empty reply leaves the list empty.
                        bookContentList.clear();
                        if (bookContentEntityRxCacheResult.getBookcontentlist().size() > 0) {
                            bookContentList.addAll(bookContentEntityRxCacheResult.getBookcontentlist());
                        }
                        if (catalogAdapter != null) {
                            catalogAdapter.updateTitleIndexes();
                        }
                    } else {
                        Toast.makeText(getActivity(), bookContentEntityRxCacheResult.getError(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    Toast.makeText(getActivity(), "请求出错，请稍后重试", Toast.LENGTH_SHORT).show();
                    throwable.printStackTrace();
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview_catalog, container, false);
        // The binding is stored so that onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be present. A missing key gives a null id, which is then used in the
        // request and the cache key. Any id set earlier through setBookContentId is replaced here.
        bookContentId = getArguments().getString("bookcontentid");
        bookId = getArguments().getString("bookId");
        bookContentList = new ArrayList<>();
        catalogAdapter = new PreviewCataLogNewAdapter(getActivity(), bookContentList, bookContentId);
        catalogAdapter.setOnItemClickListener(new PreviewCataLogNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // This guards against a position beyond the current list, for example a click that
                // arrives after a reply has shrunk the list.
                if (position < bookContentList.size()) {
                    Intent intent = new Intent(getActivity(), PlayVideoComActivity.class);
                    // The player receives the type "1", the entry's content id as text, its
                    // paystatus and the book id.
                    intent.putExtra("type", "1");
                    intent.putExtra("bookcontentid", String.valueOf(bookContentList.get(position).getBookcontentid()));
                    intent.putExtra("paystatus", bookContentList.get(position).getPaystatus());
                    intent.putExtra("bookid", bookId);
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        previewCatalogListView.setLayoutManager(layoutManager);
        previewCatalogListView.setAdapter(catalogAdapter);
        // The first load may be answered from the cache.
        loadCatalog(false);
        previewCatalogListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        previewCatalogListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }

    /**
     * Forces a network reload by evicting this book's cached catalog.
     */
    public void refresh() {
        loadCatalog(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear cancels pending requests but leaves the container usable, so a new view created
        // later can add requests again.
        disposables.clear();
        unbinder.unbind();
    }

    /**
     * If this is called before onViewCreated, the value is only stored, and the argument
     * overwrites it later. After the adapter exists, the new id is also passed to the adapter's
     * filter.
     */
    public void setBookContentId(String bookContentId) {
        this.bookContentId = bookContentId;
        if (catalogAdapter != null) {
            catalogAdapter.setFilter(bookContentId);
        }
    }
}
