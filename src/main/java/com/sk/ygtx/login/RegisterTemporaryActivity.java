/*
 * Shows the registration QR code and lets the user save it to the device gallery. onCreate loads
 * the image into the view and falls back to a bundled image on error. A tap on the download text
 * asks for write-storage permission, and only a grant with the matching request code leads to
 * saveQrCodeToGallery. That method downloads the same image into the public Downloads folder. On
 * the subscriber's onNext it registers the file with MediaStore and broadcasts a media scan.
 * qrCodeFile is set by the save step and read by the download callback.
 */
package com.sk.ygtx.login;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sk.ygtx.R;
import com.sk.ygtx.base.BaseActivity;
import com.sk.ygtx.down.ApkDownloader;
import com.sk.ygtx.net.SimpleApiClient;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import com.sk.ygtx.app.App;
import app.dialog.Dialog2;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import rx.Subscriber;

public class RegisterTemporaryActivity extends BaseActivity {

    @BindView( R.id.back )
    ImageView back;
    @BindView( R.id.titleText )
    TextView  titleText;
    @BindView( R.id.download_weixin_qr_code_view )
    TextView  downloadWeixinQrCodeView;
    @BindView( R.id.weixin_qr_code_image_view )
    ImageView weixinQrCodeImageView;

    /**
     * Set in saveQrCodeToGallery before the download starts, so onNext can read the target path;
     * it stays null until the first save.
     */
    private File qrCodeFile;

    /**
     * Runs when the user has denied the permission before. The dialog's positive button resumes
     * the pending request and the negative button cancels it.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, com.yanzhenjie.permission.Rationale rationale) {
            // 自定义对话框。
            Dialog2.newBuilder(RegisterTemporaryActivity.this)
                   .setTitle("友好提醒")
                   .setMessage("您已拒绝过权限申请，是否重新赋予权限")
                   .setPositiveButton("是的", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           // 如果用户继续：
                           rationale.resume();
                       }
                   })
                   .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                       @Override
                       public void onClick(DialogInterface dialog, int which) {
                           // 如果用户中断：
                           rationale.cancel();
                       }
                   })
                   .create();
        }
    };

    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            if (requestCode == 200) {
                saveQrCodeToGallery();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 200) {
                Toast.makeText(RegisterTemporaryActivity.this, "没有权限,请您先设置权限", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void saveQrCodeToGallery() {
        // Every save targets the same fixed file name in the public Downloads directory.
        qrCodeFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ygtx.jpg");
        // The downloader receives the host client, the image path and the target file, and it
        // reports back through this raw Subscriber.
        new ApkDownloader(SimpleApiClient.host("https://www.tutor-site.example")).downloadApk("\\weixin\\images\\newlayout\\code01.jpg", qrCodeFile, new Subscriber() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(RegisterTemporaryActivity.this, "保存本地失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(Object progress) {
                // insertImage copies the file into the gallery's image store. A missing file is
                // only logged, and the scan and the success toast still follow.
                try {
                    MediaStore.Images.Media.insertImage(getContentResolver(), qrCodeFile.getAbsolutePath(), "ygtx.jpg", null);
                }
                catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Uri                 uri;
                // From API 24 the URI comes from the FileProvider whose authority is the package
                // name plus .fileprovider; below that, the absolute path is parsed as the URI.
                if (android.os.Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(App.getAppContext(), App.getAppContext().getApplicationContext()
                                                                                       .getPackageName() + ".fileprovider", qrCodeFile);
                }
                else {
                    uri = Uri.parse(qrCodeFile.getAbsolutePath());
                }
                // Asks the media scanner to index the file so it shows up in gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                sendBroadcast(intent);
                Toast.makeText(RegisterTemporaryActivity.this, "保存本地成功", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_temporary);
        ButterKnife.bind(this);

        titleText.setText("注册");
        // Picasso loads the image asynchronously, and the bundled code01 image set through error
        // is shown if the remote load fails.
        RequestCreator requestCreator = Picasso.with(this).load(SimpleApiClient.host("https://www.tutor-site.example") + "\\weixin\\images\\newlayout\\code01.jpg");
        requestCreator.error(R.mipmap.code01);
        requestCreator.into(weixinQrCodeImageView);
    }

    @OnClick( {
            R.id.back, R.id.download_weixin_qr_code_view
    } )
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.download_weixin_qr_code_view:
                // AndPermission checks WRITE_EXTERNAL_STORAGE. On a grant, the callback's
                // onSucceed starts the save, and on a denial, onFailed shows a toast; the
                // rationale dialog may appear before either.
                com.yanzhenjie.permission.AndPermission.with(this)
                                                    .requestCode(200)
                                                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                    .rationale(rationaleListener)
                                                    .callback(permissionCallback)
                                                    .start();
                break;
            default:
                break;
        }
    }
}
