/*
 * Downloads a file over HTTP through Retrofit and RxJava and writes it to disk. Each constructor
 * builds an OkHttp client that retries on connection failure and has a 15-second connect timeout,
 * plus a Retrofit instance for the base URL. The second constructor also adds a progress
 * interceptor. downloadApk fetches on the io scheduler, writes the bytes with saveStream on the
 * computation scheduler, then hands the result to the caller's subscriber on the main thread.
 */
package com.sk.ygtx.down;

import android.util.Log;

import com.sk.ygtx.log.CommonHelper;
import com.sk.ygtx.net.ApiService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class ApkDownloader {

    public Retrofit retrofit;

    /**
     * @param baseUrl 地址
     */
    public ApkDownloader(String baseUrl) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.retryOnConnectionFailure(true);
        clientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(client);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        retrofit =  retrofitBuilder.build();

    }

    /**
     * @param baseUrl 地址
     * @param listener 进度监听
     */
    public ApkDownloader(String baseUrl, ProgressListener listener) {
        // The interceptor wraps each response body, so progress is reported as saveStream reads
        // the body, not when the headers arrive.
        ProgressInterceptor interceptor = new ProgressInterceptor(listener);//拦截器
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.addInterceptor(interceptor);
        clientBuilder.retryOnConnectionFailure(true);
        clientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        OkHttpClient        client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(client);
        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
    }

    /**
     * 保存流
     * @param inputStream 输入流
     * @param file 文件
     */
    private void saveStream(InputStream inputStream, File file) {//保存流
        OutputStream fout = null;//输出流
        try {
            int count;
            byte[] data = new byte[1024];
            // An existing file is reused and overwritten from the start. If creation fails, only
            // an event is reported and writing is still attempted.
            if (!file.exists() && !file.createNewFile()) {//不存在且创建失败
                CommonHelper.reportEvent(1, "文件删除失败");
            }
            fout = new FileOutputStream(file.getAbsoluteFile());
            while ((count = inputStream.read(data)) != -1 ) {
                fout.write(data, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {//防止内存泄露
            try {
                if (fout != null) {
                    fout.close();
                }
                // The response stream is closed here too, which ends the body once copying stops.
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 下载apk
     *
     * @param url 下载地址
     * @param file 文件
     * @param s 监听器
     */
    public void downloadApk(String url, final File file, Subscriber s) {
        Log.d("DownloadAPI", "downloadAPK: " + url);
        // Order matters: subscribeOn runs the request on io, the first observeOn moves the file
        // write to computation, and the last observeOn delivers onNext and onCompleted on the main
        // thread. The InputStream reaching onNext has already been read to the end and closed.
        retrofit.create(ApiService.class).downloadFile(url).subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).map (new rx.functions.Func1<ResponseBody, InputStream>() {
            @Override
            public InputStream call(ResponseBody response) {
                return response.byteStream();
            }
        }).observeOn(rx.schedulers.Schedulers.computation()).doOnNext(new rx.functions.Action1<InputStream>() {
            @Override public void call(InputStream inputStream) {
                saveStream(inputStream, file);
            }
        }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(s);
    }
}
