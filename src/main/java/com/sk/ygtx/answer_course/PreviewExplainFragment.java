/*
 * Shows a book's introduction and, under it, a card for one related course, both filled from a
 * single server request. onViewCreated reads the "bookId" argument and calls loadExplain.
 * loadExplain sends the request on an IO thread, decrypts the reply with DesCipher, parses it with
 * Gson into PreviewExplainEntity and hands it to showExplain on the main thread. showExplain fills
 * the views and stores the first course's book id in courseBookId, which onClick later passes to
 * FamousCourseActivity. onDestroyView cancels a pending request before unbinding the ButterKnife
 * views, so a late reply cannot reach released views.
 */
package com.sk.ygtx.answer_course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.play.bean.PreviewExplainEntity;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.teacher_course.FamousCourseActivity;
import com.sk.ygtx.teacher_course.FamousTeacherCourseListActivity;
import com.sk.ygtx.util.UrlUtil;
import com.squareup.picasso.Picasso;

import app.codec.DesCipher;

import java.util.List;

/**
 * 讲解详情的"简介"页: 书的简介和一门相关的名师课
 */
public class PreviewExplainFragment extends Fragment {
    @BindView(R.id.preview_explain_introduce_text_view)
    TextView previewExplainIntroduceTextView;
    @BindView(R.id.preview_explain_ms_course_more_text_view)
    TextView previewExplainMsCourseMoreTextView;
    @BindView(R.id.preview_explain_ms_cover_image_view)
    ImageView previewExplainMsCoverImageView;
    @BindView(R.id.preview_explain_ms_area_text_view)
    TextView previewExplainMsAreaTextView;
    @BindView(R.id.preview_explain_ms_cover_title_text_view)
    TextView previewExplainMsCoverTitleTextView;
    @BindView(R.id.preview_explain_ms_cover_edition_text_view)
    TextView previewExplainMsCoverEditionTextView;
    @BindView(R.id.preview_explain_ms_title_text_view)
    TextView previewExplainMsTitleTextView;
    @BindView(R.id.preview_explain_ms_node_num_text_view)
    TextView previewExplainMsNodeNumTextView;
    @BindView(R.id.preview_explain_ms_student_num_text_view)
    TextView previewExplainMsStudentNumTextView;
    @BindView(R.id.preview_explain_ms_price_text_view)
    TextView previewExplainMsPriceTextView;
    @BindView(R.id.preview_explain_ms_price_explain_text_view)
    TextView previewExplainMsPriceExplainTextView;
    @BindView(R.id.preview_explain_ms_audition_text_view)
    TextView previewExplainMsAuditionTextView;
    @BindView(R.id.preview_explain_ms_course_view)
    RelativeLayout previewExplainMsCourseView;
    @BindView(R.id.preview_explain_introduce_web_view)
    WebView previewExplainIntroduceWebView;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView releases the bound views
     * through it.
     */
    Unbinder unbinder;
    private String bookId;
    /**
     * Book id of the course on the card. It stays 0 until showExplain receives at least one
     * course, and a later reply with no courses leaves the old value.
     */
    private int courseBookId;
    /**
     * Kept so onDestroyView can cancel the request if the view goes away before the reply arrives.
     */
    private rx.Subscription explainSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_preview_explain, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before loading, because loadExplain sends it in the request through
        // RequestBuilder.getBookInfo.
        bookId = getArguments().getString("bookId");
        loadExplain();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers a view destroyed before the subscription was assigned.
        if (explainSubscription != null) {
            explainSubscription.unsubscribe();
        }
        // Unbinding comes after the unsubscribe, so no callback can touch the views once they are
        // released.
        unbinder.unbind();
    }

    private void loadExplain() {
        // The reply arrives as an encrypted string, and map decrypts and parses it.
        // subscribeOn(io) keeps that work off the main thread, and observeOn moves onNext to the
        // main thread, where views may be changed.
        explainSubscription = SimpleApiClient.getInstance().getApiService().request(String.valueOf(20031500),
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
                    public void onNext(PreviewExplainEntity entity) {
                        // A result of "0" marks success. Any other value shows the server's error
                        // text in a toast and leaves the views unchanged.
                        if ("0".equals(entity.getResult())) {
                            showExplain(entity);
                        } else {
                            Toast.makeText(getActivity(), entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showExplain(PreviewExplainEntity entity) {
        // Removes only the literal "</br>" tags before the text is set as plain text; any other
        // markup stays in the string.
        previewExplainIntroduceTextView.setText(entity.getBookjson().getDescript().replaceAll("</br>", ""));
        List<PreviewExplainEntity.TswklistarrayBean> courses = entity.getTswklistarray();
        // Without a related course the whole card is hidden and the method returns before any
        // course field is read.
        if (courses == null || courses.isEmpty()) {
            previewExplainMsCourseView.setVisibility(View.GONE);
            return;
        }
        // 相关名师课只显示第一门
        PreviewExplainEntity.TswklistarrayBean course = courses.get(0);
        // Saved for onClick, which sends it to FamousCourseActivity as the string extra "bookid".
        courseBookId = course.getBookid();
        // UrlUtil.withBaseUrl turns the cover path into a full URL; if loading fails, Picasso
        // shows the default book icon instead.
        Picasso.with(getActivity()).load(UrlUtil.withBaseUrl(course.getImgmsmr()))
                .error(R.mipmap.book_default_new_icon_1).into(previewExplainMsCoverImageView);
        previewExplainMsTitleTextView.setText(course.getTitle());
        previewExplainMsCoverTitleTextView.setText(course.getTitle());
        // %s prints the getter's value as is: videonum 12 gives "12课时", countbuy 300 gives
        // "300人学习", and a price of 9.9 gives "¥9.9".
        previewExplainMsNodeNumTextView.setText(String.format("%s课时", course.getVideonum()));
        previewExplainMsStudentNumTextView.setText(String.format("%s人学习", course.getCountbuy()));
        previewExplainMsPriceTextView.setText(String.format("¥%s", course.getPrice()));
        previewExplainMsAuditionTextView.setText("学习");
    }

    /**
     * Two views share this handler: the "more" link opens the full course list with no extras, and
     * the card opens the course stored in courseBookId.
     */
    @OnClick({R.id.preview_explain_ms_course_more_text_view, R.id.preview_explain_ms_course_view})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.preview_explain_ms_course_more_text_view:
                startActivity(new Intent(getActivity(), FamousTeacherCourseListActivity.class));
                break;
            case R.id.preview_explain_ms_course_view:
                intent = new Intent(getActivity(), FamousCourseActivity.class);
                intent.putExtra("bookid", String.valueOf(courseBookId));
                startActivity(intent);
                break;
        }
    }
}
