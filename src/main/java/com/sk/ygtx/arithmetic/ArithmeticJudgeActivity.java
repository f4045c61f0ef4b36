/*
 * Lets the user pick or photograph a worksheet image and upload it for grading. Tapping the picker
 * image requests camera and storage permissions. Once they are granted, the multi-image selector
 * opens; the first returned path is compressed and uploaded with the session id, and the decrypted
 * reply is checked. A successful reply passes the photo, saved-image and answer-image paths to the
 * animation screen, which sends the grading request. Permissions use request code 200 and the
 * selector uses 100, and each callback acts only on its own code.
 */
package com.sk.ygtx.arithmetic;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.sk.ygtx.arithmetic.bean.ArithmeticUploadImageEntity;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.multi_image_selector.MultiImageSelectorActivity;
import com.sk.ygtx.net.LoadingObserver;
import com.sk.ygtx.net.RequestBuilder;
import com.sk.ygtx.net.SimpleApiClient;
import com.sk.ygtx.session.SessionManager;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import app.codec.DesCipher;
import app.dialog.Dialog2;

import java.io.File;
import java.util.List;

public class ArithmeticJudgeActivity extends BaseActivity {
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.arithmetic_judge_choice_image_view)
    ImageView arithmeticJudgeChoiceImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arithmetic_judge);
        ButterKnife.bind(this);
        titleText.setText("口算批改");
        // The whole flow starts here: a tap only requests permissions, and the selector is opened
        // from the permission callback.
        arithmeticJudgeChoiceImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });
    }

    //region 相机权限申请
    private RationaleListener rationaleListener = new RationaleListener() {
        // Called when the permissions were denied before; each dialog button ends the pending
        // request by either resuming it or cancelling it.
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale executor) {
            Dialog2.newBuilder(ArithmeticJudgeActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限")
                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.resume();
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.cancel();
                        }
                    }).show();
        }
    };

    /**
     * Request code 200 ties this request to the checks in the permission callback.
     */
    public void requestCameraPermission() {
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(200)
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(rationaleListener)
                .callback(permissionCallback)
                .start();
    }

    /**
     * Both callbacks ignore codes other than 200, so other requests sharing this listener get no
     * handling here.
     */
    private com.yanzhenjie.permission.PermissionListener permissionCallback = new com.yanzhenjie.permission.PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功。
            if (requestCode == 200) {
                openImageSelector();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败。
            if (requestCode == 200) {
                Toast.makeText(ArithmeticJudgeActivity.this, "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();
            }
        }
    };
    //endregion

    public void openImageSelector() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量 int型数
        intent.putExtra("max_select_count", 4);
        // 选择模式 int型数
        intent.putExtra("select_count_mode", 0);
        // Request code 100 is matched in onActivityResult, which uses only the first returned
        // path.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result is ignored, and data is read only when the result is OK.
        if (resultCode == RESULT_OK && requestCode == 100) {
            List<String> list = data.getStringArrayListExtra("select_result");
            String imagePath = list.get(0);
            // Luban compresses the selected image and passes the smaller file to onSuccess.
            top.zibin.luban.Luban.Builder luBan = top.zibin.luban.Luban.with(this);
            luBan.load(new File(imagePath));
            luBan.setCompressListener(new top.zibin.luban.OnCompressListener() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // The upload runs inside the compression callback, so it starts only once the
                    // compressed file exists.
                    SimpleApiClient.getInstance().getApiService()
                            .uploadFile(RequestBuilder.uploadAvatar(file, SessionManager.loadSessionId(ArithmeticJudgeActivity.this)))
                            .map(new rx.functions.Func1<String, ArithmeticUploadImageEntity>() {
                                @Override
                                public ArithmeticUploadImageEntity call(String responseString) {
                                    // The reply is DES-decrypted with the fixed key and parsed on
                                    // the io thread, in the same way as the grading response on
                                    // the next screen.
                                    String decodedJsonString = DesCipher.decrypt(responseString, "YOUR_DES_KEY");
                                    Gson gson = new Gson();
                                    return gson.fromJson(decodedJsonString, ArithmeticUploadImageEntity.class);
                                }
                            })
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new LoadingObserver<ArithmeticUploadImageEntity>(ArithmeticJudgeActivity.this) {
                                @Override
                                public void onNext(ArithmeticUploadImageEntity arithmeticUploadImageEntity) {
                                    // super.onNext runs before the check, so the base observer's
                                    // handling always happens first.
                                    super.onNext(arithmeticUploadImageEntity);
                                    // A null entity or any result other than "0" shows an
                                    // update-failed toast and keeps the user on this screen.
                                    if (arithmeticUploadImageEntity == null || !"0".equals(arithmeticUploadImageEntity.getResult())) {
                                        Toast.makeText(ArithmeticJudgeActivity.this, "更新失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent intent = new Intent(ArithmeticJudgeActivity.this, ArithmeticAnimationActivity.class);
                                        intent.putExtra("photoPath", arithmeticUploadImageEntity.getPhotopath());
                                        intent.putExtra("savePhotoPath", arithmeticUploadImageEntity.getSaveimgpath());
                                        intent.putExtra("answerPhotoPath", arithmeticUploadImageEntity.getAnswerimgpath());
                                        // This screen is not finished, so pressing back on the
                                        // animation screen returns here for another upload.
                                        startActivity(intent);
                                    }
                                }
                            });
                }
            });
            luBan.launch();
        }
    }


    /**
     * Bound to back only; the picker tap is wired by hand in onCreate.
     */
    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


}
