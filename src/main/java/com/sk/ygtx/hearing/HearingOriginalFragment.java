package com.sk.ygtx.hearing;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.codec.DesCipher;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.log.ResponseLog;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestParams;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.hearing.bean.HearingOriginalEntity;
import com.sk.ygtx.prefs.UserPrefs;

public class HearingOriginalFragment extends Fragment {

    @BindView(R.id.hearing_original_text_view)
    TextView hearingOriginalTextView;

    private String bookContentId;
    private String bookId;

    Unbinder unbinder;

    //获取课文内容
    private void loadOriginalText() {

        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(30001004), RequestParams.hearingOriginalParams(UserPrefs.getToken(i()), bookId, bookContentId))
                .d(new l.l.d<String, HearingOriginalEntity>() {
                    @Override
                    public HearingOriginalEntity a(String s) {
                        ResponseLog.print(30001004, DesCipher.decrypt(s,"YOUR_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_KEY"), HearingOriginalEntity.class);
                    }
                })
                .l(l.o.a.c())
                .e(l.k.b.a.a())
                .i(new LoadingObserver<HearingOriginalEntity>(i()) {
                    @Override
                    public void c(HearingOriginalEntity bookContentListEntity) {
                        super.c(bookContentListEntity);
                        if ("0".equals(bookContentListEntity.getResult())) {
                            hearingOriginalTextView.setText(bookContentListEntity.getText());
                        } else {
                            hearingOriginalTextView.setText("暂无内容~");
                        }
                    }
                });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hearing_original, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bookContentId = getArguments().getString("bookcontentid");
        bookId = getArguments().getString("bookid");
        loadOriginalText();
    }

    @Override
    public void m0() {
        super.m0();
        unbinder.unbind();
    }
}
