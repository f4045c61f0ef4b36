/*
 * Shows a course's chapter catalog as one scrolling list and opens the video player for a tapped
 * row. After the view is created and bound, initArguments reads the book id from the fragment
 * arguments and requests the book info. The response is decrypted and parsed on an I/O thread and
 * handled on the main thread. On success flattenCatalog turns chapters and their children into
 * catalogList and setupRecyclerView builds a new adapter over it; otherwise the server's error
 * text appears in a toast. refresh sends the same request again.
 */
package com.sk.ygtx.teacher_course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.play.PlayVideoFamousCourseActivity;
import com.sk.ygtx.play.adapter.OnItemClickListener;
import com.sk.ygtx.teacher_course.adapter.FamousCourseCatalogAdapter;
import com.sk.ygtx.teacher_course.bean.FamousCourseInfoEntity;
import com.sk.ygtx.teacher_course.bean.FamousCourseInfoEntity.BookcontentlistBean.ChildlistBean;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

public class FamousCourseCatalogFragment extends Fragment {
    @BindView(R.id.famous_course_catalog_list_view)
    RecyclerView famousCourseCatalogListView;
    Unbinder unbinder;

    /**
     * Rows shown by the adapter and indexed by click position; chapter rows are beans built in
     * flattenCatalog, child rows are the beans taken from the response.
     */
    List<ChildlistBean> catalogList;
    private FamousCourseCatalogAdapter catalogAdapter;
    private String bookId;

    // Flattens chapters and their children into one list; a chapter row carries its 1-based index in paystatus
    private void flattenCatalog(List<FamousCourseInfoEntity.BookcontentlistBean> list) {
        catalogList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FamousCourseInfoEntity.BookcontentlistBean parent = list.get(i);
            ChildlistBean parentChild = new ChildlistBean();
            parentChild.setTitle(parent.getParenttitle());
            // Example: chapter A with children a1 and a2, then chapter B with none, gives rows A
            // with "1", a1, a2, then B with "2".
            parentChild.setPaystatus(String.valueOf(i + 1));
            catalogList.add(parentChild);
            // A null or empty child list adds nothing, so the chapter row still appears on its
            // own.
            if (parent.getChildlist() != null && parent.getChildlist().size() != 0) {
                catalogList.addAll(parent.getChildlist());
            }
        }
        // Each call builds a fresh adapter and click listener instead of updating the old one, so
        // a new response fully replaces the shown rows.
        setupRecyclerView();
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        // Precondition: the fragment must have an arguments Bundle; with none, getArguments
        // returns null and this line throws.
        bookId = bundle.getString("bookId");
        requestCatalog();
    }

    private void setupRecyclerView() {
        // The response can arrive after onDestroyView has unbound the list view and left this
        // field null; the rows then stay in catalogList but are not shown.
        if (famousCourseCatalogListView == null) {
            return;
        }
        catalogAdapter = new FamousCourseCatalogAdapter(getActivity(), catalogList);
        catalogAdapter.setOnCatalogClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores a click position beyond the current list, such as a stale position after
                // the list was replaced.
                if (position < catalogList.size()) {
                    Intent intent = new Intent(FamousCourseCatalogFragment.this.getActivity(), PlayVideoFamousCourseActivity.class);
                    // The player receives type "1", the row's content id and the book id taken
                    // from the arguments.
                    intent.putExtra("type", "1");
                    intent.putExtra("bookcontentid", String.valueOf(catalogList.get(position).getBookcontentid()));
                    intent.putExtra("bookid", bookId);
                    startActivity(intent);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        famousCourseCatalogListView.setLayoutManager(layoutManager);
        famousCourseCatalogListView.setAdapter(catalogAdapter);
        famousCourseCatalogListView.setOnScrollListener(new android.support.v7.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.support.v7.widget.RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(android.support.v7.widget.RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private void requestCatalog() {
        // Skips the request when the fragment is not attached, because the session id is loaded
        // through the activity.
        if (getActivity() == null) {
            return;
        }
        SimpleApiClient.getInstance().getApiService()
            .request(String.valueOf(60004000),
                RequestBuilder.getBookInfo(SessionManager.loadSessionId(getActivity()), bookId))
            .map(new rx.functions.Func1<String, FamousCourseInfoEntity>() {
                @Override
                public FamousCourseInfoEntity call(String result) {
                    // Runs on the I/O scheduler chosen by subscribeOn, so decryption and JSON
                    // parsing stay off the main thread.
                    return new Gson().fromJson(DesCipher.decrypt(result, "YOUR_DES_KEY"),
                        FamousCourseInfoEntity.class);
                }
            })
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new LoadingObserver<FamousCourseInfoEntity>(getActivity(), false) {
                @Override
                public void onNext(FamousCourseInfoEntity famousCourseInfoEntity) {
                    super.onNext(famousCourseInfoEntity);
                    // A result of "0" means success; any other value shows the entity's error text
                    // and leaves the current list untouched.
                    if ("0".equals(famousCourseInfoEntity.getResult())) {
                        flattenCatalog(famousCourseInfoEntity.getBookcontentlist());
                    }else{
                        Toast.makeText(FamousCourseCatalogFragment.this.getActivity(), famousCourseInfoEntity.getError(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so the list view exists when the first
        // response is shown.
        initArguments();
    }

    /**
     * Sends the catalog request again; a successful reply rebuilds catalogList and the adapter.
     */
    public void refresh() {
        requestCatalog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_famous_course_catalog,
            container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the list view field is null, which setupRecyclerView checks before using it.
        unbinder.unbind();
    }
}
