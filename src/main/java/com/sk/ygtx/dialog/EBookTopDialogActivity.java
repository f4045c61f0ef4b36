/*
 * Shows a three-column grid of tags built from JSON passed in the launching intent. onCreate reads
 * the id, the JSON string and a dialog type, parses the JSON into an EBookTopEntity, and hands it,
 * together with the id and type, to the grid's adapter.
 */
package com.sk.ygtx.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.dialog.adapter.EBookTopDialogAdapter;
import com.sk.ygtx.e_book.bean.EBookTopEntity;

public class EBookTopDialogActivity extends AppCompatActivity {
    @BindView(R.id.e_book_top_tag_recycler_view)
    RecyclerView eBookTopTagRecyclerView;
    /**
     * These defaults are overwritten in onCreate: getStringExtra returns null when the id extra is
     * absent, and the type falls back to 1.
     */
    String targetId = "";
    int dialogType = 1;
    String listJson;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_book_top_dialog);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        targetId = intent.getStringExtra("id");
        listJson = intent.getStringExtra("enStr");
        dialogType = intent.getIntExtra("type",1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        EBookTopDialogAdapter adapter = new EBookTopDialogAdapter(new Gson().fromJson(listJson,EBookTopEntity.class),targetId,dialogType);
        eBookTopTagRecyclerView.setLayoutManager(gridLayoutManager);
        eBookTopTagRecyclerView.setAdapter(adapter);
    }



}
