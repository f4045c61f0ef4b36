/*
 * Shows one goods item that can be exchanged for score and places the exchange order. onCreate
 * reads the item id from the "applianceid" extra and loads the details. Tapping exchange opens
 * SelectAddressActivity for a result, and only a returned address leads to placeOrder, which on
 * success opens ScoreOrderResultActivity with the order number and closes this screen. Each
 * response is decrypted and parsed on the io scheduler and handled on the main thread, where a
 * result of "0" means success and anything else shows the error text.
 */
package com.sk.ygtx.activity_score;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.activity_score.bean.OrderResultEntity;
import com.sk.ygtx.activity_score.bean.StudyGoodsDetailsEntity;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.bean.AddressListEntity;
import com.sk.ygtx.session.SessionManager;
import com.squareup.picasso.Picasso;

import app.codec.DesCipher;

/**
 * A study good bought with activity score: its details; exchanging it asks for the delivery address
 * and places the order, then shows the order result.
 */
public class StudyGoodsDetailsActivity extends BaseActivity {
    /**
     * This request code ties the address picker's result to this screen in onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 1003;

    private int applianceId;
    private ImageView photoImageView;
    private TextView goodsTitleTextView;
    private TextView scoreTextView;
    private TextView numberTextView;
    private TextView descTextView;
    private TextView exchangeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_goods_details);
        // Defaults to 0 when the extra is missing; the id is sent with both the details request
        // and the order request.
        applianceId = getIntent().getIntExtra("applianceid", 0);
        ((TextView) findViewById(R.id.title)).setText("商品详情");
        photoImageView = findViewById(R.id.study_goods_details_photo_image_view);
        goodsTitleTextView = findViewById(R.id.study_goods_details_title_text_view);
        scoreTextView = findViewById(R.id.study_goods_details_score_text_view);
        numberTextView = findViewById(R.id.study_goods_details_number_text_view);
        descTextView = findViewById(R.id.study_goods_details_desc_text_view);
        exchangeButton = findViewById(R.id.study_goods_details_exchange_bt);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.back) {
                    finish();
                } else if (v.getId() == R.id.study_goods_details_exchange_bt) {
                    // No order is placed here; it waits for the address to come back in
                    // onActivityResult.
                    startActivityForResult(new Intent(StudyGoodsDetailsActivity.this, SelectAddressActivity.class), REQUEST_ADDRESS);
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        exchangeButton.setOnClickListener(listener);
        loadDetails();
    }

    private void loadDetails() {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(13006000), RequestBuilder.unbindAppliance(SessionManager.loadSessionId(this), String.valueOf(applianceId)))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), StudyGoodsDetailsEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<StudyGoodsDetailsEntity>(this) {
                    @Override
                    public void onNext(StudyGoodsDetailsEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            showDetails(entity);
                        } else {
                            Toast.makeText(StudyGoodsDetailsActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showDetails(StudyGoodsDetailsEntity entity) {
        // The photo URL is the entity's sketch field; Picasso fetches it in the background and
        // sets it on the view when it arrives.
        Picasso.with(this).load(entity.getSketch()).into(photoImageView);
        goodsTitleTextView.setText(entity.getTitle());
        // The score and the exchanged count go from the server into the format strings unchanged;
        // for example, an integral of 200 becomes 200 followed by the score unit.
        scoreTextView.setText(String.format("%s积分", entity.getIntegral()));
        numberTextView.setText(String.format("已兑%s件", entity.getChangenum()));
        // The description is HTML, so markup from the server is rendered rather than shown as
        // tags.
        descTextView.setText(Html.fromHtml(entity.getShopdes()));
        // "0": the user can't exchange it (yet)
        boolean canChange = !"0".equals(entity.getIsChange());
        // Any value other than "0", including null, counts as exchangeable and enables the button.
        exchangeButton.setEnabled(canChange);
        exchangeButton.setText(canChange ? "立即兑换" : "暂不可兑换");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker gives RESULT_CANCELED, so no order is placed; a picked address
        // always comes with RESULT_OK and data.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            AddressListEntity.AddressBean address = data.getParcelableExtra("address");
            // The address id of the picked row is sent in the order request next to the item id.
            placeOrder(address.getAddressid());
        }
    }

    private void placeOrder(int addressId) {
        SimpleApiClient.getInstance().getApiService()
                .request(String.valueOf(13008000), RequestBuilder.bindAppliance(SessionManager.loadSessionId(this), String.valueOf(applianceId), String.valueOf(addressId)))
                .map(s -> new Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"), OrderResultEntity.class))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<OrderResultEntity>(this) {
                    @Override
                    public void onNext(OrderResultEntity entity) {
                        super.onNext(entity);
                        if ("0".equals(entity.getResult())) {
                            Intent intent = new Intent(StudyGoodsDetailsActivity.this, ScoreOrderResultActivity.class);
                            intent.putExtra("orderNo", entity.getOrderno());
                            startActivity(intent);
                            // This screen is finished so that going back from the result screen
                            // does not return to an item that was already ordered.
                            finish();
                        } else {
                            Toast.makeText(StudyGoodsDetailsActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
