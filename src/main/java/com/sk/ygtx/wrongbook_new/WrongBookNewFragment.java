/*
 * Shows the book list for the current session in a recycler view, fetched when the activity is
 * created and again whenever reload is called. loadBooks sends request 16001000 with the session
 * id, then decrypts and parses the reply on the io scheduler. On the main thread it either hands
 * the entity to showBooks or toasts its error. Views are bound in onCreateView and must exist
 * before onActivityCreated touches them; onDestroyView cancels pending requests before unbinding.
 */
package com.sk.ygtx.wrongbook_new;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sk.ygtx.R;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.FillRecyclerView;
import com.sk.ygtx.wrongbook_new.adapter.WrongBookNewAdapter;
import com.sk.ygtx.wrongbook_new.bean.WrongBookNewEntity;

import app.codec.DesCipher;

public class WrongBookNewFragment extends Fragment {
    @BindView(R.id.wrong_book_new_home_recycler_view)
    FillRecyclerView wrongBookNewHomeRecyclerView;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titleText)
    TextView titleText;
    Unbinder unbinder;
    /**
     * Holds every request started by loadBooks so onDestroyView can cancel them together; clear
     * leaves it usable, so a recreated view can start new requests.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    private void loadBooks() {
        subscriptions.add(SimpleApiClient.getInstance()
                .getApiService().request(String.valueOf(16001000),
                        RequestBuilder.getHomeInfo(SessionManager.loadSessionId(getActivity())))
                .map(s -> {
                            CommonHelper.reportEvent(16001000,
                                    DesCipher.decrypt(s, "YOUR_DES_KEY"));
                            return new com.google.gson.Gson().fromJson(
                                    DesCipher.decrypt(s, "YOUR_DES_KEY"),
                                    WrongBookNewEntity.class);
                        }
                )
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WrongBookNewEntity>(getActivity()) {
                    @Override
                    public void onNext(WrongBookNewEntity entity) {
                        super.onNext(entity);
                        // Result "0" is the only success value checked; any other value, including
                        // null, shows entity.getError() as a short toast.
                        if ("0".equals(entity.getResult())) {
                            showBooks(entity);
                        } else {
                            Toast.makeText(WrongBookNewFragment.this.getActivity(), entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    private void showBooks(WrongBookNewEntity e) {
        // A null entity, null list or empty list leaves the recycler untouched, so any adapter
        // from an earlier load stays on screen.
        if (e != null && e.getBooklist() != null && e.getBooklist().size() > 0) {
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            wrongBookNewHomeRecyclerView.setLayoutManager(llm);
            // A new layout manager and adapter are installed on each successful load instead of
            // updating the old adapter.
            WrongBookNewAdapter adapter = new WrongBookNewAdapter(e.getBooklist());
            wrongBookNewHomeRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Each call adds another subscription without cancelling earlier ones, so when calls overlap
     * the last reply to arrive decides what is shown.
     */
    public void reload() {
        loadBooks();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        back.setVisibility(View.GONE);
        titleText.setText("订正本");
        loadBooks();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wrong_book_new, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes before unbind so that a reply arriving later cannot reach showBooks after
        // the bound views are set to null.
        subscriptions.clear();
        unbinder.unbind();
    }
}
