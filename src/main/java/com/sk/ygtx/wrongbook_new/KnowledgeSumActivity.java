/*
 * Takes the user from a book's catalog into the knowledge cards of one section, then posts the
 * user's answers back. onCreate wires the buttons and calls loadCatalog. A catalog row's click
 * passes its content id to loadCards, which fetches that section and hands it to showCards, and
 * the submit button runs submitAnswers. Every request follows the same chain: an API call with a
 * request code, DES decryption of the reply string, Gson parsing, work on the io scheduler and
 * handling on the main thread. bookId, bookContentId and knowledgeSumModel are the state these
 * steps share.
 */
package com.sk.ygtx.wrongbook_new;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.sk.ygtx.wrongbook_new.adapter.KnowledgeSumCatalogAdapter;
import com.sk.ygtx.wrongbook_new.bean.KnowledgeSumTmEntity;
import com.sk.ygtx.wrongbook_new.bean.WrongBookLxCatalogEntity;
import com.sk.ygtx.wrongbook_new.model.KnowledgeSumModel;
import com.sk.ygtx.wrongbook_new.view.KnowledgeSumDetailsFragment;

import app.codec.DesCipher;

/**
 * 知识梳理: the book's catalog; a section's button shows its knowledge cards, on each the user
 * picks how well it is known and writes a note, and the answers are sent back.
 */
public class KnowledgeSumActivity extends BaseActivity {

