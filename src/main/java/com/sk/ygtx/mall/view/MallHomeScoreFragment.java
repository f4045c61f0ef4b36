/*
 * Shows the score-goods page of the mall home: a horizontal row of type tabs from the
 * activity-scoped MallHomeModel and a three-column grid of goods fetched for the selected type.
 * onActivityCreated builds the tabs and starts the first load with an empty type, and choosing a
 * tab stores its type and loads again. Tapping a goods item opens StudyGoodsDetailsActivity with
 * its id, and the more button opens MineScoreConsumeActivity. Load requests are not kept in a
 * field, so a reply that arrives after the views are released is dropped inside onNext.
 */
package com.sk.ygtx.mall.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.MineScoreConsumeActivity;
import com.sk.ygtx.activity_score.StudyGoodsDetailsActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.mall.adapter.MallHomeScoreAdapter;
import com.sk.ygtx.mall.adapter.MallHomeScoreTyperAdapter;
import com.sk.ygtx.mall.bean.MallHomeEntity;
import com.sk.ygtx.mall.bean.MallHomeScoreEntity;
import com.sk.ygtx.mall.model.MallHomeModel;
import com.sk.ygtx.view.FillRecyclerView;

import app.codec.DesCipher;

import java.util.ArrayList;
import java.util.List;

public class MallHomeScoreFragment extends Fragment {


    @BindView(R.id.mall_home_score_type_recycler_view)
    FillRecyclerView mallHomeScoreTypeRecyclerView;
    @BindView(R.id.mall_home_score_more_bt)
    TextView mallHomeScoreMoreBt;
    @BindView(R.id.mall_home_score_recycler_view)
    FillRecyclerView mallHomeScoreRecyclerView;
    Unbinder unbinder;
    /**
     * Empty until a tab is picked; the "全部" tab also maps back to an empty string.
     */
    private String selectedType = "";
    /**
     * Owned by this fragment: the model's list is copied in after the added first tab, so the
     * model's own list is left unchanged.
     */
    List<MallHomeEntity.Typearray3Bean> typeList = new ArrayList<>();

    /**
     * Replaces the grid's layout manager and adapter with new ones built from the reply's
     * learlist.
     */
    private void showScoreList(MallHomeScoreEntity scoreList){
        GridLayoutManager scoreLayoutManager = new GridLayoutManager(getActivity(),3);
        mallHomeScoreRecyclerView.setLayoutManager(scoreLayoutManager);
        MallHomeScoreAdapter scoreAdapter = new MallHomeScoreAdapter(getActivity(), scoreList.getLearlist());
        mallHomeScoreRecyclerView.setAdapter(scoreAdapter);
        scoreAdapter.setOnItemClickListener(new MallHomeScoreAdapter.OnScoreItemClickListener() {
            @Override
            public void onItemClick(int commodityId) {
                Intent intent = new Intent(getActivity(), StudyGoodsDetailsActivity.class);
                // The commodity id is passed as the int extra "applianceid".
                intent.putExtra("applianceid",commodityId);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void loadScoreList(){
        // Uses the same catalog request builder as the books page, but under code 12004000.
        // Decrypting, reporting and parsing run on the io scheduler, and onNext runs on the main
        // thread.
        SimpleApiClient.getInstance()
                .getApiService()
                .request(String.valueOf(12004000),RequestBuilder.getTypeCatalog(SessionManager.loadSessionId(getActivity()),selectedType))
                .map(response -> {
                    CommonHelper.reportEvent(12004000,DesCipher.decrypt(response,"YOUR_DES_KEY"));
                    return new Gson().fromJson(DesCipher.decrypt(response,"YOUR_DES_KEY"),MallHomeScoreEntity.class);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MallHomeScoreEntity>(getActivity(),false){
                    @Override
                    public void onNext(MallHomeScoreEntity mallHomeScoreEntity) {
                        super.onNext(mallHomeScoreEntity);
                        // After onDestroyView the unbinder has set the grid field to null, and
                        // after detach getActivity() returns null; either one means the reply came
                        // too late, so it is dropped.
                        if (mallHomeScoreRecyclerView == null || getActivity() == null) {
                            return;
                        }
                        // Only result "0" rebuilds the grid; any other result shows the server's
                        // error text as a toast.
                        if ("0".equals(mallHomeScoreEntity.getResult())){
                            showScoreList(mallHomeScoreEntity);
                        }else {
                            Toast.makeText(MallHomeScoreFragment.this.getActivity(),mallHomeScoreEntity.getError(),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 展示积分商品类型页签
     * @param typeList 页签
     */
    private void showScoreTypes(List<MallHomeEntity.Typearray3Bean> typeList){

        // Clearing first keeps a repeated call from adding a second "全部" tab or duplicating the
        // types.
        this.typeList.clear();
        //添加一个全部属性
        MallHomeEntity.Typearray3Bean allTyper = new MallHomeEntity.Typearray3Bean();
        allTyper.setName("全部");
        allTyper.setTypeid(-1);
        // Example: model types [A, B] give the tabs [全部 (-1), A, B].
        this.typeList.add(0,allTyper);
        this.typeList.addAll(typeList);

        StaggeredGridLayoutManager typeLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        mallHomeScoreTypeRecyclerView.setLayoutManager(typeLayoutManager);
        MallHomeScoreTyperAdapter scoreTyperAdapter = new MallHomeScoreTyperAdapter(getActivity(), MallHomeScoreFragment.this.typeList);
        scoreTyperAdapter.setOnTypeSelectedListener((position, typeId) -> {
            // -1 becomes "" and any other id becomes its decimal text, so 12 becomes "12"; every
            // selection starts a new request.
            selectedType = String.valueOf(typeId == -1 ? "" : typeId);
            loadScoreList();
        });
        mallHomeScoreTypeRecyclerView.setAdapter(scoreTyperAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取首页数据
        MallHomeModel homeModel = ViewModelProviders.of(getActivity()).get(MallHomeModel.class);
        List<MallHomeEntity.Typearray3Bean> booksTyperList = homeModel.getTypeArray3();
        showScoreTypes(booksTyperList);
        loadScoreList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_home_score, container, false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No request is cancelled here; the null check in onNext handles replies that arrive after
        // this point.
        unbinder.unbind();
    }

    @OnClick(R.id.mall_home_score_more_bt)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mall_home_score_more_bt:
                Intent intent = new Intent(getActivity(),MineScoreConsumeActivity.class);
                startActivity(intent);
                break;
        }
    }
}
