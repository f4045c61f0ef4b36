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
import com.yanzhenjie.permission.g_2;
import com.yanzhenjie.permission.h_2;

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
        arithmeticJudgeChoiceImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
            }
        });
    }

    //region 相机权限申请
    private h_2 rationaleListener = new h_2() {
        @Override
        public void a(int requestCode, final g_2 executor) {
            Dialog2.newBuilder(ArithmeticJudgeActivity.this)
                    .setTitle("友好提醒")
                    .setMessage("您已拒绝过权限申请，是否重新赋予权限")
                    .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executor.b();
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

    public void requestCameraPermission() {
        com.yanzhenjie.permission.a.a(this)
                .a(200)
                .e(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .c(rationaleListener)
                .f(permissionCallback)
                .start();
    }

    private com.yanzhenjie.permission.d permissionCallback = new com.yanzhenjie.permission.d() {
        @Override
        public void a(int requestCode, List<String> grantedPermissions) {
            // 权限申请成功。
            if (requestCode == 200) {
                openImageSelector();
            }
        }

        @Override
        public void b(int requestCode, List<String> deniedPermissions) {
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
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 100) {
            List<String> list = data.getStringArrayListExtra("select_result");
            String imagePath = list.get(0);
            m.a.a.b.b_2 luBan = m.a.a.b.i(this);
            luBan.e(new File(imagePath));
            luBan.f(new m.a.a.c() {
                @Override
                public void a(Throwable e) {

                }

                @Override
                public void b() {

                }

                @Override
                public void c(File file) {
                    SimpleApiClient.getInstance().getApiService()
                            .uploadImage(RequestBuilder.uploadAvatar(file, SessionManager.loadSessionId(ArithmeticJudgeActivity.this)))
                            .d(new l.l.d<String, ArithmeticUploadImageEntity>() {
                                @Override
                                public ArithmeticUploadImageEntity a(String responseString) {
                                    String decodedJsonString = DesCipher.decrypt(responseString, "CHANGEME");
                                    Gson gson = new Gson();
                                    return gson.fromJson(decodedJsonString, ArithmeticUploadImageEntity.class);
                                }
                            })
                            .l(l.o.a.c())
                            .e(l.k.b.a.a())
                            .i(new LoadingObserver<ArithmeticUploadImageEntity>(ArithmeticJudgeActivity.this) {
                                @Override
                                public void c(ArithmeticUploadImageEntity arithmeticUploadImageEntity) {
                                    super.c(arithmeticUploadImageEntity);
                                    if (arithmeticUploadImageEntity == null || !"0".equals(arithmeticUploadImageEntity.getResult())) {
                                        Toast.makeText(ArithmeticJudgeActivity.this, "更新失败，请稍后重试。", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent intent = new Intent(ArithmeticJudgeActivity.this, ArithmeticAnimationActivity.class);
                                        intent.putExtra("photoPath", arithmeticUploadImageEntity.getPhotopath());
                                        intent.putExtra("savePhotoPath", arithmeticUploadImageEntity.getSaveimgpath());
                                        intent.putExtra("answerPhotoPath", arithmeticUploadImageEntity.getAnswerimgpath());
                                        startActivity(intent);
                                    }
                                }
                            });
                }
            });
            luBan.d();
        }
    }


    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }


}
