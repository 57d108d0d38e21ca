/*
 * Declares the product endpoints as a Retrofit interface whose single shared implementation,
 * INSTANCE, is built from RetrofitProvider's Retrofit when the interface is first initialized.
 * Each method returns a cold Observable of ApiResponse, so no request goes out until it is
 * subscribed. Paged methods take page and page_size as strings sent as query parameters.
 */
package com.loopeer.android.apps.marukoya.api.repository;

import com.loopeer.android.apps.marukoya.api.RetrofitProvider;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.ralmebex.data.ApiResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

// The products: lists, search, detail, and the account's likes, collection and shares.
public interface CollectionRepository {

    /**
     * Interface fields are implicitly static and final, so this proxy is created once, on first
     * use, and reused by every caller.
     */
    CollectionRepository INSTANCE = RetrofitProvider.getRetrofit().create(CollectionRepository.class);

    // the recommendation
    @GET("products/recommend")
    Observable<ApiResponse<List<ProductDetail>>> requestPage(@Query("page") String page, @Query("page_size") String pageSize);

    /**
     * Overloads the recommendation method; the category id fills the {id} segment, so categoryId
     * "3" requests categories/3/products.
     */
    @GET("categories/{id}/products")
    Observable<ApiResponse<List<ProductDetail>>> requestPage(@Path("id") String categoryId,
                                                             @Query("page") String page,
                                                             @Query("page_size") String pageSize);

    /**
     * The keyword travels as a query parameter, which Retrofit URL-encodes.
     */
    @GET("products/search")
    Observable<ApiResponse<List<ProductDetail>>> search(@Query("keyword") String keyword,
                                                        @Query("page") String page,
                                                        @Query("page_size") String pageSize);

    @GET("search/hot")
    Observable<ApiResponse<String[]>> getHotKeywords();

    @GET("collections")
    Observable<ApiResponse<List<ProductDetail>>> getCollections();

    @GET("products/{id}")
    Observable<ApiResponse<ProductDetail>> getProduct(@Path("id") String id);

    @GET("products/{id}/recommendations")
    Observable<ApiResponse<List<ProductDetail>>> getRecommendations(@Path("id") String id);

    // toggles
    @POST("products/{id}/collect")
    Observable<ApiResponse<Void>> collectProduct(@Path("id") String id);

    // toggles
    @POST("products/{id}/like")
    Observable<ApiResponse<Void>> likeProduct(@Path("id") String id);

    @FormUrlEncoded
    @POST("products/{id}/share")
    Observable<ApiResponse<Void>> shareProduct(@Path("id") String id, @Field("channel") String channel);
}
