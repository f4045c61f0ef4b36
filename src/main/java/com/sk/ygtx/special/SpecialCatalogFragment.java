/*
 * Lists the lesson items of a book section and, on a tap, shows that item's file in the hosting
 * SpecialPdfActivity. When the view is created, it reads bookid and bookcontentid from its
 * arguments and requests the catalog. A result of "0" fills the list with a VideoCatalogAdapter
 * and marks the first entry as playing. The request's subscription is kept and cancelled in
 * onDestroyView, so a late reply is not delivered to the released list.
 */
package com.sk.ygtx.special;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sk.ygtx.R;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.adapter.VideoCatalogAdapter;
import com.sk.ygtx.play.bean.VideoCatalogEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.log.CommonHelper;

import app.codec.DesCipher;

public class SpecialCatalogFragment extends Fragment {
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Both ids stay as strings from the arguments and go unchanged into the catalog request.
     */
    private String bookContentId, bookId;
    private VideoCatalogAdapter catalogAdapter;
    /**
     * Non-null from loadCatalog until onDestroyView clears it.
     */
    private rx.Subscription catalogSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_catalog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super.onDestroyView stops any pending onNext from running once the
        // view is gone.
        if (catalogSubscription != null) {
            catalogSubscription.unsubscribe();
            catalogSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an arguments Bundle holding both ids; readArguments
        // uses it without a null check and starts the request.
        readArguments();
        setItemClickListener();
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item comes from the list's current adapter. The hosting activity must
                // be a SpecialPdfActivity, or the cast below throws.
                ListAdapter adapter = listView.getAdapter();
                VideoCatalogEntity.FilmletlistBean entity = (VideoCatalogEntity.FilmletlistBean) adapter.getItem(position);
                SpecialPdfActivity activity = (SpecialPdfActivity) getActivity();
                String flvUrl = entity.getFilepath();
                // loadPdf receives the entry's filepath, while the highlight uses its flvpath,
                // matching how onNext marks the first entry.
                activity.loadPdf(flvUrl);
                catalogAdapter.setPlayingPath(entity.getFlvpath());
            }
        });
    }

    private void readArguments() {
        Bundle args = getArguments();
        bookContentId = args.getString("bookcontentid");
        bookId = args.getString("bookid");
        loadCatalog();
    }

    /**
     * Decrypts the reply, reports it with the request code and parses it on the io scheduler;
     * onNext then runs on the main thread, where the list can be touched.
     */
    private void loadCatalog() {
        catalogSubscription = SimpleApiClient.getInstance().getApiService().request(String.valueOf(100017000),
                        RequestBuilder.submitBookType(SessionManager.loadSessionId(getActivity()), bookId, bookContentId, ""))
                .map(new rx.functions.Func1<String, VideoCatalogEntity>() {
                    @Override
                    public VideoCatalogEntity call(String s) {
                        CommonHelper.reportEvent(100017000, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), VideoCatalogEntity.class);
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
                        if ("0".equals(entity.getResult())) {
                            catalogAdapter = new VideoCatalogAdapter(entity.getFilmletlist(), getActivity());
                            listView.setAdapter(catalogAdapter);
                            // An empty catalog leaves an empty list with nothing marked as
                            // playing.
                            if (!entity.getFilmletlist().isEmpty()) {
                                catalogAdapter.setPlayingPath(entity.getFilmletlist().get(0).getFlvpath());
                            }
                        } else {
                            Toast.makeText(getActivity(), entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
