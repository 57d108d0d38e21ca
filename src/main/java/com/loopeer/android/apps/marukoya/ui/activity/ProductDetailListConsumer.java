/*
 * Rx callback that hands each emitted item, cast to a raw List, to bindRecommendations on the
 * captured ProductDetailActivity.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import java.util.List;

import rx.functions.Action1;

final class ProductDetailListConsumer implements Action1 {
    private final ProductDetailActivity activity;

    private ProductDetailListConsumer(ProductDetailActivity productDetailActivity) {
        this.activity = productDetailActivity;
    }

    public static Action1 create(ProductDetailActivity productDetailActivity) {
        return new ProductDetailListConsumer(productDetailActivity);
    }

    @Override
    public void call(Object obj) {
        // The raw cast checks only that the item is a List, not the types of its elements.
        this.activity.bindRecommendations((List) obj);
    }
}
