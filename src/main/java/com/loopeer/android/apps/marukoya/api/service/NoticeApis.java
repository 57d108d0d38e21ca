/*
 * Declares the paged notices endpoint; NoticeApi is the shared Retrofit proxy, and page and
 * pageSize go out as the page and page_size query strings.
 */
package com.loopeer.android.apps.marukoya.api.service;

import com.loopeer.android.apps.marukoya.api.RetrofitProvider;
import com.loopeer.android.apps.marukoya.model.Notice;
import com.ralmebex.data.ApiResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface NoticeApis {

    NoticeApis NoticeApi = RetrofitProvider.getRetrofit().create(NoticeApis.class);

    // the notices for everyone and those for the account
    @GET("notices")
    Observable<ApiResponse<List<Notice>>> requestPage(@Query("page") String page, @Query("page_size") String pageSize);
}
