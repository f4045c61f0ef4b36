package com.sk.ygtx.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit client of the app (RxJava 1). Its server address is the setting
 * {@link #BASE_URL_PROPERTY}; runs and tests point it at the server stand-in on this machine, and
 * the hosts the code names for content follow it ({@link #host}).
 */
public class SimpleApiClient {
    public static final String BASE_URL_PROPERTY = "ygtx.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8090/";

    private static SimpleApiClient instance;
    private final ApiService apiService;

    private SimpleApiClient() {
        apiService = newRetrofit(RxJavaCallAdapterFactory.create()).create(ApiService.class);
    }

    public static synchronized SimpleApiClient getInstance() {
        if (instance == null) {
            instance = new SimpleApiClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Read on every call, but both clients are built once. The setting must therefore be in place
     * before the first getInstance.
     */
    static String baseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    /** The setting's address without its trailing "/" where it is set, else the host the code names. */
    public static String host(String codeHost) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        return baseUrl == null ? codeHost : baseUrl.replaceAll("/$", "");
    }

    /**
     * Retrofit rejects a base address that does not end in "/". Relative paths such as "api"
     * resolve against it.
     */
    static Retrofit newRetrofit(retrofit2.CallAdapter.Factory callAdapterFactory) {
        // 15 s to connect, and 30 s of silence while reading, before the call fails with an error.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // The scalars converter passes String bodies through unchanged, so callers receive the
        // encrypted reply and decrypt it themselves.
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(callAdapterFactory)
                .build();
    }
}
