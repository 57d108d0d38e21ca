/*
 * Exposes the upload-token and feedback endpoints as static methods over one private Retrofit
 * proxy, which is created when the class is first initialized.
 */
package com.loopeer.android.apps.marukoya.api.service.system;

import com.loopeer.android.apps.marukoya.api.RetrofitProvider;
import com.loopeer.android.apps.marukoya.model.UploadToken;
import com.loopeer.android.apps.marukoya.validator.GoodsFeedback;
import com.ralmebex.data.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

public class FeedbackApi {

    public interface SystemApi {
        @GET("system/upload_token")
        Observable<ApiResponse<UploadToken>> getUploadToken();

        @POST("system/feedback")
        Observable<ApiResponse<Void>> submitFeedback(@Body GoodsFeedback feedback);
    }

    private static final SystemApi API = RetrofitProvider.getRetrofit().create(SystemApi.class);

    // the Qiniu upload token
    public static Observable<ApiResponse<UploadToken>> getUploadToken() {
        return API.getUploadToken();
    }

    public static Observable<ApiResponse<Void>> submitFeedback(GoodsFeedback feedback) {
        return API.submitFeedback(feedback);
    }
}
