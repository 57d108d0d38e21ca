/*
 * A credit change record with a type, an amount, an owner and a creation time, where each type
 * supplies a display label.
 */
package com.loopeer.android.apps.marukoya.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseModel;

public class CreditRecord extends BaseModel {

    public static enum CreditType {
        SIGN_IN_DAILY,
        SIGN_IN_7_DAYS,
        SIGN_IN_15_DAYS,
        SIGN_IN_30_DAYS,
        SIGN_IN_30_PLUS_DAYS,
        BIND_PHONE,
        SHARE,
        INVITE,
        INVITED,
        REDEEM,
        ;

        /**
         * Labels are matched to constants by position, so a new constant needs a label at the same
         * index, or getDisplayName throws ArrayIndexOutOfBoundsException.
         */
        public final static String[] NAMES = new String[]{
                "每日签到",
                "连续7日签到",
                "连续15日签到",
                "连续30日签到",
                "连续签到大于30天",
                "绑定手机",
                "分享商品",
                "邀请好友",
                "被邀请",
                "兑换商品"
        };

        public String getDisplayName() {
            // For example, SHARE has ordinal 6 and so returns the seventh label.
            return NAMES[this.ordinal()];
        }
    }

    public CreditType type;
    public int credits;

    @SerializedName("account_id")
    public String accountId;

    @SerializedName("created_at")
    public long createdAt;
}
