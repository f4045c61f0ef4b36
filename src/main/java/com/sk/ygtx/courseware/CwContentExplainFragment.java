/*
 * Shows a book's text description in a single TextView. onViewCreated reads "bookId" from the
 * arguments and calls loadExplain. loadExplain checks the activity and the id, requests the book
 * info, then decrypts and parses the reply into PreviewExplainEntity. On result "0" the entity
 * goes to showExplain. The subscription is stored so onDestroyView can cancel it before the view
 * field is unbound.
 */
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
    /**
     * Stays null when loadExplain returns early; onDestroyView checks for that before
     * unsubscribing.
     */
    private rx.Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cwc_explain, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments a toast is shown and nothing is requested.
        if (getArguments() == null) {
            Toast.makeText(getActivity(), "章节参数出错，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        // A missing key yields "", which loadExplain treats as empty and answers with a "load
        // failed" toast.
        bookId = getArguments().getString("bookId", "");
        loadExplain();
    }

    private void loadExplain() {
        // getActivity is null when the fragment is detached, and both the session lookup and
        // LoadingObserver need it.
        if (getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(bookId)) {
            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_LONG).show();
            return;
        }
        subscription = SimpleApiClient.getInstance().getApiService().request(String.valueOf(20031500),
                RequestBuilder.getBookInfo(SessionManager.loadSessionId(getActivity()), bookId))
                .map(new rx.functions.Func1<String, PreviewExplainEntity>() {
                    @Override
                    public PreviewExplainEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), PreviewExplainEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<PreviewExplainEntity>(getActivity()) {
                    @Override
                    public void onNext(PreviewExplainEntity previewExplainEntity) {
                        super.onNext(previewExplainEntity);
                        // Result "0" means success; any other value shows the server's error text
                        // in a toast.
                        if ("0".equals(previewExplainEntity.getResult())) {
                            showExplain(previewExplainEntity);
                        } else {
                            Toast.makeText(CwContentExplainFragment.this.getActivity(), previewExplainEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showExplain(PreviewExplainEntity previewExplainEntity) {
        // Removes every "</br>" from the description text, so "Line one</br>Line two" becomes
        // "Line oneLine two".
        String descript = previewExplainEntity.getBookjson().getDescript().replaceAll("</br>", "");
        previewExplainIntroduceTextView.setText(descript);
    }
}
