/*
 * Shows a book's catalog of wrong questions and turns each row action into one of three things:
 * opening a preview screen, saving a section for later download, or opening the screen for picking
 * a section's wrong questions. The catalog is fetched in onResume, so it is requested each time
 * this screen comes to the front, including after returning from the screens it starts.
 * onCatalogAction receives the adapter's action code and content id and picks the branch.
 * saveForDownload posts one content id and reports the outcome in a toast.
 */
package com.sk.ygtx.wrongbook_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.wrongbook_new.adapter.WrongBookDetailsCatalogAdapter;
import com.sk.ygtx.wrongbook_new.bean.WrongBookLxCatalogEntity;

import java.util.Collections;

import app.codec.DesCipher;

/**
 * 订正本: the book's catalog with the wrong questions of each section and chapter: preview them,
 * save them for download, or pick a section's wrong questions.
 */
public class WrongBookDetailsActivity extends BaseActivity {

    /**
     * Taken from the "bookId" extra, and 0 if it is absent. It is passed to every request and to
     * both started activities.
     */
    private int bookId;
    private TextView bookTextView;
    private RecyclerView catalogRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_book_details);
        bookId = getIntent().getIntExtra("bookId", 0);
        ((TextView) findViewById(R.id.title)).setText("订正本");
        // Back finishes the activity directly.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bookTextView = findViewById(R.id.wrong_book_details_book_text_view);
        catalogRecyclerView = findViewById(R.id.wrong_book_details_recycler_view);
        // The adapter is attached only after the catalog arrives, so until then the list is empty.
        catalogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on first display, since onResume follows onCreate, which is why onCreate
        // makes no request of its own.
        loadCatalog();
    }

    private void loadCatalog() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(18001000), RequestBuilder.getBookInfo(SessionManager.loadSessionId(this), String.valueOf(bookId)))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), WrongBookLxCatalogEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WrongBookLxCatalogEntity>(this) {
                    @Override
                    public void onNext(WrongBookLxCatalogEntity entity) {
                        super.onNext(entity);
                        // "0" means success. Otherwise the server's error is shown and any earlier
                        // adapter stays attached.
                        if ("0".equals(entity.getResult())) {
                            bookTextView.setText(entity.getBook().getTitle());
                            WrongBookDetailsCatalogAdapter adapter = new WrongBookDetailsCatalogAdapter(entity.getBookcontentlist());
                            // The adapter reports an action code and the row's content id, and
                            // onCatalogAction decides what each code does.
                            adapter.setListener((type, contentId) -> onCatalogAction(type, contentId));
                            catalogRecyclerView.setAdapter(adapter);
                        } else {
                            Toast.makeText(WrongBookDetailsActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The adapter's action codes: 1 and 4 preview, 0 and 3 download, 2 add, -1 nothing to download.
     */
    private void onCatalogAction(int type, int contentId) {
        Intent intent;
        switch (type) {
            case 1:
            case 4:
                intent = new Intent(this, WrongBookDetailsTmActivity.class);
                intent.putExtra("bookId", bookId);
                // The content id travels as a string under "bookcontentid", while bookId stays an
                // int.
                intent.putExtra("bookcontentid", String.valueOf(contentId));
                startActivity(intent);
                break;
            case 0:
            case 3:
                saveForDownload(contentId);
                break;
            case 2:
                intent = new Intent(this, WrongBookDetailsTmSubActivity.class);
                intent.putExtra("bookId", bookId);
                intent.putExtra("bookcontentid", String.valueOf(contentId));
                // The same section id is sent as both "bookcontentid" and "maincontentid".
                intent.putExtra("maincontentid", String.valueOf(contentId));
                startActivity(intent);
                break;
            default:
                // Reached for -1 and for any code not listed above.
                Toast.makeText(this, "本节暂无错题", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void saveForDownload(int contentId) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(18003000), RequestBuilder.submitBookContentIds(SessionManager.loadSessionId(this),
                        String.valueOf(bookId), Collections.singletonList(contentId)))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), WrongBookLxCatalogEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WrongBookLxCatalogEntity>(this) {
                    @Override
                    public void onNext(WrongBookLxCatalogEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            // Nothing is refreshed after saving. The catalog is fetched again only
                            // on the next onResume.
                            Toast.makeText(WrongBookDetailsActivity.this, "保存成功，请在【我的错题】中下载", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WrongBookDetailsActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
