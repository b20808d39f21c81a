/*
 * Builds two Retrofit clients for the ApiServicePath interface, one per base URL from BaseUrl.
 * Both share one OkHttpClient whose interceptor sets the token header on each request. The static
 * block runs init once when the class loads. Calling init again replaces both fields with new
 * instances.
 */
package com.tortanix.collection.http;

import com.tortanix.collection.app.MyApplication;
import com.tortanix.collection.utils.TokenManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services on BaseUrl.ServiceUrl (instance) and BaseUrl.ServiceUrl1 (instance1). Every
 * request carries the "token" header. Call init() again after reassigning BaseUrl.
 */
public class ApiManager {
    public static ApiServicePath instance;
    public static ApiServicePath instance1;

    static {
        init();
    }

    public static void init() {
        // The token is read inside the interceptor at the moment each request is sent, so a token
        // saved after init is used by later calls without rebuilding.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", TokenManager.getRequestToken(MyApplication.getInstance()))
                        .build()))
                .build();
        // Both services share this client, so they share its interceptor and its connection pool.
        instance = create(client, BaseUrl.ServiceUrl);
        instance1 = create(client, BaseUrl.ServiceUrl1);
    }

    private static ApiServicePath create(OkHttpClient client, String baseUrl) {
        // Gson converts request and response bodies, and the RxJava 2 adapter lets service methods
        // return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiServicePath.class);
    }
}
