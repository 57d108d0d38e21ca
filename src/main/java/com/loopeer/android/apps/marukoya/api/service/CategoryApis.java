/*
 * Declares the category list endpoint; CategoryApi is the one Retrofit proxy, shared through the
 * interface's static field and built on first use.
 */
package com.loopeer.android.apps.marukoya.api.service;

import com.loopeer.android.apps.marukoya.api.RetrofitProvider;
import com.loopeer.android.apps.marukoya.model.Category;
import com.ralmebex.data.ApiResponse;

import java.util.List;

import retrofit2.http.GET;
import rx.Observable;

public interface CategoryApis {

    CategoryApis CategoryApi = RetrofitProvider.getRetrofit().create(CategoryApis.class);

    @GET("categories")
    Observable<ApiResponse<List<Category>>> getCategories();
}
