/*
 * Lists the video clips of a book section inside PlayVideoComActivity and plays the clip the user
 * taps. After the view is created, it reads bookid, bookcontentid and type from the arguments and
 * requests the catalog. The decrypted JSON becomes a VideoCatalogEntity whose clips fill a new
 * VideoCatalogAdapter, with the first marked as playing. updateBookContentId lets the host switch
 * to another section and reload, keeping bookid and type. Requests and taps check that the
 * fragment still has an activity or bound list before using them.
 */
package com.sk.ygtx.play;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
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
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.adapter.VideoCatalogAdapter;
import com.sk.ygtx.play.bean.VideoCatalogEntity;
import com.sk.ygtx.session.SessionManager;
import com.squareup.picasso.Picasso;

import app.codec.DesCipher;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoCatalogFragment extends Fragment {
    @BindView(R.id.listView)
    ListView listView;

    private String bookcontentid;
    /**
     * Sent with each catalog request alongside bookid and bookcontentid.
     */
    private String type;
    private String bookid;
    private VideoCatalogAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_catalog, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initItemClickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VideoCatalogEntity.FilmletlistBean filmletlistBean = (VideoCatalogEntity.FilmletlistBean)
                        listView.getAdapter().getItem(i);
                // getActivity() is null once the fragment is detached; the player is then skipped,
                // but the adapter still records the tapped path.
                if (getActivity() != null) {
                    // Assumes the host is PlayVideoComActivity; any other activity makes this cast
                    // throw.
                    JCVideoPlayerStandard videoplayer = ((PlayVideoComActivity) getActivity()).videoplayer;
                    if (!TextUtils.isEmpty(filmletlistBean.getImgpath())) {
                        Picasso.with(getActivity()).load(filmletlistBean.getImgpath()).into(videoplayer.thumbImageView);
                    }
                    videoplayer.setUp(filmletlistBean.getFlvpath(), 0, "");
                    videoplayer.startButton.performClick();
                }
                adapter.setPlayingPath(filmletlistBean.getFlvpath());
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        initItemClickListener();
    }

    private void readArguments() {
        bookcontentid = getArguments().getString("bookcontentid");
        type = getArguments().getString("type");
        bookid = getArguments().getString("bookid");
        loadCatalog();
    }

    private void loadCatalog() {
        // Without an activity there is no session id to load and no context for the loading
        // observer, so the request is skipped silently.
        if (getActivity() == null) {
            return;
        }
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(20010700), RequestBuilder.submitBookType(SessionManager.loadSessionId(getActivity()), bookid, bookcontentid, type))
                .map(new rx.functions.Func1<String, VideoCatalogEntity>() {
                    @Override
                    public VideoCatalogEntity call(String response) {
                        // Decryption runs here on the IO thread, once for the event report and
                        // once more for Gson.
                        CommonHelper.reportEvent(20010700, DesCipher.decrypt(response, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(response, "YOUR_DES_KEY"), VideoCatalogEntity.class);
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
                    public void onNext(VideoCatalogEntity videoCatalogEntity) {
                        super.onNext(videoCatalogEntity);
                        if ("0".equals(videoCatalogEntity.getResult())) {
                            // With no bound list view, the result is dropped without creating an
                            // adapter.
                            if (listView == null) {
                                return;
                            }
                            // Each successful load replaces the adapter, so a reload after
                            // updateBookContentId starts from a fresh list.
                            adapter = new VideoCatalogAdapter(videoCatalogEntity.getFilmletlist(),
                                    getActivity());
                            listView.setAdapter(adapter);
                            if (!videoCatalogEntity.getFilmletlist().isEmpty()) {
                                adapter.setPlayingPath(videoCatalogEntity.getFilmletlist().get(0).getFlvpath());
                            }
                        } else {
                            Toast.makeText(getActivity(), videoCatalogEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Only bookcontentid changes; for example, switching to another section of the same book
     * reuses the bookid and type read from the arguments.
     */
    public void updateBookContentId(String bookContentId) {
        bookcontentid = bookContentId;
        loadCatalog();
    }
}
