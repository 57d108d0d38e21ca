/*
 * Product list for one Category, which reads at construction whether the category is a
 * recommendation and what its id is. Those two values drive every row: recommendation lists get
 * editable rows and the RECOMMEND_SHOPING presenter, other lists the SHOPING presenter, and each
 * row carries the category id.
 */
package com.loopeer.android.apps.marukoya.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.databinding.ListItemProductBinding;
import com.loopeer.android.apps.marukoya.model.Category;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.ui.holder.BindingViewHolder;

public class ProductListAdapter extends ProductListAdapterBase {

    private final boolean recommend;
    private final String categoryId;

    /**
     * The category must be non-null. Only its flag and id are kept, so later changes to the
     * category object do not reach this adapter.
     */
    public ProductListAdapter(Context context, Category category) {
        super(context);
        this.recommend = category.isRecommendation();
        this.categoryId = category.id;
    }

    @Override
    public void bindView(ProductDetail item, int position, RecyclerView.ViewHolder holder) {
        bindProductItem(item, position, holder);
    }

    public void bindProductItem(ProductDetail product, int position, RecyclerView.ViewHolder holder) {
        final ListItemProductBinding binding = ((BindingViewHolder<ListItemProductBinding>) holder).binding;
        binding.setProduct(product);
        binding.setEditable(recommend);
        binding.setCategoryId(categoryId);
        // Example: for a recommendation category the row is editable and reports
        // RECOMMEND_SHOPING; for any other category it is not editable and reports SHOPING.
        binding.setPresenter(recommend ?
                EventTracker.ProductEvent.RECOMMEND_SHOPING : EventTracker.ProductEvent.SHOPING);
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_item_product, parent, false);
        return new BindingViewHolder<>(view);
    }

}
