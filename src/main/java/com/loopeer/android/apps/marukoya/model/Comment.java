/*
 * Comment data mapped by Gson, holding ids, content, time, the comment it replies to, accounts and
 * the product it belongs to. Nested classes carry the author and reply-target accounts, the
 * replied comment and a reduced product record with picture and title. Two helpers read this data:
 * one checks whether the current user wrote the comment, and one tracks an event and opens the
 * product's comment screen.
 */
package com.loopeer.android.apps.marukoya.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.ui.activity.CommentActivity;
import com.loopeer.android.apps.marukoya.util.AccountManager;

public class Comment extends BaseModel {

    /**
     * Holds only the picture URL and title of the commented product, together with the id from
     * BaseModel.
     */
    public static class TaobaoProduct extends BaseModel {
        @SerializedName("tb_pict_url")
        public String tbPictUrl;

        @SerializedName("tb_title")
        public String tbTitle;
    }

    @SerializedName("reply_account_id")
    public String replyAccountId;

    @SerializedName("account_id")
    public String accountId;

    @SerializedName("reply_comment_id")
    public String replyCommentId;

    @SerializedName("goods_id")
    public String productId;

    @SerializedName("created_at")
    public long createdAt;

    @SerializedName("content")
    public String content;

    @SerializedName("reply_comment")
    public ReplyComment replyComment;

    @SerializedName("reply_account")
    public CommentAccount replyAccount;

    @SerializedName("account")
    public CommentAccount account;

    @SerializedName("goods")
    public TaobaoProduct product;

    /**
     * Account data shown next to a comment, with avatar and nickname only.
     */
    public static class CommentAccount extends BaseModel {
        public String avatar;
        public String nickname;
    }

    /**
     * The comment being replied to, with its text and creation time.
     */
    public static class ReplyComment extends BaseModel {
        public String content;

        @SerializedName("created_at")
        public long createdAt;
    }

    public boolean isMine() {
        // Requires account to be set; compares its id with the logged-in account.
        return AccountManager.isCurrentAccount(account.id);
    }

    public void openProductComments(Context context) {
        // Records the click with the product id before navigating; product must be set.
        EventTracker.trackProductEvent("Notice_RCom_Goods_Click", product.id);
        // Passes 0 as the comment count, not a count taken from this comment.
        CommentActivity.start(context, product.id, 0);
    }
}
