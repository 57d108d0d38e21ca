/*
 * Base for product lists that keeps rows in step with ProductAction events from RxBus. The adapter
 * subscribes when attached to a RecyclerView and unsubscribes when detached, so a detach must
 * follow an attach. Each event goes through EventAction to updateItemEvent.
 */
package com.loopeer.android.apps.marukoya.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.ralmebex.ui.adapter.BaseFooterAdapter;
import com.loopeer.android.apps.marukoya.event.ProductAction;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.util.RxBus;

public abstract class ProductListAdapterBase extends BaseFooterAdapter<ProductDetail> {

    private rx.Subscription subscription;

    public ProductListAdapterBase(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        subscription = RxBus.getInstance()
                .toObservable(ProductAction.class)
                .subscribe(EventAction.create(this));
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // subscription is set only in onAttachedToRecyclerView, so this call needs that attach to
        // have happened first.
        subscription.unsubscribe();
    }

    void updateItemEvent(ProductAction event) {
        // Linear scan that applies the action to the first product whose id equals the event's
        // productId, then redraws only that row. Null items are skipped, and TextUtils.equals
        // treats two nulls as equal.
        for (int i=0; i < getItemCount(); ++i) {
            ProductDetail product = getItem(i);
            if (product != null && TextUtils.equals(event.productId, product.id)) {
                product.applyAction(event.action);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
