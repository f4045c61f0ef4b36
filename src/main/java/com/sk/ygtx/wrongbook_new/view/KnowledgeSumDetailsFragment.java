/*
 * Shows one card from a shared knowledge-summary model and records the user's answer for it: the
 * title, the card's HTML content in a WebView, a four-column grid of selectable card states, and a
 * free-text description. The card index comes from the "position" argument, and the card is read
 * from a KnowledgeSumModel scoped to the host activity. The user's choices live in that model's
 * sub-entity map, keyed by card id. If the map has no entry for the card, one is seeded from the
 * card's saved user answer, then its values are restored into the views. Views are bound in
 * onCreateView, which runs before onActivityCreated wires them, and are released in onDestroyView.
 */
package com.sk.ygtx.wrongbook_new.view;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProvider;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sk.ygtx.R;
import com.sk.ygtx.wrongbook_new.adapter.KnowledgeSumDetailsAdapter;
import com.sk.ygtx.wrongbook_new.bean.KnowledgeSumTmEntity;
import com.sk.ygtx.wrongbook_new.bean.KnowledgeSumTmSubEntity;
import com.sk.ygtx.wrongbook_new.model.KnowledgeSumModel;

public class KnowledgeSumDetailsFragment extends Fragment {

    @BindView(R.id.knowledge_sum_details_title_view)
    TextView knowledgeSumDetailsTitleView;
    @BindView(R.id.knowledge_sum_details_web_view)
    WebView knowledgeSumDetailsWebView;
    @BindView(R.id.knowledge_sum_details_recycler_view)
    RecyclerView knowledgeSumDetailsRecyclerView;
    @BindView(R.id.knowledge_sum_details_edit_text)
    EditText knowledgeSumDetailsEditText;

    KnowledgeSumModel knowledgeSumModel;
    Unbinder unbinder;

    /**
     * Index into the model's card list; stays 0 when the fragment has no arguments or no
     * "position" key.
     */
    private int position = 0;
    /**
     * Set to true on every text change, including the programmatic setText that restores a saved
     * description.
     */
    boolean descriptChanged;

    private KnowledgeSumTmEntity.CardlistBean currentCard;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without an activity there is no scoped model to read, so all view setup is skipped.
        if (getActivity() == null) return;
        // Scoping to the activity means every fragment of the same activity gets the same model
        // instance and shares its sub-entity map.
        knowledgeSumModel = new ViewModelProvider(getActivity(), new ViewModelProvider.NewInstanceFactory()).get(KnowledgeSumModel.class);

        if (getArguments() != null) {
            position = getArguments().getInt("position", 0);
        }

        final KnowledgeSumTmEntity card_items = knowledgeSumModel.getEntity();
        currentCard = card_items.getCardlist().get(position);
        knowledgeSumDetailsTitleView.setText(currentCard.getTitle());

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        knowledgeSumDetailsRecyclerView.setLayoutManager(gridLayoutManager);

        KnowledgeSumDetailsAdapter adapter = new KnowledgeSumDetailsAdapter(card_items.getCardstatelist());
        knowledgeSumDetailsRecyclerView.setAdapter(adapter);

        // The entry is looked up at click time, by which point the seeding step further down has
        // already put one in for this card.
        adapter.setOnItemClickListener(cardStateId -> {
            KnowledgeSumTmSubEntity knowledgeSumTmSubEntity = knowledgeSumModel.getSubEntities().get(currentCard.getCardid());
            if (knowledgeSumTmSubEntity != null) {
                knowledgeSumTmSubEntity.setCardstateid(cardStateId);
            }
        });

        setupWebView();
        // An image string containing "http" uses absolute links, so no base URL is given;
        // otherwise the model's domain becomes the base so relative sources resolve against it.
        boolean isWebImg = currentCard.getImag().contains("http");
        knowledgeSumDetailsWebView.loadDataWithBaseURL(isWebImg ? "" : card_items.getDomain(), currentCard.getImag(), "text/html", "utf-8", null);

        // The watcher is attached before the saved description is restored, so the restore also
        // runs afterTextChanged and writes the same trimmed text back to the entity.
        knowledgeSumDetailsEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                descriptChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                KnowledgeSumTmSubEntity knowledgeSumTmSubEntity = knowledgeSumModel.getSubEntities().get(currentCard.getCardid());
                if (knowledgeSumTmSubEntity != null) {
                    // Stores the trimmed text, so "  note " is saved as "note".
                    knowledgeSumTmSubEntity.setDescript(knowledgeSumDetailsEditText.getText().toString().trim());
                }
            }
        });
        // 当前卡片没有缓存过的数据
        if (!knowledgeSumModel.getSubEntities().containsKey(currentCard.getCardid())) {
            // With no saved user answer, the new entry keeps its default state id and description,
            // and nothing is restored into the views below.
            KnowledgeSumTmSubEntity item = new KnowledgeSumTmSubEntity();
            if (currentCard.getTkuseranswer() != null) {
                KnowledgeSumTmEntity.CardlistBean.TkuseranswerBean userAnswer = currentCard.getTkuseranswer();
                item.setCardstateid(userAnswer.getCardstateid());
                item.setDescript(userAnswer.getDesc());
            }
            knowledgeSumModel.putSubEntity(currentCard.getCardid(), item);
        }
        KnowledgeSumTmSubEntity knowledgeSumTmSubEntity = knowledgeSumModel.getSubEntities().get(currentCard.getCardid());
        if (knowledgeSumTmSubEntity != null) {
            // Only non-empty values are pushed into the views, so an empty saved state leaves the
            // grid with no selection.
            if (!TextUtils.isEmpty(knowledgeSumTmSubEntity.getCardstateid()))
                adapter.setSelectedCardStateId(knowledgeSumTmSubEntity.getCardstateid());
            if (!TextUtils.isEmpty(knowledgeSumTmSubEntity.getDescript())) {
                knowledgeSumDetailsEditText.setText(knowledgeSumTmSubEntity.getDescript());
                // Moves the cursor to the end of the restored text.
                knowledgeSumDetailsEditText.setSelection(knowledgeSumTmSubEntity.getDescript().length());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_knowledge_sum_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling it a second time throws, because the binding is
        // already cleared.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the description field regains focus each time the fragment
        // returns to the foreground.
        knowledgeSumDetailsEditText.setEnabled(true);
        knowledgeSumDetailsEditText.setFocusable(true);
        knowledgeSumDetailsEditText.setFocusableInTouchMode(true);
        knowledgeSumDetailsEditText.requestFocus();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {
        WebSettings webSetting = knowledgeSumDetailsWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);

        //缩放操作
        webSetting.setBuiltInZoomControls(true); //支持缩放
        webSetting.setPluginState(WebSettings.PluginState.ON);//支持插件
        webSetting.setSupportZoom(true);//设置可以支持缩放
        webSetting.setDisplayZoomControls(false); //隐藏原生缩放控件

        //其他操作
        webSetting.setUseWideViewPort(true); //设置此属性，可任意比例缩放。
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题

        // setMediaPlaybackRequiresUserGesture exists only from API 17, so older devices skip it;
        // where it runs, media can start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(false);
        }
    }

}
