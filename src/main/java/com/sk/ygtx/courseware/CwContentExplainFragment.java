package com.sk.ygtx.courseware;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.bean.PreviewExplainEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

public class CwContentExplainFragment extends Fragment {

    @BindView(R.id.preview_explain_introduce_text_view)
    TextView previewExplainIntroduceTextView;
    Unbinder unbinder;
    private String bookId;

    @Override
    public View j0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cwc_explain, container, false);
        unbinder = ButterKnife.b(this, v);
        return v;
    }

    @Override
    public void m0() {
        super.m0();
        unbinder.a();
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);
        if (p() == null) {
            Toast.makeText(i(), "章节参数出错，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        bookId = p().getString("bookId", "");
        loadExplain();
    }

    private void loadExplain() {
        if (i() == null) {
            return;
        }
        if (TextUtils.isEmpty(bookId)) {
            Toast.makeText(i(), "加载失败", Toast.LENGTH_LONG).show();
            return;
        }
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(20031500),
                RequestBuilder.buildBookExplainParams(SessionManager.loadSessionId(i()), bookId))
                .d(new l.l.d<String, PreviewExplainEntity>() {
                    @Override
                    public PreviewExplainEntity a(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_KEY"), PreviewExplainEntity.class);
                    }
                })
                .l(l.o.a.c())
                .e(l.k.b.a.a())
                .i(new LoadingObserver<PreviewExplainEntity>(i()) {
                    @Override
                    public void c(PreviewExplainEntity previewExplainEntity) {
                        super.c(previewExplainEntity);
                        if ("0".equals(previewExplainEntity.getResult())) {
                            showExplain(previewExplainEntity);
                        } else {
                            Toast.makeText(CwContentExplainFragment.this.i(), previewExplainEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showExplain(PreviewExplainEntity previewExplainEntity) {
        String descript = previewExplainEntity.getBookjson().getDescript().replaceAll("</br>", "");
        previewExplainIntroduceTextView.setText(descript);
    }
}
