/*
 * Supplies WallpaperApi implementations backed by one shared Retrofit instance. getApi asks
 * getRetrofit for it. On first use getRetrofit builds it from BASE_URL, a Gson converter and an
 * OkHttp client from createHttpClient, then keeps it in the static retrofit field for later calls.
 */
package com.soltara.a4kwallpapers.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {

    /**
     * Same base URL as ApiConfig, from the same setting.
     */
    private static final String BASE_URL = ApiConfig.BASE_URL;

    /**
     * Null until the first getRetrofit call, then reused for every later getApi call.
     */
    private static Retrofit retrofit;

    /**
     * Создаёт и возвращает реализацию API.
     * Тела запросов и ответов пишутся в лог.
     */
    public static WallpaperApi getApi() {
        return getRetrofit().create(WallpaperApi.class);
    }

    private static Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient createHttpClient() {

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and full bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Placed among the application interceptors, so it sees each call once, not each redirect
        // or retry.
        clientBuilder.interceptors().add(interceptor);

        return clientBuilder.build();
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(createHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(BASE_URL)
                    .build();
        }
        return retrofit;
    }
}
