/*
 * Account settings screen. onCreate binds the views and shows the cached avatar from the "info"
 * preferences. onClick sends each row to an edit screen, to a finish with a result code, to the
 * avatar flow or to account cancellation. The avatar flow runs in a fixed order: a storage and
 * camera permission request, the image picker, compression of the first picked file, the upload,
 * then showing the returned photo path and saving it under "tx" so that initView shows it next
 * time. Both server replies are DES-decrypted with the same key, reported to CommonHelper under
 * the call's event id, parsed with Gson and handled on the main thread, where a result of "0"
 * means success.
 */
package com.sk.ygtx.personal;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.login.LoginActivity;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.personal.bean.ConsumTrendEntity;
import com.sk.ygtx.personal.bean.UploadImageEntity;
import com.sk.ygtx.session.SessionManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.codec.DesCipher;
import app.dialog.Dialog2;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 账号设置
 */
public class ModifyInforActivity extends BaseActivity {

    /**
     * Views filled by ButterKnife.bind in onCreate through ModifyInforActivity_ViewBinding. They
     * stay null until bind runs, so nothing may touch them before that point.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.navigation)
    TextView navigation;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.tx)
    CircleImageView tx;
    @BindView(R.id.editTx)
    LinearLayout editTx;
    @BindView(R.id.editName)
    RelativeLayout editName;
    @BindView(R.id.editPw)
    RelativeLayout editPw;
    @BindView(R.id.editPhone)
    RelativeLayout editPhone;
    @BindView(R.id.editClass)
    RelativeLayout editClass;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.editTeacher)
    RelativeLayout editTeacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_infor);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Handles every clickable row through one switch. The edit rows open their own screen and
     * leave this one open. Only back and exit set a non-zero result code, which ends the activity
     * after the switch.
     */
    @OnClick({R.id.back, R.id.editTx, R.id.editName, R.id.editPw, R.id.editPhone, R.id.editClass, R.id.exit, R.id.editTeacher, R.id.cancellation})
    public void onClick(View view) {
        Intent intent = null;
        // 0 means "stay open". Any other value is passed to setResult before finish, so the caller
        // can tell how this screen ended.
        int resultCode = 0;
        switch (view.getId()) {
            case R.id.back:
                // -1 equals RESULT_OK, so the on-screen back arrow reports the same result as the
                // hardware back key in onKeyDown.
                resultCode = -1;
                break;
            case R.id.editTx:
                getImagePermission();
                break;
            case R.id.editName:
                intent = new Intent(this, EditNickNameActivity.class);
                startActivity(intent);
                break;
            case R.id.editPw:
                intent = new Intent(this, EditPayPwActivity.class);
                startActivity(intent);
                break;
            case R.id.editPhone:
                intent = new Intent(this, EditPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.editClass:
                intent = new Intent(this, EditGradeActivity.class);
                startActivity(intent);
                break;
            case R.id.exit:
                // 9001 tells the caller that the user chose to exit. The value comes back in the
                // caller's onActivityResult.
                resultCode = 9001;
                break;
            case R.id.editTeacher:
                intent = new Intent(this, EditTeacherActivity.class);
                startActivity(intent);
                break;
            // Asks for confirmation first. Only the positive button calls cancelAccount, and the
            // negative button just closes the dialog.
            case R.id.cancellation:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("正在注销账户操作，注销账户后改账号将不能登录");
                builder.setPositiveButton("注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelAccount();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
        }
        if (resultCode != 0) {
            setResult(resultCode);
            finish();
        }
    }

    /**
     * Sends the cancellation request with the saved session id. On success it clears the local
     * account data and returns to login; otherwise it shows the server's error code.
     */
    private void cancelAccount() {

        // The request id 1001002 is sent as a string and is reused as the event id when the
        // decrypted reply is reported.
        SimpleApiClient.getInstance().getApiService().request(String.valueOf(1001002), RequestBuilder.getHomeInfo(SessionManager.loadSessionId(ModifyInforActivity.this)))
                .map(new rx.functions.Func1<String, ConsumTrendEntity>() {
                    @Override
                    public ConsumTrendEntity call(String s) {
                        // The reply is decrypted twice, once for reporting and once for parsing.
                        // Both use the same key and input, so both calls see the same text.
                        CommonHelper.reportEvent(1001002, DesCipher.decrypt(s, "YOUR_DES_KEY"));
                        return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"),
                                ConsumTrendEntity.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingObserver<ConsumTrendEntity>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onNext(ConsumTrendEntity consumTrendEntity) {
                        super.onNext(consumTrendEntity);
                        if ("0".equals(consumTrendEntity.getResult())) {
                            SharedPreferences shared = getSharedPreferences("info", Context.MODE_PRIVATE);
                            // Clearing the whole "info" file removes "tx" and every other cached
                            // field, so the next initView falls back to the default avatar.
                            shared.edit().clear().apply();

                            Intent intent = new Intent(ModifyInforActivity.this, LoginActivity.class);
                            startActivity(intent);

                            // finish runs before the Toast. The Toast still shows because the
                            // activity object stays valid as its context.
                            finish();
                            Toast.makeText(ModifyInforActivity.this, "账户注销已注销", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ModifyInforActivity.this, consumTrendEntity.getErrorcode(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fills the title and the avatar from the "info" preferences. An empty or missing "tx" value
     * shows the bundled tx3 image, and any other value is loaded by Picasso.
     */
    private void initView() {
        title.setText("账号设置");
        SharedPreferences shared = getSharedPreferences("info", Context.MODE_PRIVATE);
        String avatarUrl = shared.getString("tx", "");
        String usertype = shared.getString("usertype", "");
        if (TextUtils.isEmpty(avatarUrl)) {
            tx.setImageDrawable(getResources().getDrawable(R.mipmap.tx3));
        } else {
            // tx3 is also the error image, so a URL that fails to load ends in the same picture as
            // an empty one.
            RequestCreator creator = Picasso.with(this)
                    .load(avatarUrl);
            creator.error(R.mipmap.tx3);
            creator.into(tx);
        }

    }


    /**
     * The hardware back key sets RESULT_OK and finishes here, and returns false instead of passing
     * the event to super. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_OK);
                finish();

                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Request code 100 must match the check in permissionListener; the image picker reuses the
     * same code for its activity result.
     */
    private void getImagePermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .rationale(rationaleListener)
                .callback(permissionListener)
                .start();
    }

    /**
     * Called when the user has refused before. resume repeats the permission request and cancel
     * drops it, and the outcome then reaches permissionListener.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(final int requestCode, final Rationale rationale) {
            // 这里向用户显示为什么需要这个权限。
            Dialog2.newBuilder(ModifyInforActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限")

                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.resume(); // 依然执行请求权限。
                        }
                    })

                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rationale.cancel(); // 取消请求权限。
                        }
                    })

                    .show();
        }
    };
    /**
     * onSucceed opens the picker only for request 100, and onFailed shows a toast only for request
     * 100. Other codes are ignored.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            if (requestCode == 100) {
                openImageSelector();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == 100)
                Toast.makeText(ModifyInforActivity.this, "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * The extras ask the picker for a camera entry, up to 4 images and mode 0. Its result comes
     * back to onActivityResult under request code 100.
     */
    public void openImageSelector() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示拍照
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 4);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with RESULT_OK goes on. A cancelled pick leaves the avatar
        // unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {

            // Only index 0 of the returned list is used. With two picked images, only the first is
            // compressed and uploaded.
            ArrayList<String> mSelectPath = data.getStringArrayListExtra("select_result");
            String imageUrl = mSelectPath.get(0);
            // Luban compresses the chosen file and hands the smaller file to onSuccess, where the
            // upload starts. Nothing happens until launch is called below.
            Luban.Builder pic = Luban.with(ModifyInforActivity.this);
            pic.load(new File(imageUrl));
            pic.setCompressListener(new OnCompressListener() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {

                    // Uploads the compressed file with the session id. The decrypted reply is
                    // reported under event 10014001 and parsed into UploadImageEntity.
                    SimpleApiClient.getInstance().getApiService().upload(RequestBuilder.uploadImage(file, SessionManager.loadSessionId(ModifyInforActivity.this))).map(new rx.functions.Func1<String, UploadImageEntity>() {
                        @Override
                        public UploadImageEntity call(String s) {
                            CommonHelper.reportEvent(10014001, DesCipher.decrypt(s, "YOUR_DES_KEY"));

                            return new com.google.gson.Gson().fromJson(DesCipher.decrypt(s, "YOUR_DES_KEY"),
                                    UploadImageEntity.class);
                        }
                    }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoadingObserver<UploadImageEntity>(ModifyInforActivity.this) {
                        @Override
                        public void onNext(UploadImageEntity uploadImageEntity) {
                            super.onNext(uploadImageEntity);
                            // A null entity or any result other than "0" leaves both the image and
                            // the preferences untouched.
                            if (uploadImageEntity != null && "0".equals(uploadImageEntity.getResult())) {
                                if (TextUtils.isEmpty(uploadImageEntity.getPhotopath()))
                                    tx.setImageDrawable(getResources().getDrawable(R.mipmap.tx3));
                                else {
                                    RequestCreator creator = Picasso.with(ModifyInforActivity.this)
                                            .load(uploadImageEntity.getPhotopath());
                                    creator.error(R.mipmap.tx3);
                                    creator.into(tx);
                                }
                                // The new path is saved even when it is empty. In that case the
                                // next initView shows tx3, matching what is on screen now.
                                SharedPreferences.Editor shared = getSharedPreferences("info",
                                        Context.MODE_PRIVATE).edit();
                                shared.putString("tx", uploadImageEntity.getPhotopath());
                                shared.apply();
                            }
                        }
                    });

                }
            });
            pic.launch();
        }
    }
}
