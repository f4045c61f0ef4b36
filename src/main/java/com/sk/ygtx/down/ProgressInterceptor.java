/*
 * OkHttp interceptor that passes each request on unchanged and returns the response with its body
 * wrapped in a ProgressResponseBody, so reading the body reports progress to the listener.
 */
package com.sk.ygtx.down;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {//拦截器

    private ProgressListener listener;

    /**
     * 进度拦截器
     * @param listener 监听
     */
    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override//拦截
    public Response intercept(Chain chain) throws IOException {//拦截
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder().body(
                new ProgressResponseBody(originalResponse.body(), listener)).build();
    }

}
