/*
 * Fragment that lists a course item's catalog entries and opens the tapped entry's PDF in its host
 * activity. After the view is bound, it reads the book ids from its arguments, requests the
 * catalog, decrypts and parses the reply off the main thread, and fills the list with a
 * VideoCatalogAdapter. The first entry, or the tapped one, is marked through the adapter's playing
 * path. The host must be a CoursewarePdfActivity, and the fragment needs both book id arguments.
 */
package com.sk.ygtx.courseware;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.adapter.VideoCatalogAdapter;
import com.sk.ygtx.play.bean.VideoCatalogEntity;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

public class CoursewareCatalogFragment extends Fragment {
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Null until a successful catalog reply; clicks cannot arrive before then because the list has
     * no adapter and so no rows.
     */
    private VideoCatalogAdapter catalogAdapter;
    private String bookId;
    private String bookContentId;


    private void setupItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the list's own adapter, so its position matches what was
                // shown.
                VideoCatalogEntity.FilmletlistBean item = (VideoCatalogEntity.FilmletlistBean) listView.getAdapter().getItem(position);
                // The cast throws ClassCastException if this fragment is hosted by any other
                // activity.
                CoursewarePdfActivity coursewarePdfActivity = (CoursewarePdfActivity) getActivity();
                coursewarePdfActivity.loadPdf(item.getFilepath());
                // The PDF opens from filepath, while the row highlight is keyed on flvpath.
                catalogAdapter.setPlayingPath(item.getFlvpath());
            }
        });
    }

    private void initArguments() {
        // getArguments must be non-null, so the fragment has to be created with a Bundle holding
        // both ids.
        bookContentId = getArguments().getString("bookcontentid");
        bookId = getArguments().getString("bookid");
        loadCatalog();
    }

    private void loadCatalog() {
        // The request type and the book ids are sent with an empty last argument; the reply is an
        // encrypted string.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(200013000), RequestBuilder.submitBookType(SessionManager.loadSessionId(getActivity()), bookId, bookContentId, ""))
                .map(new rx.functions.Func1<String, VideoCatalogEntity>() {
                    @Override
                    public VideoCatalogEntity call(String str) {

                        String decrypt = DesCipher.decrypt(str, "YOUR_DES_KEY");
                        Gson gson = new Gson();
                        return gson.fromJson(decrypt, VideoCatalogEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<VideoCatalogEntity>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(VideoCatalogEntity entity) {
                        super.onNext(entity);
                        // A result other than "0" shows the server's error text, and the list is
                        // left empty.
                        if ("0".equals(entity.getResult())) {
                            catalogAdapter = new VideoCatalogAdapter(entity.getFilmletlist(), getActivity());
                            listView.setAdapter(catalogAdapter);
                            // mark the first entry only when the catalog has one
                            if (!entity.getFilmletlist().isEmpty()) {
                                String flvpath = entity.getFilmletlist().get(0).getFlvpath();
                                catalogAdapter.setPlayingPath(flvpath);
                            }

                        } else {
                            Toast.makeText(getActivity(), entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_catalog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read and the load started before the click listener is set; the listener
        // works on whatever adapter the list holds when it is tapped.
        initArguments();
        setupItemClickListener();
    }
}
