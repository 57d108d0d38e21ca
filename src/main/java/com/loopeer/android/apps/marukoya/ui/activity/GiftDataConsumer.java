/*
 * Rx callback that delivers each emitted Account to onRedeemSuccess of the GiftActivity passed to
 * create.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.loopeer.android.apps.marukoya.model.Account;

import rx.functions.Action1;

final class GiftDataConsumer implements Action1 {
    private final GiftActivity activity;

    private GiftDataConsumer(GiftActivity giftActivity) {
        this.activity = giftActivity;
    }

    public static Action1 create(GiftActivity giftActivity) {
        return new GiftDataConsumer(giftActivity);
    }

    @Override
    public void call(Object obj) {
        // Non-Account items throw ClassCastException.
        this.activity.onRedeemSuccess((Account) obj);
    }
}
