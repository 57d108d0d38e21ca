/*
 * Shows the URL passed in the intent through the base activity, which reads it with getUrl and
 * reports errors through onError. onCreate also fetches the same URL with Retrofit as a raw
 * response and passes it through a filter, a map and a second filter before a consumer built from
 * this activity. The static helpers test a response for null, read its HTTP code and compare it
 * with 401. handleStatusCode opens LoginActivity whatever code it gets.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.loopeer.android.apps.marukoya.api.RetrofitProvider;
import com.loopeer.android.apps.marukoya.util.ToastUtils;
import com.valvanor.UIPatternActivity;
import com.valvanor.contract.UrlProvider;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Url;
import rx.Observable;
import rx.Subscription;

import java.net.HttpURLConnection;

public class InnerWebActivity extends UIPatternActivity implements UrlProvider {
    private static final String EXTRA_URL = "extra_url";

    interface PageApi {
        @GET
        Observable<Response<ResponseBody>> getPage(@Url String url);
    }

    /**
     * Held so onDestroy can cancel the fetch.
     */
    private Subscription subscription;

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, InnerWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscription = RetrofitProvider.getRetrofit().create(PageApi.class).getPage(getUrl())
                .filter(InnerWebBodyMapper.getInstance())
                .map(InnerWebResponseMapper.getInstance())
                .filter(InnerWebCodeMapper.getInstance())
                .subscribe(InnerWebProgressConsumer.create(this), ThrowablePrinter.getInstance());
    }

    @Override
    protected void onDestroy() {
        subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * True for any non-null response, error codes included.
     */
    static Boolean isResponseInstance(Response response) {
        return response != null;
    }

    static Integer getResponseCode(Response response) {
        return response.code();
    }

    /**
     * Only 401 counts, so 403 or 500 give false; the Integer is unboxed for the comparison, so a
     * null code throws.
     */
    static Boolean isAuthError(Integer code) {
        return code == HttpURLConnection.HTTP_UNAUTHORIZED;
    }

    /**
     * The code argument is ignored; every call opens the login screen.
     */
    void handleStatusCode(Integer code) {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @Override
    public void onError(String errorDescription) {
        ToastUtils.showToast(errorDescription);
    }
}
