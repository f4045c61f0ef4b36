/*
 * Downloads an app package in the background and installs it only if it is signed like this app.
 * onStart stores the apkUrl extra, and onHandleIntent posts notification 0. startDownload then
 * blocks the worker thread on a latch until the subscriber finishes. Progress callbacks update
 * notification 0 with a percent. onDownloadComplete shows completion, compares the file's
 * signatures with the installed app's, and only on a match starts the installer.
 */
package com.sk.ygtx.down;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.sk.ygtx.R;

import com.sk.ygtx.app.App;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

import rx.Subscriber;

public class DownloadService extends IntentService {

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private String apkUrl = "";
    private File apkFile;

    public DownloadService() {
        super("DownloadService");
    }

    private void startDownload() {//开始下载
        ProgressListener progressListener = new ProgressListener() {

            @Override
            public void onProgress(long bytesRead, long totalBytes, boolean done) {//下载中...
                Download download = new Download();
                download.setTotalBytes(totalBytes);
                download.setBytesRead(bytesRead);
                // Multiplying before dividing keeps whole-percent precision, and the long product
                // cannot overflow an int. Example: 512000 of 2048000 bytes gives 51200000 /
                // 2048000 = 25.
                int progress = (int) ((bytesRead * 100) / totalBytes);
                download.setProgress(progress);
                DownloadService.this.onProgress(download);
            }
        };
        //创建文件
        String baseUrl = com.sk.ygtx.net.SimpleApiClient.host("https://www.downloads.example")+File.separator;
        // The file goes to the public Downloads folder under a fixed name, so each run overwrites
        // the previous file. The download URL is resolved against the base URL above, which ends
        // with a separator.
        apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ygtx.apk");
        // The latch keeps onHandleIntent from returning while the download runs on other threads;
        // IntentService stops itself once onHandleIntent returns.
        final CountDownLatch finished = new CountDownLatch(1);
        ApkDownloader apkDownloader = new ApkDownloader(baseUrl, progressListener);
        apkDownloader.downloadApk(apkUrl, apkFile, new Subscriber() {
            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();

                try {
                    // Also runs on error so the notification leaves the downloading state; the
                    // signature check then decides whether the file on disk gets installed.
                    onDownloadComplete();//报错了也得将下载部分的提示UI停掉
                    Log.e("DownloadService", "onError: " + throwable.getMessage());
                } finally {
                    // countDown sits in finally so the waiting worker thread is released even if
                    // completion handling throws.
                    finished.countDown();
                }
            }

            @Override
            public void onCompleted() {
                try {
                    onDownloadComplete();
                } finally {
                    finished.countDown();
                }
            }

            @Override
            public void onNext(Object o) {
            }
        });
        try {
            finished.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * 下载完毕
     */
    private void onDownloadComplete() {//下载完毕

        //完成后 进度改为100
        Download download = new Download();
        download.setProgress(100);
        reportProgress(download);

        // The notification is cancelled and reposted under id 0; setProgress(0, 0, false) removes
        // the bar.
        notificationManager.cancel(0);//通知管理器->取消()用的ID
        notificationBuilder.setProgress(0, 0, false);//通知构造器->进度(最大进度,当前进度,是不是不确定的进度)
        notificationBuilder.setContentText("下载完成");
        notificationManager.notify(0, notificationBuilder.build());//通知管理器->发送(通知的ID,通知构造器->建立());
        //安装
        if (isSignedLikeThisApp(apkFile)) {
            // Reached only when the archive's set of signers equals the installed app's; otherwise
            // only an error is logged.
            installApk(apkFile.getAbsolutePath());
        } else {
            Log.e("DownloadService", "apk signature does not match: " + apkFile.getAbsolutePath());
        }
    }

    /**
     * Returns false for a missing path or non-file, an archive that cannot be parsed, or no
     * signatures on either side. Otherwise the two signature arrays are compared as sets, so order
     * does not matter but an extra or missing signer makes them differ.
     */
    private boolean isSignedLikeThisApp(File file) {
        if (file == null || !file.isFile()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 报告进度
     * @param download
     */
    private void reportProgress(Download download) {

    }

    /**
     * Called from the progress listener on the thread running saveStream. The text shows bytesRead
     * / totalBytes with two decimals; for example 512000 / 2048000 formats as 25.00%.
     */
    private void onProgress(Download download) {
        reportProgress(download);

        notificationBuilder.setProgress(100, download.getProgress(), false);//通知构造器->进度(最大进度,当前进度,是不是不确定的进度)
        DecimalFormat df = new DecimalFormat("0.00%");
        float bytesRead = download.getBytesRead();
        float totalBytes = download.getTotalBytes();
        notificationBuilder.setContentText(df.format(bytesRead / totalBytes));
        notificationManager.notify(0, notificationBuilder.build());//通知管理器->发送(通知的ID,通知构造器->建立());
    }

    /**
     * 安装APP
     * @param pathName 路径-> 安装包的位置
     */
    public void installApk(String pathName) {//安装
        File file = new File(pathName);
        Intent intent = new Intent(Intent.ACTION_VIEW);//安装的意图
        // FLAG_ACTIVITY_NEW_TASK is needed because a Service has no activity task to start into.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设置标签

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(App.getAppContext(),
                    App.getAppContext().getApplicationContext().
                            getPackageName() + ".fileprovider", file);
        }else {
            uri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 在处理Intent中
     * @param intent
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // From API 26 a notification needs a channel to be shown; creating a channel that already
        // exists changes nothing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //只在Android O之上需要渠道ID
            String channelId  = "ygId";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "ygtx", NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(App.getAppContext());
            notificationBuilder.setChannelId(channelId);
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText("下载中...");
            notificationBuilder.setSmallIcon(R.mipmap.icon);
            this.notificationBuilder = notificationBuilder;
        } else {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setSmallIcon(R.mipmap.icon);
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText("下载中...");
            notificationBuilder.setAutoCancel(true);
            this.notificationBuilder = notificationBuilder;
        }
        notificationManager.notify(0, notificationBuilder.build());//发送(通知的ID,使用->建立)
        startDownload();//开始下载
    }

    @Override//启动
    public void onStart(Intent intent, int startId) {//启动
        // Runs on the main thread before super queues the intent, so the URL is in place when
        // onHandleIntent runs.
        apkUrl = intent.getStringExtra("apkUrl");
        super.onStart(intent, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {// 任务删除
        // Removes notification 0 when the app's task is removed.
        notificationManager.cancel(0);
    }
}
