/*
 * Shows a book's audio catalog as a list and plays a tapped entry through the host activity's
 * player. When the view is created, the click handler is attached first and then the catalog is
 * requested on an IO thread. The reply is decrypted, reported, parsed with Gson and delivered on
 * the main thread. A result of "0" installs a new adapter, and any other result shows the server's
 * error text in a toast. The host must be PlayAudioActivity, because the click handler casts to it
 * and changes its player and prepared flag directly.
 */
package com.sk.ygtx.hearing;

import android.media.MediaPlayer;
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
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.hearing.adapter.AudioCatalogAdapter;
import com.sk.ygtx.hearing.bean.AudioCatalogEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class AudioCatalogFragment extends Fragment {

    @BindView(R.id.listView)
    ListView listView;
    /**
     * Request parameters, filled from the fragment arguments each time loadCatalog runs.
     */
    private String bookContentId;
    private String type;
    private String bookId;
    /**
     * Created only when the catalog loads with result "0". The click handler uses it to mark the
     * selected row.
     */
    private AudioCatalogAdapter adapter;

    /**
     * Taps can only arrive once an adapter with rows is installed, so the item lookup always reads
     * from the loaded catalog.
     */
    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                AudioCatalogEntity.AudiolistBean audiolistBean = (AudioCatalogEntity.AudiolistBean) listView.getAdapter().getItem(i);
                //用PlayAudioActivity的播放器播放所选音频
                try {
                    MediaPlayer mediaPlayer = ((PlayAudioActivity)getActivity()).mediaPlayer;
                    // MediaPlayer accepts a new data source only in the idle state, and reset
                    // returns it there from any state, including playing.
                    mediaPlayer.reset();
                    ((PlayAudioActivity) getActivity()).prepared = false;
                    mediaPlayer.setDataSource(audiolistBean.getMp3path());
                    ((PlayAudioActivity) getActivity()).mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    // If setDataSource throws, the error is only printed, yet the row below is
                    // still marked as selected.
                    e.printStackTrace();
                }
                //通知Adapter设置当前选中
                adapter.setSelectedPosition(i);
            }
        });
    }

    /**
     * getArguments must be non-null and hold "bookid", "bookcontentid" and "type"; missing strings
     * are passed on as null.
     */
    private void loadCatalog() {
        bookContentId = getArguments().getString("bookcontentid");
        type = getArguments().getString("type");
        bookId = getArguments().getString("bookid");
        //获取目录
        SimpleApiClient.getInstance().getApiService().request(
                String.valueOf(30001003),
                RequestBuilder.getBookContentType(SessionManager.loadSessionId(getActivity()),
                        bookId, bookContentId, type))
                .map(new Func1<String, AudioCatalogEntity>() {
                    @Override
                    public AudioCatalogEntity call(String s) {
                        // The decrypted payload is reported under the same code, 30001003, that
                        // was sent as the request type.
                        CommonHelper.reportEvent(30001003, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), AudioCatalogEntity.class);
                    }
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<AudioCatalogEntity>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onNext(AudioCatalogEntity audioCatalogEntity) {
                super.onNext(audioCatalogEntity);
                // The string "0" is the only success value; anything else, including null, goes to
                // the toast branch.
                if ("0".equals(audioCatalogEntity.getResult())) {
                    //设置适配器
                    adapter = new AudioCatalogAdapter(audioCatalogEntity.getAudiolist(), getActivity());
                    listView.setAdapter(adapter);
                } else {
                    Toast.makeText(getActivity(), audioCatalogEntity.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupItemClick();
        loadCatalog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_catalog, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
