/*
 * Declares the banner list endpoint; BannerApi is the one Retrofit proxy, shared through the
 * interface's static field and built on first use.
 */
package com.loopeer.android.apps.marukoya.api.service;

import com.loopeer.android.apps.marukoya.api.RetrofitProvider;
import com.loopeer.android.apps.marukoya.model.Banner;
import com.ralmebex.data.ApiResponse;

import java.util.List;

import retrofit2.http.GET;
import rx.Observable;

public interface BannerApis {

    BannerApis BannerApi = RetrofitProvider.getRetrofit().create(BannerApis.class);

    @GET("banners")
    Observable<ApiResponse<List<Banner>>> getBanners();
}
