/*
 * Shows the user's task books in a list and lets a row be deleted through the server. onCreateView
 * inflates the layout and binds the views. onActivityCreated hides the back button, sets the title
 * and calls refresh, which loads the list. Each response is decrypted with DesCipher, reported to
 * CommonHelper with its request code and parsed by Gson off the main thread, then handled on the
 * main thread. A successful list response replaces the adapter. The adapter's delete callback
 * records the row in selectedPosition before deleteBook asks the server to remove that book, so
 * the removal can be applied to that row when the reply arrives.
 */
package com.sk.ygtx.taskbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.exercisebook.AnswerVideoBookListActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.taskbook.adapter.TaskBookListAdapter;
import com.sk.ygtx.taskbook.bean.TaskBookDelEntity;
import com.sk.ygtx.taskbook.bean.TaskBookListEntity;

import app.codec.DesCipher;

import java.util.List;
import java.util.Objects;

public class TaskBookHomeFragment extends Fragment {


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the three bound
     * views below are null before binding and after unbinding.
     */
    Unbinder unbinder;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.task_book_home_recycler_view)
    RecyclerView taskBookHomeRecyclerView;
    TaskBookListAdapter adapter;
    /**
     * Row index of the pending delete, or -1 when there is none; written by the adapter's delete
     * callback and read in deleteBook's reply.
     */
    int selectedPosition = -1;
    /**
     * Kept so that a repeated load, or destroying the view, can cancel a list request that is
     * still in flight.
     */
    rx.Subscription bookListSubscription;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are already bound here because onCreateView runs before onActivityCreated.
        back.setVisibility(View.GONE);
        titleText.setText("我的学习空间");
        refresh();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_book_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void loadBookList() {
        // Cancelling the previous load keeps two list replies from racing to replace the adapter.
        if (bookListSubscription != null) {
            bookListSubscription.unsubscribe();
        }
        // The request carries only the signed session id; the map step runs on the io scheduler,
        // so decryption and parsing stay off the main thread.
        bookListSubscription = SimpleApiClient.getInstance().getApiService().request(String.valueOf(16001000), RequestBuilder.signSessionOnly(SessionManager.loadSessionId(Objects.requireNonNull(getActivity())))).map((String response) -> {

            String text = DesCipher.decrypt(response, "YOUR_DES_KEY");
            CommonHelper.reportEvent(16001000, text);
            return new Gson().fromJson(text, TaskBookListEntity.class);
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TaskBookListEntity>(getActivity(), true) {

                    @Override
                    public void onNext(TaskBookListEntity taskBookListEntity) {
                        super.onNext(taskBookListEntity);
                        // Any result other than "0" leaves the current list on screen unchanged.
                        if ("0".equals(taskBookListEntity.getResult())) {
                            TaskBookHomeFragment.this.showBookList(taskBookListEntity.getBooklist());

                        }
                    }
                });

    }

    /**
     * Builds a fresh adapter and fresh listeners on every successful load; the adapter keeps this
     * list object, so its later removals act on it.
     */
    private void showBookList(List<TaskBookListEntity.BooklistEntity> booklist) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        taskBookHomeRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TaskBookListAdapter(booklist);
        // Tapping the empty-list placeholder row opens AnswerVideoBookListActivity.
        adapter.setEmptyClickListener(() -> startActivity(new Intent(getActivity(), AnswerVideoBookListActivity.class)));
        adapter.setDeleteListener((workId, position) -> {
            selectedPosition = position;
            deleteBook(workId);
        });
        taskBookHomeRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancels only the list load; a delete request started by deleteBook is not held in a
        // field here.
        if (bookListSubscription != null) {
            bookListSubscription.unsubscribe();
        }
        unbinder.unbind();
    }


    /**
     * Sends the book's work id with the session id; unlike in loadBookList, the subscription is
     * not stored.
     */
    private void deleteBook(int workId) {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(16000001), RequestBuilder.getWorkDetail(SessionManager.loadSessionId(Objects.requireNonNull(getActivity())), String.valueOf(workId))).map((String response) -> {

            String text = DesCipher.decrypt(response, "YOUR_DES_KEY");
            CommonHelper.reportEvent(16000001, text);
            TaskBookDelEntity entity = new Gson().fromJson(text, TaskBookDelEntity.class);
            return entity;
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<TaskBookDelEntity>(getActivity(), true) {
                    @Override
                    public void onNext(TaskBookDelEntity t) {
                        super.onNext(t);
                        // Removal needs both a result of "0" and a delresult of "1"; any other
                        // reply clears the pending position and leaves the list as it is.
                        if ("0".equals(t.getResult()) && "1".equals(t.getDelresult())) {
                            //删除成功
                            if (selectedPosition != -1) {
                                adapter.removeItem(selectedPosition);
                            }
                        } else {
                            selectedPosition = -1;
                        }

                    }
                });


    }

    /**
     * Public entry point that reloads the list from the server.
     */
    public void refresh() {
        loadBookList();
    }
}
