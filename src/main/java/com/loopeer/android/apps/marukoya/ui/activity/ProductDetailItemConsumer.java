/*
 * Rx callback that forwards each emitted ProductAction to onProductUpdated on the
 * ProductDetailActivity passed to create.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.loopeer.android.apps.marukoya.event.ProductAction;

import rx.functions.Action1;

final class ProductDetailItemConsumer implements Action1 {
    private final ProductDetailActivity activity;

    private ProductDetailItemConsumer(ProductDetailActivity productDetailActivity) {
        this.activity = productDetailActivity;
    }

    public static Action1 create(ProductDetailActivity productDetailActivity) {
        return new ProductDetailItemConsumer(productDetailActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException for items of any other type.
        this.activity.onProductUpdated((ProductAction) obj);
    }
}
