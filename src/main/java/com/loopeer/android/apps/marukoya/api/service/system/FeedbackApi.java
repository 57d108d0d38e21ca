package com.loopeer.android.apps.marukoya.api.service.system;

import com.loopeer.android.apps.marukoya.api.RetrofitProvider;
import com.loopeer.android.apps.marukoya.model.UploadToken;
import com.loopeer.android.apps.marukoya.validator.GoodsFeedback;
import com.ralmebex.data.ApiResponse;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;

public class FeedbackApi {

    public interface SystemApi {
        @GET("system/upload_token")
        Observable<ApiResponse<UploadToken>> getUploadToken();

        @POST("system/feedback")
        Observable<ApiResponse<Void>> submitFeedback(@Body GoodsFeedback feedback);

        @GET
        Observable<Response<ResponseBody>> getPage(@Url String url);
    }

    private static final SystemApi API = RetrofitProvider.getRetrofit().create(SystemApi.class);

    // the Qiniu upload token
    public static Observable<ApiResponse<UploadToken>> getUploadToken() {
        return API.getUploadToken();
    }

    public static Observable<ApiResponse<Void>> submitFeedback(GoodsFeedback feedback) {
        return API.submitFeedback(feedback);
    }

    // an inner web page fetched with the account's headers, for its status (401 when it needs login)
    public static Observable<Response<ResponseBody>> getPage(String url) {
        return API.getPage(url);
    }
}
