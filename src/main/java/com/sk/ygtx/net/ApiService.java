package com.sk.ygtx.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The app's backend. Every call is a form post of the request code ("module") and the DES-encrypted
 * JSON from {@link RequestBuilder} ("params"); the answer is DES-encrypted JSON. Uploads send the same
 * two fields and the file as multipart; downloads fetch a file by its address.
 */
public interface ApiService {

    /**
     * All six form calls post the same two fields to the same "api" path; only the module value
     * tells the server what to do.
     */
    @FormUrlEncoded
    @POST("api")
    Observable<String> request(@Field("module") String module, @Field("params") String params);

    @FormUrlEncoded
    @POST("api")
    Observable<String> login(@Field("module") String module, @Field("params") String params);

    @FormUrlEncoded
    @POST("api")
    Observable<String> post(@Field("module") String module, @Field("params") String params);

    @FormUrlEncoded
    @POST("api")
    Observable<String> postModule(@Field("module") String module, @Field("params") String params);

    @FormUrlEncoded
    @POST("api")
    Observable<String> postStatistics(@Field("module") String module, @Field("params") String params);

    @FormUrlEncoded
    @POST("api")
    Observable<String> requestData(@Field("module") String module, @Field("params") String params);

    /**
     * The caller builds the whole body, including the module and params parts; Retrofit adds no
     * fields here.
     */
    @POST("upload")
    Observable<String> upload(@Body RequestBody body);

    @POST("upload")
    Observable<String> uploadFile(@Body RequestBody body);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    @Streaming
    @GET
    Observable<ResponseBody> downloadPaper(@Url String url);
}
