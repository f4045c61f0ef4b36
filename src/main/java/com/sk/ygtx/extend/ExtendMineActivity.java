/*
 * Shows the signed-in user's promotion profile. onCreate binds the views, sets the title and
 * starts one API request for the user's info. The response string is DES-decrypted and parsed with
 * Gson on the io scheduler, and the result is handled on the main thread. When the result code is
 * "0", showMineInfo fills the avatar, QR image, name and study days, and makes a long press on the
 * QR image share the returned URL. Any other result code shows the server's error text in a toast.
 */
package com.sk.ygtx.extend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.extend.bean.ExtendMineEntity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.sk.ygtx.util.ShareHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.codec.DesCipher;

public class ExtendMineActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.user_photo_view)
    ImageView userPhotoView;

    @BindView(R.id.nick_name_text_view)
    TextView nickNameTextView;

    @BindView(R.id.user_time_text_view)
    TextView userTimeTextView;

    @BindView(R.id.titleView)
    TextView titleView;

    @BindView(R.id.extend_qr_view)
    ImageView extendQrView;

    /**
     * Set from the response in showMineInfo, which is also where the long-press listener that
     * reads it is attached, so it holds a value before any share can start.
     */
    String shareUrl;

    /**
     * Only the back view is wired to this handler, and pressing it closes the screen.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extend_mine_new);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout and the title line below would otherwise meet an unbound field.
        ButterKnife.bind(this);

        title.setText(getString(R.string.navigation_extend_share_mine));

        loadMineData();
    }

    private void loadMineData() {
        // The stored session id is sent as the user id of the request.
        String userId = SessionManager.loadSessionId(this);
        // subscribeOn(io) makes both the request and the map step run off the UI thread, so
        // decryption and parsing never block it, and observeOn moves onNext to the main thread,
        // where views may be changed.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(13001000),
                RequestBuilder.getUserInfo(userId))
                .map(new rx.functions.Func1<String, ExtendMineEntity>() {
                    @Override
                    public ExtendMineEntity call(String s) {
                        Gson gson = new Gson();
                        String decryptedContent = DesCipher.decrypt(s, "YOUR_DES_KEY");
                        return gson.fromJson(decryptedContent, ExtendMineEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ExtendMineEntity>(this, false) {
                    @Override
                    public void onNext(ExtendMineEntity entity) {
                        super.onNext(entity);
                        // Writing the literal first means a null result code falls into the toast
                        // branch instead of throwing.
                        if ("0".equals(entity.getResult())) {
                            showMineInfo(entity);
                        } else {
                            Toast.makeText(ExtendMineActivity.this, entity.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void showMineInfo(ExtendMineEntity entity) {
        // The same mipmap serves as the placeholder while the avatar loads and as the image shown
        // if loading fails.
        RequestCreator builder = Picasso.with(this).load(entity.getUserPhoto());
        builder.placeholder(R.mipmap.tx1);
        builder.error(R.mipmap.tx1);
        builder.into(userPhotoView);

        // The QR image has no placeholder, so the view stays empty until the image arrives.
        Picasso.with(this).load(entity.getCodeImagePath()).into(extendQrView);

        nickNameTextView.setText(entity.getUsername());
        // For example, a username of "abc" gives "abc的推广码", and a calculate time of 12 gives
        // "学习天数：12天" on the line below.
        titleView.setText(String.format("%s的推广码", entity.getUsername()));
        userTimeTextView.setText(String.format("学习天数：%s天", entity.getCalculateTime()));

        shareUrl = entity.getUrl();
        // Returning true consumes the long press, so no ordinary click follows it; the share call
        // receives a fixed target package name and the URL saved above.
        extendQrView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new ShareHelper(ExtendMineActivity.this).share("com.tencent.mm", null, shareUrl, "分享", "阳光同学推广码分享");
                return true;
            }
        });
    }
}
