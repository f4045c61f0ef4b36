/*
 * Shows a grid of books for the category id passed in the fragment arguments. Once the view
 * exists, loadBooks sends request code 100001000 with the session id and category, then decrypts
 * and parses the reply on an IO thread. On the main thread it installs a new grid adapter on
 * success or shows a toast on failure. Tapping a cell opens BookContentActivity with that book's
 * id as the "bookid" extra.
 */
package com.sk.ygtx.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.exercisebook.BookContentActivity;
import com.sk.ygtx.home.adapter.HomeBookGridViewAdapter;
import com.sk.ygtx.home.bean.HomeBookGridEntity;
import com.sk.ygtx.view.FillGridView;

import app.codec.DesCipher;
import rx.functions.Func1;

/**
 * 主页的书本fragment形式
 */
public class HomeBookFragment extends Fragment {
    @BindView(R.id.home_book_grid)
    FillGridView gridView;

    private View rootView;
    /**
     * Read from the "id" argument in onViewCreated; Bundle.getInt gives 0 if the key is absent.
     */
    private int categoryId;

    /**
     * The map step runs on the IO thread chosen by subscribeOn, because observeOn switches to the
     * main thread only after it.
     */
    private void loadBooks(){
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(100001000), RequestBuilder.getAreaInfo(SessionManager.loadSessionId(getActivity()), String.valueOf(categoryId)))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .map(new Func1<String, HomeBookGridEntity>() {
                    @Override
                    public HomeBookGridEntity call(String s) {
                        CommonHelper.reportEvent(100001000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), HomeBookGridEntity.class);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HomeBookGridEntity>(getActivity(), false) {
                    @Override
                    public void onNext(HomeBookGridEntity entity) {
                        super.onNext(entity);
                        // Comparing from the literal means a null result counts as a failure
                        // instead of throwing.
                        if ("0".equals(entity.getResult())) {
                            // Each successful load replaces the adapter outright, so the grid
                            // holds only this reply's list.
                            gridView.setAdapter(new HomeBookGridViewAdapter(HomeBookFragment.this.getActivity(), entity.getBookList()));
                        } else {
                            Toast.makeText(HomeBookFragment.this.getActivity(), "加载失败...", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getArguments() must be non-null here; the fragment expects to be created with an
        // arguments Bundle.
        categoryId = getArguments().getInt("id");

        loadBooks();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), BookContentActivity.class);
                // The item is cast to BookListBean, so this relies on the adapter returning list
                // entries from getItem. The numeric id is sent as a string.
                intent.putExtra("bookid",String.valueOf(((HomeBookGridEntity.BookListBean)gridView.getAdapter().getItem(i)).getBookid()));
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view; binding here sets
        // gridView before onViewCreated uses it.
        rootView = inflater.inflate(R.layout.fragment_home_book, container, false);
        ButterKnife.bind(this,rootView);
        return rootView;
    }
}
