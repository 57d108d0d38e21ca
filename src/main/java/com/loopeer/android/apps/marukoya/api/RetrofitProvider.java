/*
 * Builds and holds the single Retrofit instance: an OkHttp client with the header interceptor and
 * a disk cache, Gson conversion and an Rx call adapter.
 */
package com.loopeer.android.apps.marukoya.api;

import android.content.Context;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.adapter.RxCallAdapterFactory;
import com.loopeer.android.apps.marukoya.util.gson.GsonHelper;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    private static Retrofit retrofit;

    public static void init(Context context) {
        // Keeps only the application context, so the static Retrofit and its cache directory do
        // not hold a shorter-lived context.
        context = context.getApplicationContext();

        retrofit = new Retrofit.Builder()
                .client(createHttpClient(context))
                .addConverterFactory(GsonConverterFactory.create(GsonHelper.getDefault()))
                .addCallAdapterFactory(RxCallAdapterFactory.create(context))
                .baseUrl(context.getString(R.string.api_base_url))
                .build();
    }

    private static OkHttpClient createHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HeaderInterceptor());

        File file = new File(context.getCacheDir(), "http");
        // 50 * 1024 * 1024 = 52,428,800 bytes is the cap for the "http" subfolder of the app's
        // cache directory.
        builder.cache(new Cache(file, 50 * 1024 * 1024));
        return builder.build();
    }

    /**
     * Fails fast with IllegalStateException until init has run, rather than returning null.
     */
    public static Retrofit getRetrofit() {
        if (retrofit == null)
            throw new IllegalStateException("call init() first");
        return retrofit;
    }
}
