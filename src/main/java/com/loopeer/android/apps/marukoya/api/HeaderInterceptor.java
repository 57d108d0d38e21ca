/*
 * OkHttp interceptor that stamps every outgoing request with build, version, platform, device and
 * channel headers, plus the account id and token while someone is logged in.
 */
package com.loopeer.android.apps.marukoya.api;

import com.ralmebex.LaputApplication;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.util.AccountManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    /**
     * These values are read once, when the class is first used (at `new HeaderInterceptor()` in
     * RetrofitProvider), so LaputApplication.getUtils() must already be ready by then.
     */
    private static final String appVersion = LaputApplication.getUtils().version;
    private static final String buildNumber = LaputApplication.getUtils().build;
    private static final String deviceId = LaputApplication.getUtils().deviceId;
    private static final String channelId = LaputApplication.getUtils().channelId;

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing value of the same name rather than adding a second one.
        Request.Builder requestBuilder = chain.request().newBuilder()
                .header("build", buildNumber)
                .header("version", appVersion)
                .header("platform", "android")
                .header("device-id", deviceId)
                .header("channel-id", channelId);

        // The account is read on every request, so logging in or out takes effect on the next call
        // without rebuilding the client.
        Account account = AccountManager.getAccount();
        if (account != null) {
            requestBuilder.header("account-id", account.id)
                    .header("token", account.token);
        }

        return chain.proceed(requestBuilder.build());
    }
}
