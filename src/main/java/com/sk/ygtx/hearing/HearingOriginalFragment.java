/*
 * Fetches the text of one book content item and shows it in a single TextView. onViewCreated reads
 * the book id and content id from the arguments and starts the request. The reply is decrypted,
 * reported and parsed off the main thread, then applied on the main thread. The Unbinder from
 * onCreateView is released in onDestroyView, which nulls the text view. onNext checks for that, so
 * a reply arriving after the view is gone is dropped.
 */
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
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.hearing.bean.HearingOriginalEntity;
import com.sk.ygtx.session.SessionManager;

public class HearingOriginalFragment extends Fragment {

    @BindView(R.id.hearing_original_text_view)
    TextView hearingOriginalTextView;

    private String bookContentId;
    private String bookId;

    /**
     * Kept so onDestroyView can release the binding created in onCreateView.
     */
    Unbinder unbinder;

    //获取课文内容
    private void loadOriginalText() {

        // Request code 30001004. subscribeOn is placed after map, but it still moves the request
        // and the map step onto the io scheduler.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(30001004), RequestBuilder.getBookContentDetail(SessionManager.loadSessionId(getActivity()), bookId, bookContentId))
                .map(new rx.functions.Func1<String, HearingOriginalEntity>() {
                    @Override
                    public HearingOriginalEntity call(String s) {
                        CommonHelper.reportEvent(30001004, DesCipher.decrypt(s,"YOUR_DES_KEY"));
                        return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"), HearingOriginalEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<HearingOriginalEntity>(getActivity()) {
                    @Override
                    public void onNext(HearingOriginalEntity bookContentListEntity) {
                        super.onNext(bookContentListEntity);
                        // Null once onDestroyView has unbound, so a late reply is ignored.
                        if (hearingOriginalTextView == null) {
                            return;
                        }
                        // A non-"0" result shows a placeholder message instead of the text.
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
        // Keys are lowercase "bookcontentid" and "bookid". getArguments must be non-null.
        bookContentId = getArguments().getString("bookcontentid");
        bookId = getArguments().getString("bookid");
        loadOriginalText();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls hearingOriginalTextView, which the null check in onNext relies on.
        unbinder.unbind();
    }
}
