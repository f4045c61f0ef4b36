/*
 * Shows a sample book page by page and lets the reader jump to a page through an outline screen.
 * onCreate wires the buttons and loads the pages for the int extra "bookId". On success the
 * reply's page list is stored in pages, wrapped in a PageFlipper and attached to the PageView. The
 * outline button sends pages as JSON to EBookContentOutlineActivity. The position that screen
 * returns is stored in selectedPosition and passed to PageFlipper.jumpToPage.
 */
package com.sk.ygtx.e_book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.e_book.bean.EBookContentEntity;
import com.sk.ygtx.e_book.widget.page.PageFlipper;
import com.sk.ygtx.e_book.widget.page.PageView;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;

import app.codec.DesCipher;

import java.util.List;

import rx.functions.Func1;

/**
 * 电子样书: the pages of one book (extra "bookId"), turned by taps; the outline jumps to a page.
 */
public class EBookContentActivity extends BaseActivity implements View.OnClickListener {

    private PageView pageView;
    /**
     * Created only when a successful reply arrives, and shares the same page list as the field
     * below.
     */
    private PageFlipper pageFlipper;
    /**
     * Null until a successful reply; while it is null, the outline button does nothing.
     */
    private List<EBookContentEntity.JsonArrayEntity> pages;
    /**
     * Page last picked in the outline. It goes to the outline as "position" and is replaced when
     * the outline returns RESULT_OK.
     */
    private int selectedPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_book_content);
        ((TextView) findViewById(R.id.title)).setText("电子样书");
        pageView = (PageView) findViewById(R.id.e_book_page_view);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.e_book_outline_bt).setOnClickListener(this);
        // getIntExtra gives 0 when the extra is missing, and that value is sent as the book id.
        loadPages(getIntent().getIntExtra("bookId", 0));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.e_book_outline_bt:
                if (pages != null) {
                    Intent intent = new Intent(this, EBookContentOutlineActivity.class);
                    // The whole list travels as one JSON string extra, which the outline screen
                    // parses back with Gson.
                    intent.putExtra("pages", new Gson().toJson(pages));
                    intent.putExtra("position", selectedPosition);
                    // Request code 1001 is what onActivityResult checks to recognise the outline's
                    // answer.
                    startActivityForResult(intent, 1001);
                }
                break;
        }
    }

    private void loadPages(int bookId) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(23000200), RequestBuilder.getPdfBookInfo(SessionManager.loadSessionId(this), String.valueOf(bookId)))
                .map(new Func1<String, EBookContentEntity>() {
                    @Override
                    public EBookContentEntity call(String s) {
                        return new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), EBookContentEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<EBookContentEntity>(this) {
                    @Override
                    public void onNext(EBookContentEntity entity) {
                        super.onNext(entity);
                        // Both a "0" result and a non-null page list are needed. Otherwise the
                        // error text is shown in a toast and no flipper is created.
                        if ("0".equals(entity.getResult()) && entity.getJsonArray() != null) {
                            pages = entity.getJsonArray();
                            pageFlipper = new PageFlipper(pageView, pages);
                            pageView.setPageFlipper(pageFlipper);
                        } else {
                            Toast.makeText(EBookContentActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply carries a position; leaving the outline with back keeps the
        // current page.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            selectedPosition = data.getIntExtra("position", 0);
            pageFlipper.jumpToPage(selectedPosition);
        }
    }
}
