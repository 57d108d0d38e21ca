/*
 * Account data mapped from JSON by Gson, extending BaseAccount with profile, sign-up, invite,
 * shipping and credit fields.
 */
package com.loopeer.android.apps.marukoya.model;

import com.google.gson.annotations.SerializedName;
import com.ralmebex.model.BaseAccount;

public class Account extends BaseAccount {
    public String nickname;
    public String avatar;
    public Gender sex;

    /**
     * A fixed display text that holds whatever value the JSON sets for this field.
     */
    public String phoneDefault = "+30积分";

    /**
     * The field name differs from the JSON key, so the mapping comes from the annotation.
     */
    @SerializedName("register_way")
    public SharePlatform registerWay;

    @SerializedName("union_id")
    public String unionId;

    @SerializedName("invite_code")
    public String inviteCode;

    @SerializedName("is_signin")
    public String isSignin;

    @SerializedName("shipping_address")
    public ContactInfo shippingAddress;

    public int credits;
}
