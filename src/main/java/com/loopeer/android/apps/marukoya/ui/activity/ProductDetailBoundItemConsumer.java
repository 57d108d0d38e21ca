/*
 * Rx callback that holds one list-item binding rather than an activity, and hands that binding
 * with each emitted ProductAction to the static ProductDetailActivity.onItemUpdated.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.loopeer.android.apps.marukoya.databinding.ListItemProductCompactBinding;
import com.loopeer.android.apps.marukoya.event.ProductAction;

import rx.functions.Action1;

final class ProductDetailBoundItemConsumer implements Action1 {
    /**
     * Captured at creation, so every event from this subscription targets the same row binding.
     */
    private final ListItemProductCompactBinding binding;

    private ProductDetailBoundItemConsumer(ListItemProductCompactBinding listItemProductCompactBinding) {
        this.binding = listItemProductCompactBinding;
    }

    public static Action1 create(ListItemProductCompactBinding listItemProductCompactBinding) {
        return new ProductDetailBoundItemConsumer(listItemProductCompactBinding);
    }

    @Override
    public void call(Object obj) {
        ProductDetailActivity.onItemUpdated(this.binding, (ProductAction) obj);
    }
}
