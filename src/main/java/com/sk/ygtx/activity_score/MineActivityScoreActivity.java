/*
 * Shows the user's profile summary, activity score and score history, with buttons for a score
 * explanation and for the score-spending screen. onCreate binds the views and calls loadScore.
 * loadScore sends request code 13003000 with the session id, decrypts and parses the reply off the
 * main thread, and on success passes it to showScore on the main thread. showScore fills the
 * header fields and the history list, then stores the explanation text in integralDesc for the
 * explain button to read later. If that button is tapped before a successful load, integralDesc is
 * still null and the dialog shows empty text.
 */
package com.sk.ygtx.activity_score;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.adapter.MineActivityScoreAdapter;
import com.sk.ygtx.activity_score.bean.MineActivityScoreEntity;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.util.ListDividerDecoration;
import app.codec.DesCipher;
import com.sk.ygtx.view.FillRecyclerView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Func1;

public class MineActivityScoreActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.setTx)
    CircleImageView setTx;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.loginName)
    TextView loginName;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.mine_video_number_tv)
    TextView mineVideoNumberTv;
    @BindView(R.id.mine_course_number_tv)
    TextView mineCourseNumberTv;
    @BindView(R.id.mine_report_number_tv)
    TextView mineReportNumberTv;
    @BindView(R.id.mine_money_tv)
    TextView mineMoneyTv;
    @BindView(R.id.mine_score_text_view)
    TextView mineScoreTextView;
    @BindView(R.id.score_explain_bt)
    TextView scoreExplainBt;
    @BindView(R.id.score_consume_bt)
    TextView scoreConsumeBt;
    @BindView(R.id._score_record_recycler_view)
    FillRecyclerView scoreRecordRecyclerView;
    /**
     * HTML explanation text from the last successful load; null until then.
     */
    private String integralDesc;

    /**
     * One handler serves three bound views, told apart by view id.
     */
    @OnClick({R.id.back, R.id.score_explain_bt, R.id.score_consume_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.score_explain_bt:
                // Builds a dialog around an inflated explanation view and renders the stored HTML
                // into it. A null integralDesc is replaced by an empty string, so the dialog opens
                // blank before any load.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
                View explainView = View.inflate(this, R.layout.mine_activity_score_explain_view, null);
                ((TextView)explainView.findViewById(R.id.explain_content)).setText(Html.fromHtml(integralDesc == null ? "" : integralDesc));
                builder.setView(explainView)
                .show();
                break;
            case R.id.score_consume_bt:
                // Opens the score-spending screen; this activity stays underneath it on the back
                // stack.
                startActivity(new Intent(this,MineScoreConsumeActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_score);
        // Must follow setContentView and precede the use of title below, because the bound fields
        // are null until binding.
        ButterKnife.bind(this);
        title.setText(getString(R.string.mine_activity_score));
        loadScore();
    }

    /**
     * Uses the same pipeline as the record screen. The anonymous Func1 decrypts and parses on the
     * io thread, and onNext runs on the main thread.
     */
    private void loadScore() {
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(13003000)
                , RequestBuilder.getUserInfo(SessionManager.loadSessionId(this)))
                .map(new Func1<String, MineActivityScoreEntity>() {
            @Override
            public MineActivityScoreEntity call(String s) {
                String decData = DesCipher.decrypt(s, "YOUR_DES_KEY");
                return new Gson().fromJson(decData, MineActivityScoreEntity.class);
            }
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<MineActivityScoreEntity>(this, false) {
                    @Override
                    public void onNext(MineActivityScoreEntity mineActivityScoreEntity) {
                        super.onNext(mineActivityScoreEntity);
                        // Only a result of "0" fills the screen. Any other value, null included,
                        // shows the server's error text as a toast.
                        if ("0".equals(mineActivityScoreEntity.getResult())) {
                            showScore(mineActivityScoreEntity);
                        } else {
                            Toast.makeText(MineActivityScoreActivity.this, mineActivityScoreEntity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }

                });
    }

    /**
     * Picasso loads the photo asynchronously into setTx. If loading fails, the tx2 resource is
     * shown instead.
     */
    private void showScore(MineActivityScoreEntity entity) {
        Picasso.with(this)
                .load(entity.getUserPhoto())
                .error(R.mipmap.tx2)
                .into(setTx);

        name.setText(entity.getUsername());
        // Each value passes through String.valueOf before setText. For an int, setText(int) would
        // be read as a string resource id rather than shown as a number.
        mineVideoNumberTv.setText(String.valueOf(entity.getWktotal()));
        mineCourseNumberTv.setText(String.valueOf(entity.getCoursetotal()));
        mineReportNumberTv.setText(String.valueOf(entity.getSptotal()));
        mineMoneyTv.setText(String.valueOf(entity.getMoney()));
        // Puts the account label before the login name. A null name is formatted as the text
        // "null".
        loginName.setText(String.format("账号：%s",entity.getLoginname()));
        // A null or empty motto shows a fixed fallback introduction instead of an empty label.
        if(TextUtils.isEmpty(entity.getMotto())){
            explain.setText("简介：暂无简介～");
        }else {
            explain.setText(String.format("简介：%s",entity.getMotto()));
        }
        mineScoreTextView.setText(String.valueOf(entity.getIntegral()));

        LinearLayoutManager llm = new LinearLayoutManager(this);
        // A ListDividerDecoration built with 1 separates the history rows.
        ListDividerDecoration divider = new ListDividerDecoration(1);
        scoreRecordRecyclerView.addItemDecoration(divider);
        scoreRecordRecyclerView.setLayoutManager(llm);
        scoreRecordRecyclerView.setAdapter(new MineActivityScoreAdapter(this, entity.getIntegrallist()));

        // Stored after the views are filled, so the explain button shows the explanation from this
        // load.
        integralDesc = entity.getIntegraldesc();

    }

}
