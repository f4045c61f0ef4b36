/*
 * Shows the sample book's pages as a three-column grid and returns the page the reader taps.
 * onCreate parses the "pages" JSON extra back into a list. It passes that list to
 * EBookContentOutlineAdapter together with the "position" extra as the current page. A tap puts
 * the tapped position into a result intent with RESULT_OK and closes the screen, and
 * EBookContentActivity then jumps to that page.
 */
package com.sk.ygtx.e_book;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.e_book.adapter.EBookContentOutlineAdapter;
import com.sk.ygtx.e_book.bean.EBookContentEntity;

import java.util.ArrayList;

/**
 * 目录: thumbnails of the book's pages (extra "pages", JSON); the page tapped goes back as "position".
 */
public class EBookContentOutlineActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_bar_layout)
    RelativeLayout topBarLayout;
    @BindView(R.id.e_book_outline_recycler_view)
    RecyclerView eBookOutlineRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_book_content_outline);
        ButterKnife.bind(this);
        title.setText("目录");
        // The TypeToken keeps the generic element type, so Gson builds JsonArrayEntity objects
        // rather than plain maps.
        ArrayList<EBookContentEntity.JsonArrayEntity> pages = new Gson().fromJson(getIntent().getStringExtra("pages"),
                new TypeToken<ArrayList<EBookContentEntity.JsonArrayEntity>>() {
                }.getType());
        // The current position falls back to 0 when the extra is missing.
        EBookContentOutlineAdapter adapter = new EBookContentOutlineAdapter(pages, getIntent().getIntExtra("position", 0));
        adapter.setOnItemClickListener(new EBookContentOutlineAdapter.OutlineItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent data = new Intent();
                data.putExtra("position", position);
                // The result must be set before finish, or the caller receives no position.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        eBookOutlineRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        eBookOutlineRecyclerView.setAdapter(adapter);
    }

    /**
     * Closes without setting a result, so the calling screen keeps its page.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
