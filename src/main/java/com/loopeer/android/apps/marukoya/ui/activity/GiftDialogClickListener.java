/*
 * Dialog button listener that pairs a GiftActivity with the Product given when the listener was
 * built, then passes that product, the dialog and the button index to onRedeemConfirmed.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.loopeer.android.apps.marukoya.model.Product;

final class GiftDialogClickListener implements OnClickListener {
    private final GiftActivity activity;
    /**
     * Fixed at creation, so each dialog needs its own listener to confirm the right product.
     */
    private final Product product;

    private GiftDialogClickListener(GiftActivity giftActivity, Product product) {
        this.activity = giftActivity;
        this.product = product;
    }

    public static OnClickListener create(GiftActivity giftActivity, Product product) {
        return new GiftDialogClickListener(giftActivity, product);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onRedeemConfirmed(this.product, dialog, which);
    }
}
