/*
 * Adds an optional load-more footer row after the items of an ItemAdapter. One flag decides
 * whether the footer exists, and getItemCount, getItemViewType and the holder callbacks all read
 * it. While the flag is set, the footer sits at index super.getItemCount(), just past the data.
 * showLoadMore and hideLoadMore flip the flag and notify only that single position.
 */
package com.ralmebex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.R;

public abstract class BaseFooterAdapter<T> extends ItemAdapter<T> {

    /**
     * A subclass view type equal to -1 would be taken for the footer at the footer's position.
     */
    private static final int TYPE_FOOTER = -1;

    private boolean footerShown;

    public BaseFooterAdapter(Context context) {
        super(context);
    }

    public void showLoadMore() {
        if (!footerShown) {
            footerShown = true;
            // For example, with 10 items the footer is inserted at position 10, the first index
            // past the data.
            notifyItemInserted(super.getItemCount());
        }
    }

    public void hideLoadMore() {
        if (footerShown) {
            footerShown = false;
            notifyItemRemoved(super.getItemCount());
        }
    }

    public boolean hasFooter() {
        return footerShown;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return footerShown && position == super.getItemCount() ? TYPE_FOOTER : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(getLayoutInflater().inflate(R.layout.ralmebex_list_footer, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer has nothing to bind; passing it on would call bindView with the null that
        // getItem returns past the data.
        if (!(holder instanceof FooterHolder)) {
            super.onBindViewHolder(holder, position);
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
