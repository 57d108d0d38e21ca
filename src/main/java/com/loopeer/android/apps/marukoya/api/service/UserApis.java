/*
 * Declares the account, phone, address, credit and gift endpoints as one Retrofit interface,
 * shared through the UserApi proxy built on first use. Seven of the eight POST methods answer with
 * an Account; only sendVerifyCode answers Void. The two paged lists take page and page_size as
 * query strings.
 */
package com.loopeer.android.apps.marukoya.api.service;

import com.loopeer.android.apps.marukoya.api.RetrofitProvider;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.CreditRecord;
import com.loopeer.android.apps.marukoya.model.Gender;
import com.loopeer.android.apps.marukoya.model.Product;
import com.loopeer.android.apps.marukoya.model.SharePlatform;
import com.ralmebex.data.ApiResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public interface UserApis {

    UserApis UserApi = RetrofitProvider.getRetrofit().create(UserApis.class);

    // creates the account on its first login; the answer carries id and token
    @FormUrlEncoded
    @POST("account/login")
    Observable<ApiResponse<Account>> login(@Field("register_way") SharePlatform registerWay,
                                           @Field("union_id") String unionId,
                                           @Field("nickname") String nickname,
                                           @Field("avatar") String avatar,
                                           @Field("sex") Gender sex);

    @GET("account/profile")
    Observable<ApiResponse<Account>> getProfile();

    // a null field is left as it is
    @FormUrlEncoded
    @POST("account/profile")
    Observable<ApiResponse<Account>> updateProfile(@Field("nickname") String nickname,
                                                   @Field("sex") Gender sex,
                                                   @Field("avatar") String avatar);

    // the daily sign-in: once a day, else refused with the server's message
    @POST("account/punch")
    Observable<ApiResponse<Account>> punch();

    /**
     * The reply type is Void, so the ApiResponse carries no data.
     */
    @FormUrlEncoded
    @POST("account/phone/code")
    Observable<ApiResponse<Void>> sendVerifyCode(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("account/phone")
    Observable<ApiResponse<Account>> bindPhone(@Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("account/address")
    Observable<ApiResponse<Account>> updateAddress(@Field("name") String name,
                                                   @Field("address") String address,
                                                   @Field("contact") String contact);

    /**
     * Paged like the other lists, with page and pageSize passed as strings.
     */
    @GET("account/credits")
    Observable<ApiResponse<List<CreditRecord>>> getCreditRecords(@Query("page") String page, @Query("page_size") String pageSize);

    @GET("gifts")
    Observable<ApiResponse<List<Product>>> getGifts(@Query("page") String page, @Query("page_size") String pageSize);

    // needs a shipping address and enough credits; the answer is the account with its credits deducted
    @POST("gifts/{id}/redeem")
    Observable<ApiResponse<Account>> redeemGift(@Path("id") String giftId);

    @FormUrlEncoded
    @POST("account/invite")
    Observable<ApiResponse<Account>> submitInviteCode(@Field("invite_code") String inviteCode);
}
