/*
 * Puts the comment endpoints behind static methods that call one private Retrofit proxy, so
 * callers never use the CommentApi interface directly. Each method forwards its arguments
 * unchanged and returns the call's Observable, and nothing is sent until that Observable is
 * subscribed.
 */
package com.loopeer.android.apps.marukoya.api.service.comment;

import com.loopeer.android.apps.marukoya.api.RetrofitProvider;
import com.loopeer.android.apps.marukoya.model.Comment;
import com.ralmebex.data.ApiResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public class CommentRepository {

    public interface CommentApi {
        @GET("comments/mine")
        Observable<ApiResponse<List<Comment>>> getComments(@Query("page") String page, @Query("page_size") String pageSize);

        /**
         * Shares its path with sendComment: the GET reads a page of comments, and the POST adds
         * one.
         */
        @GET("products/{id}/comments")
        Observable<ApiResponse<List<Comment>>> getProductComments(@Path("id") String productId,
                                                                  @Query("page") String page,
                                                                  @Query("page_size") String pageSize);

        @FormUrlEncoded
        @POST("products/{id}/comments")
        Observable<ApiResponse<Void>> sendComment(@Path("id") String productId,
                                                  @Field("content") String content,
                                                  @Field("reply_comment_id") String replyCommentId);

        /**
         * Deletion is a POST to a delete path with no body, so it carries no form annotation.
         */
        @POST("comments/{id}/delete")
        Observable<ApiResponse<Void>> deleteComment(@Path("id") String commentId);
    }

    /**
     * Built when CommentRepository is first initialized, so RetrofitProvider must be able to
     * supply its Retrofit by the first call to any method here.
     */
    private static final CommentApi API = RetrofitProvider.getRetrofit().create(CommentApi.class);

    // the replies to the account's comments
    public static Observable<ApiResponse<List<Comment>>> getComments(String page, String pageSize) {
        return API.getComments(page, pageSize);
    }

    // the product's comments, newest first; total_size is their count
    public static Observable<ApiResponse<List<Comment>>> getProductComments(String productId, String page, String pageSize) {
        return API.getProductComments(productId, page, pageSize);
    }

    // replyCommentId: the comment replied to, or null
    public static Observable<ApiResponse<Void>> sendComment(String productId, String content, String replyCommentId) {
        return API.sendComment(productId, content, replyCommentId);
    }

    public static Observable<ApiResponse<Void>> deleteComment(String commentId) {
        return API.deleteComment(commentId);
    }
}
