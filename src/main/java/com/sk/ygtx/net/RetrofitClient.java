package com.sk.ygtx.net;

import com.sk.ygtx.app.App;

import java.io.File;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.internal.RxCache;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The RxJava 2 client of the same server as {@link SimpleApiClient}, for the home lists that keep
 * their last answer in a cache (RxCache): a cached answer is reused until the caller evicts it.
 */
public class RetrofitClient {

    /** The server's calls, answered as RxJava 2 observables. */
    public interface Service {
        @FormUrlEncoded
        @POST("api")
        Observable<String> request(@Field("module") String module, @Field("params") String params);

        @FormUrlEncoded
        @POST("api")
        Observable<String> postModuleRx(@Field("module") String module, @Field("params") String params);

        @FormUrlEncoded
        @POST("api")
        Observable<String> fetchData(@Field("module") String module, @Field("params") String params);

        @FormUrlEncoded
        @POST("api")
        Observable<String> signedRequest(@Field("module") String module, @Field("params") String params);
    }

    /** The cached lists: each takes the request that loads it, its key where it has several, and the eviction. */
    public interface CacheProviders {
        /**
         * RxCache runs the loader only when nothing is cached or the eviction asks for it. The
         * banner has a single entry, so it takes no key.
         */
        Observable<String> getHomeBannerDate(Observable<String> loader, EvictProvider evictProvider);

        /**
         * The DynamicKey keeps a separate cached answer for each key value.
         */
        Observable<String> getHomeCourseEvaluateDate(Observable<String> loader, DynamicKey key, EvictProvider evictProvider);

        Observable<String> getHomeCourseCatalogDate(Observable<String> loader, DynamicKey key, EvictProvider evictProvider);

        Observable<String> getHomeTeacherCourseDate(Observable<String> loader, DynamicKey key, EvictProvider evictProvider);

        Observable<String> getHomeTeacherCourseSubjectDate(Observable<String> loader, DynamicKey key, EvictProvider evictProvider);

        Observable<String> getHomeTeacherCourseTermDate(Observable<String> loader, DynamicKey key, EvictProvider evictProvider);
    }

    private static RetrofitClient instance;
    private final Service apiService;
    private final CacheProviders cacheProviders;

    private RetrofitClient() {
        // Same base address, timeouts and string converter as SimpleApiClient; only the call
        // adapter differs, giving RxJava 2 observables.
        apiService = SimpleApiClient.newRetrofit(RxJava2CallAdapterFactory.create()).create(Service.class);
        // Cache files live in the app's cache directory, which the system may clear; the lists
        // then load from the server again.
        File cacheDir = new File(App.getAppContext().getCacheDir(), "rxcache");
        cacheDir.mkdirs();
        cacheProviders = new RxCache.Builder().persistence(cacheDir).using(CacheProviders.class);
    }

    /**
     * Synchronized so that two threads cannot build two clients whose caches use the same
     * directory.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Service getApiService() {
        return apiService;
    }

    public CacheProviders getCacheProvider() {
        return cacheProviders;
    }

    /**
     * Returns the same providers instance as getCacheProvider.
     */
    public CacheProviders getCacheProviders() {
        return cacheProviders;
    }
}
