/*
 * Compact product list whose rows all share one EventTracker.ProductEvent, fixed at construction,
 * as the binding's presenter. The base class supplies the ProductAction subscription that
 * refreshes a matching row; this class only inflates list_item_product_compact and binds the
 * product and presenter.
 */
package com.loopeer.android.apps.marukoya.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.databinding.ListItemProductCompactBinding;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.ui.holder.BindingViewHolder;

public class ProductCompactAdapter extends ProductListAdapterBase {

    /**
     * The same presenter is used for every row and is never changed after the constructor.
     */
    private EventTracker.ProductEvent productEvent;

    public ProductCompactAdapter(Context context, EventTracker.ProductEvent productEvent) {
        super(context);
        this.productEvent = productEvent;
    }

    @Override
    public void bindView(ProductDetail item, int position, RecyclerView.ViewHolder holder) {
        bindProduct(item, position, holder);
    }

    public void bindProduct(ProductDetail item, int position, RecyclerView.ViewHolder holder) {
        // The cast depends on createItemHolder being the only source of holders.
        final ListItemProductCompactBinding binding = ((BindingViewHolder<ListItemProductCompactBinding>)holder).binding;
        binding.setProduct(item);
        binding.setPresenter(productEvent);
        // Forces both variables into the views now, before the recycled row is drawn.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_item_product_compact, parent, false);
        return new BindingViewHolder<>(view);
    }
}
