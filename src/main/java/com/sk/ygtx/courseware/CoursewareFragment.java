/*
 * Lists the books for one course in a vertical list and opens CoursewareContentActivity for a
 * tapped book. onViewCreated reads the course id, attaches an adapter over bookList and sets the
 * click handler, then calls loadBooks. loadBooks fetches, decrypts and parses the list off the
 * main thread and refills bookList on the main thread.
 */
package com.sk.ygtx.courseware;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.hearing.adapter.HearingBookAdapter;
import com.sk.ygtx.hearing.bean.HearingBookListEntity;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CoursewareFragment extends Fragment {

  @BindView(R.id.famous_course_book_recycler_view)
  RecyclerView famousCourseBookRecyclerView;

  /**
   * Shared with bookAdapter. loadBooks refills this same list in place instead of assigning a new
   * one, then notifies the adapter.
   */
  List<HearingBookListEntity.BookListBean> bookList = new ArrayList<>();
  private HearingBookAdapter bookAdapter;
  /**
   * Set from the arguments in onViewCreated, before the request that sends it.
   */
  String courseId = "";


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.fragment_courseware, container, false);
    ButterKnife.bind(this, fragmentView);
    return fragmentView;
  }


  private void loadBooks() {
    // map sits after subscribeOn, so decrypting and parsing run on an io thread; only observeOn
    // moves the result to the main thread. A non-zero result code keeps the old list and shows a
    // toast.
    SimpleApiClient.getInstance().getApiService()
        .request(String.valueOf(20001002), RequestBuilder.getSubjectBooks(SessionManager.loadSessionId(getActivity()), courseId))
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .map(new Func1<String, HearingBookListEntity>() {
          @Override
          public HearingBookListEntity call(String s) {
            Gson gson = new Gson();
            return gson.fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), HearingBookListEntity.class);
          }
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoadingObserver<HearingBookListEntity>(getActivity(), false) {
          @Override
          public void onNext(HearingBookListEntity body) {
            super.onNext(body);
            if ("0".equals(body.getResult())) {
              bookList.clear();
              bookList.addAll(body.getBookList());
              if (bookAdapter != null) {
                bookAdapter.notifyDataSetChanged();
              }
            } else {
              Toast.makeText(getActivity(), "加载失败...", Toast.LENGTH_SHORT).show();
            }
          }
        });
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Needs arguments carrying id; if the arguments were null, this line would throw.
    courseId = getArguments().getString("id");

    bookAdapter = new HearingBookAdapter(getActivity(), bookList, 1);

    famousCourseBookRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    famousCourseBookRecyclerView.setAdapter(bookAdapter);

    bookAdapter.setOnBookClickListener(new HearingBookAdapter.OnBookClickListener() {
      @Override
      public void onBookClick(HearingBookListEntity.BookListBean bean) {
        Intent intent = new Intent(getActivity(), CoursewareContentActivity.class);
        // Extras are passed as strings: the book id, the audio count under num1 and the watch
        // count under num2.
        intent.putExtra("bookid", String.valueOf(bean.getBookid()));
        intent.putExtra("num1", String.valueOf(bean.getAudionum()));
        intent.putExtra("num2", String.valueOf(bean.getWatchnum()));
        startActivity(intent);
      }
    });

    // Called last, so the adapter already exists when the result is applied.
    loadBooks();
  }
}
