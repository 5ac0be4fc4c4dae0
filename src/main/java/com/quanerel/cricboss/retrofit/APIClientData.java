/*
 * Builds a Retrofit client with 60-second read and connect timeouts and a Gson converter, then
 * returns a SwUserService proxy from it.
 */
package com.quanerel.cricboss.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClientData {

    public static Retrofit retrofit = null;

    public static SwUserService getInterface() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        // Each call replaces the shared static retrofit field with a fresh instance.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return retrofit.create(SwUserService.class);
    }

}
