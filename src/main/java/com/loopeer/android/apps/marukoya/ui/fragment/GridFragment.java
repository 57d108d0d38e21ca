/*
 * Base for product grids. After the base view setup it swaps in a two-column GridLayoutManager and
 * pads the RecyclerView by half_small_padding on all four sides. Subclasses supply the adapter and
 * requestPage. ProductDetail items are keyed by id, and the count is always 0.
 */
package com.loopeer.android.apps.marukoya.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvanor.contract.CountedDataSource;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.model.ProductDetail;

public abstract class GridFragment extends BaseRecyclerFragment implements CountedDataSource<ProductDetail> {
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getRecycler().getRecyclerView();
        // Replaces any layout manager the base class set, so it must run after
        // super.onViewCreated.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.half_small_padding);
        // The same pixel offset goes on every side; getDimensionPixelOffset truncates the
        // dimension to whole pixels.
        recyclerView.setPadding(padding, padding, padding, padding);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object toKey(final ProductDetail data) {
        return data.id;
    }
}
