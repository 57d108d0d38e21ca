/*
 * ViewHolder that binds a data-binding object to its item view at construction and exposes it
 * through the typed binding field.
 */
package com.loopeer.android.apps.marukoya.ui.holder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingViewHolder(View itemView) {
        super(itemView);
        // The binding type T is taken from the caller's declaration, not checked against the
        // layout.
        binding = DataBindingUtil.bind(itemView);
    }
}
