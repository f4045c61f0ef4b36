/*
 * Lists goods that can be obtained with score points, filtered by type. onCreate calls
 * loadGoodsTypes, which sends request code 13004000. On success, showGoodsTypes puts a local "all"
 * type with id 0 ahead of the server's types, shows them in a one-row horizontal strip, and loads
 * goods for type 0. Each type selection calls loadGoods again, which sends request code 13005000
 * with the type id; showGoods then replaces the two-column goods grid. Tapping a goods item opens
 * StudyGoodsDetailsActivity with that item's applianceid.
 */
package com.sk.ygtx.activity_score;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.adapter.ScoreStudyGoodsAdapter;
import com.sk.ygtx.activity_score.adapter.ScoreStudyGoodsTypeToRcyclerAdapter;
import com.sk.ygtx.activity_score.bean.ScoreStudyGoodsEntity;
import com.sk.ygtx.activity_score.bean.StudyGoodsTypeEntity;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.view.FillRecyclerView;
import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class MineScoreConsumeActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.score_exchange_type_grid_view)
    FillRecyclerView scoreExchangeTypeGridView;
    @BindView(R.id.score_exchange_recycler_view)
    RecyclerView scoreExchangeRecyclerView;
    /**
     * Backs typeAdapter and is rebuilt in place on each successful type load, always with the id 0
     * entry first.
     */
    private List<StudyGoodsTypeEntity.TypearrayBean> typeList = new ArrayList<>();
    /**
     * Set in showGoodsTypes; null until the types have loaded.
     */
    private ScoreStudyGoodsTypeToRcyclerAdapter typeAdapter;

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_score_consume);
        ButterKnife.bind(this);
        title.setText(getString(R.string.score_study_goods));
        loadGoodsTypes();
    }

    /**
     * Clearing first keeps a repeat call from duplicating entries in the shared list.
     */
    private void showGoodsTypes(StudyGoodsTypeEntity entity) {
        typeList.clear();
        // The id 0 entry is added locally and stands for all types; the server does not return it.
        StudyGoodsTypeEntity.TypearrayBean bean = new StudyGoodsTypeEntity.TypearrayBean();
        bean.setTypeid(0);
        bean.setName("全部");
        typeList.add(bean);
        // Needs a non-null type array in the reply. An empty array leaves only the local entry.
        typeList.addAll(entity.getTypearray());
        // One span laid out horizontally turns the types into a single scrolling row.
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        scoreExchangeTypeGridView.setLayoutManager(sglm);
        typeAdapter = new ScoreStudyGoodsTypeToRcyclerAdapter(this, typeList);
        // The position argument is unused; only the type id decides what is loaded.
        typeAdapter.setOnTypeSelectedListener((position, typeId) -> {

            loadGoods(typeId);
        });
        scoreExchangeTypeGridView.setAdapter(typeAdapter);
        // Loads the unfiltered goods right away, so the grid has content before any type is
        // tapped.
        loadGoods(0);
    }

    private void loadGoodsTypes() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(13004000)
                , RequestBuilder.getUserInfo(SessionManager.loadSessionId(this)))
                .map(new Func1<String, StudyGoodsTypeEntity>() {
            @Override
            public StudyGoodsTypeEntity call(String s) {
                String decData = DesCipher.decrypt(s, "YOUR_DES_KEY");
                return new Gson().fromJson(decData, StudyGoodsTypeEntity.class);
            }
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StudyGoodsTypeEntity>(this, false) {
                    @Override
                    public void onNext(StudyGoodsTypeEntity studyGoodsTypeEntity) {
                        super.onNext(studyGoodsTypeEntity);
                        if ("0".equals(studyGoodsTypeEntity.getResult())) {
                            showGoodsTypes(studyGoodsTypeEntity);
                        } else {
                            Toast.makeText(MineScoreConsumeActivity.this, studyGoodsTypeEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Each call starts a separate request, and each successful reply replaces the grid. The grid
     * therefore shows whichever reply arrives last.
     */
    private void loadGoods(int typeId) {
        // type id 0 ("all") is sent as an empty type
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(13005000)
                , RequestBuilder.getTypeDetail(SessionManager.loadSessionId(this), typeId == 0 ? "" : String.valueOf(typeId)))
                .map(new Func1<String, ScoreStudyGoodsEntity>() {
            @Override
            public ScoreStudyGoodsEntity call(String s) {
                String decData = DesCipher.decrypt(s, "YOUR_DES_KEY");
                return new Gson().fromJson(decData, ScoreStudyGoodsEntity.class);
            }
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ScoreStudyGoodsEntity>(this, false) {
                    @Override
                    public void onNext(ScoreStudyGoodsEntity scoreStudyGoodsEntity) {
                        super.onNext(scoreStudyGoodsEntity);
                        // A result of "0" shows the goods. Any other value, null included, shows
                        // the error text in a toast and leaves the current grid as it was.
                        if ("0".equals(scoreStudyGoodsEntity.getResult())) {
                            showGoods(scoreStudyGoodsEntity);
                        } else {
                            Toast.makeText(MineScoreConsumeActivity.this, scoreStudyGoodsEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Every successful load builds a new two-column vertical grid and adapter, replacing the
     * previous contents.
     */
    private void showGoods(ScoreStudyGoodsEntity entity) {
        StaggeredGridLayoutManager sglm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        scoreExchangeRecyclerView.setLayoutManager(sglm);
        ScoreStudyGoodsAdapter adapter = new ScoreStudyGoodsAdapter(this, entity.getAppliancelist());
        adapter.setOnGoodsClickListener(new ScoreStudyGoodsAdapter.OnGoodsClickListener() {
            @Override
            public void onGoodsClick(int applianceId) {
                Intent intent = new Intent(MineScoreConsumeActivity.this, StudyGoodsDetailsActivity.class);
                // The id is sent under the key "applianceid", which the details screen must read
                // with the same key.
                intent.putExtra("applianceid", applianceId);
                startActivity(intent);
            }
        });
        scoreExchangeRecyclerView.setAdapter(adapter);
    }
}