    /**
     * Read once from the "bookId" extra, and 0 when the extra is missing. It is sent with every
     * request on this screen.
     */
    private int bookId;
    /**
     * Content id of the section last passed to loadCards. submitAnswers sends it, so answers go to
     * the section most recently requested.
     */
    private int bookContentId;
    private TextView bookTextView;
    private RecyclerView catalogRecyclerView;
    /**
     * Its visibility is the only record of whether cards or catalog are showing. showCards and
     * showCatalog switch it together with catalogRecyclerView.
     */
    private View cardLayout;
    private ViewPager cardViewPager;
    /**
     * Holds the loaded section and the answers that submitAnswers sends. It comes from a
     * ViewModelProvider scoped to this activity, so it outlives configuration changes of the
     * activity.
     */
    private KnowledgeSumModel knowledgeSumModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_sum);
        bookId = getIntent().getIntExtra("bookId", 0);
        ((TextView) findViewById(R.id.title)).setText("知识梳理");
        bookTextView = findViewById(R.id.knowledge_sum_book_text_view);
        catalogRecyclerView = findViewById(R.id.knowledge_sum_recycler_view);
        catalogRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardLayout = findViewById(R.id.knowledge_sum_card_layout);
        cardViewPager = findViewById(R.id.knowledge_sum_view_pager);
        // NewInstanceFactory builds KnowledgeSumModel with its no-argument constructor the first
        // time. Later get calls for this activity return the same instance.
        knowledgeSumModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(KnowledgeSumModel.class);
        // One listener serves all four buttons and picks the action by view id. Ids not listed do
        // nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        onBackPressed();
                        break;
                    case R.id.knowledge_sum_last_bt:
                        // ViewPager keeps the requested index within 0..count-1, so "last" on the
                        // first card and "next" on the final card leave the page unchanged.
                        cardViewPager.setCurrentItem(cardViewPager.getCurrentItem() - 1);
                        break;
                    case R.id.knowledge_sum_next_bt:
                        cardViewPager.setCurrentItem(cardViewPager.getCurrentItem() + 1);
                        break;
                    case R.id.knowledge_sum_submit_bt:
                        submitAnswers();
                        break;
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        findViewById(R.id.knowledge_sum_last_bt).setOnClickListener(listener);
        findViewById(R.id.knowledge_sum_next_bt).setOnClickListener(listener);
        findViewById(R.id.knowledge_sum_submit_bt).setOnClickListener(listener);
        // The catalog is fetched once here, and again only after a successful submit.
        loadCatalog();
    }

    @Override
    public void onBackPressed() {
        // the cards close back to the catalog
        if (cardLayout.getVisibility() == View.VISIBLE) {
            showCatalog();
        } else {
            super.onBackPressed();
        }
    }

    private void showCatalog() {
        cardLayout.setVisibility(View.GONE);
        catalogRecyclerView.setVisibility(View.VISIBLE);
    }

    private void loadCatalog() {
        // Sends request code 16000600 with the session id and book id. The reply string is
        // DES-decrypted and then parsed by Gson into the catalog entity.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(16000600), RequestBuilder.getBookInfo(SessionManager.loadSessionId(this), String.valueOf(bookId)))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), WrongBookLxCatalogEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<WrongBookLxCatalogEntity>(this) {
                    @Override
                    public void onNext(WrongBookLxCatalogEntity entity) {
                        super.onNext(entity);
                        // A result of "0" counts as success. Any other result only shows the
                        // server's error text and leaves the current list in place.
                        if ("0".equals(entity.getResult())) {
                            bookTextView.setText(entity.getBook().getTitle());
                            KnowledgeSumCatalogAdapter adapter = new KnowledgeSumCatalogAdapter(entity.getBookcontentlist());
                            // Each catalog row reports its content id, which opens that section's
                            // cards.
                            adapter.setOnItemClickListener(contentId -> loadCards(contentId));
                            catalogRecyclerView.setAdapter(adapter);
                        } else {
                            Toast.makeText(KnowledgeSumActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void loadCards(int contentId) {
        // Stored before the request is made, so a later submit uses this id whether or not the
        // request succeeds.
        bookContentId = contentId;
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(16000700), RequestBuilder.getBookContentDetail(SessionManager.loadSessionId(this), String.valueOf(bookId), String.valueOf(contentId)))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), KnowledgeSumTmEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<KnowledgeSumTmEntity>(this) {
                    @Override
                    public void onNext(KnowledgeSumTmEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            // Only a successful reply replaces the cards. On failure, whatever was
                            // showing stays.
                            showCards(entity);
                        } else {
                            Toast.makeText(KnowledgeSumActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showCards(final KnowledgeSumTmEntity entity) {
        // answers of an earlier section are not sent again
        knowledgeSumModel.getSubEntities().clear();
        // Set before the new adapter is attached, so the model already holds this section when the
        // pager builds its pages.
        knowledgeSumModel.setEntity(entity);
        // A new adapter per section replaces the previous one, and the pager's pages are rebuilt
        // for the new section.
        cardViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // One page per card. An empty card list gives a pager with no pages.
                return entity.getCardlist().size();
            }

            @Override
            public Fragment getItem(int i) {
                // A page gets only its index, in the "position" argument. The card data sits in
                // knowledgeSumModel, set just above.
                Fragment f = new KnowledgeSumDetailsFragment();
                Bundle b = new Bundle();
                b.putInt("position", i);
                f.setArguments(b);
                return f;
            }
        });
        catalogRecyclerView.setVisibility(View.GONE);
        cardLayout.setVisibility(View.VISIBLE);
    }

    private void submitAnswers() {
        // Sends request code 16005000 with the book id, the section id from the last loadCards and
        // the answers collected in the model. The reply is decrypted and parsed like the others,
        // and only its result and error are read.
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(16005000), RequestBuilder.submitKnowledgeAnswers(SessionManager.loadSessionId(this),
                        String.valueOf(bookId), String.valueOf(bookContentId), knowledgeSumModel.getSubEntities()))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), KnowledgeSumTmEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<KnowledgeSumTmEntity>(this) {
                    @Override
                    public void onNext(KnowledgeSumTmEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            Toast.makeText(KnowledgeSumActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            // On success the cards close and the catalog is fetched again from the
                            // server.
                            showCatalog();
                            loadCatalog();
                        } else {
                            Toast.makeText(KnowledgeSumActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
