/*
 * Shows a list of books and opens a content list for the one the user taps. onViewCreated reads
 * the area id and book type from the fragment arguments. It then builds the adapter over bookList
 * and starts the request. The response is decrypted, reported and parsed with Gson on an io
 * thread. On the main thread it replaces the contents of bookList and tells the adapter to
 * refresh. The adapter receives this same bookList instance, which is why it is refilled in place
 * rather than reassigned.
 */
package com.sk.ygtx.hearing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.codec.DesCipher;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.hearing.adapter.HearingBookAdapter;
import com.sk.ygtx.hearing.bean.HearingBookListEntity;
import com.sk.ygtx.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class HearingEditionFragment extends Fragment {
  @BindView(R.id.famous_course_book_recycler_view)
  RecyclerView famousCourseBookRecyclerView;
  /**
   * Defaults only. onViewCreated overwrites both with values from the arguments before any request
   * is made.
   */
  String bookType = "0";
  String areaId = "";

  private HearingBookAdapter bookAdapter;
  private void setupRecyclerView() {
    // The final argument 0 is passed to the adapter as given. The list starts empty and is filled
    // when the request returns.
    bookAdapter = new HearingBookAdapter(getActivity(), bookList, 0);
    famousCourseBookRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    famousCourseBookRecyclerView.setAdapter(bookAdapter);
    // 点击图书进入内容列表
    bookAdapter.setOnBookClickListener(new HearingBookAdapter.OnBookClickListener() {
      @Override
      public void onBookClick(HearingBookListEntity.BookListBean bookListBean) {

        // Every extra is sent as a String. For example, an audionum of 12 arrives as "12" under
        // num1, and watchnum goes under num2.
        Intent intent = new Intent(getActivity(), HearingContentListActivity.class);
        intent.putExtra("bookid", String.valueOf(bookListBean.getBookid()));
        intent.putExtra("type", String.valueOf(bookType));
        intent.putExtra("num1", String.valueOf(bookListBean.getAudionum()));
        intent.putExtra("num2", String.valueOf(bookListBean.getWatchnum()));
        startActivity(intent);
      }
    });
  }

  /**
   * Shared by the adapter and requestBookList. Replacing the object would leave the adapter
   * showing the old list.
   */
  List<HearingBookListEntity.BookListBean> bookList = new ArrayList<>();

  /**
   * Sends request code 30001001 with the session id, area id and book type. The encrypted string
   * reply becomes a HearingBookListEntity.
   */
  private void requestBookList() {

    // 图书分类：1英语，0语文
    SimpleApiClient.getInstance().getApiService().request(String.valueOf(30001001), RequestBuilder.getAreaType(SessionManager.loadSessionId( getActivity()), String.valueOf(areaId), String.valueOf(bookType)))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .unsubscribeOn(rx.schedulers.Schedulers.io())
            .map(new rx.functions.Func1<String, HearingBookListEntity>() {
              @Override
              public HearingBookListEntity call(String s) {
                // The reply is decrypted twice, once for the event report and once for Gson
                // parsing.
                CommonHelper.reportEvent(30001001, DesCipher.decrypt(s,"YOUR_DES_KEY"));
                return new Gson().fromJson(DesCipher.decrypt(s,"YOUR_DES_KEY"), HearingBookListEntity.class);
              }
            })
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new LoadingObserver<HearingBookListEntity>(getActivity(), true) {
              @Override
              public void onNext(HearingBookListEntity hearingBookListEntity) {
                // The LoadingObserver base handler runs first, before the result is inspected.
                super.onNext(hearingBookListEntity);
                // Only result "0" replaces the list. Any other code shows a toast and keeps the
                // books already shown.
                if ("0".equals(hearingBookListEntity.getResult())) {
                  // Clearing before addAll stops a repeated load from appending duplicates.
                  bookList.clear();
                  bookList.addAll(hearingBookListEntity.getBookList());
                  // Guards against a response arriving while no adapter exists.
                  if (bookAdapter != null) {
                    bookAdapter.notifyDataSetChanged();
                  }
                } else {
                  Toast.makeText(HearingEditionFragment.this.getActivity(), "加载失败...", Toast.LENGTH_SHORT).show();
                }
              }
            });
  }

  private void loadBookList() {
    requestBookList();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_hearing_edition, container, false);
    ButterKnife.bind(this, view);

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getArguments must be non-null, so the fragment has to be created with a Bundle holding
    // "areaId" and "type".
    areaId = getArguments().getString("areaId");
    bookType = getArguments().getString("type");

    // The adapter is created before the request starts, so the response always finds it in place.
    setupRecyclerView();
    loadBookList();
  }
}
