/*
 * Shows CreditRecord entries in list_item_credits_entry rows. createItemHolder wraps each inflated
 * row in a BindingViewHolder, and bindView passes the record to the binding's entry variable.
 */
package com.loopeer.android.apps.marukoya.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.ui.adapter.BaseFooterAdapter;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.databinding.ListItemCreditsEntryBinding;
import com.loopeer.android.apps.marukoya.model.CreditRecord;
import com.loopeer.android.apps.marukoya.ui.holder.BindingViewHolder;

public class CreditsAdapter extends BaseFooterAdapter<CreditRecord> {

    public CreditsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(CreditRecord item, int position, RecyclerView.ViewHolder holder) {
        bindCreditsEntry(item, position, holder);
    }

    public void bindCreditsEntry(CreditRecord item, int position, RecyclerView.ViewHolder holder) {
        // The cast relies on the holder having been made by createItemHolder, which only builds
        // BindingViewHolder instances.
        final ListItemCreditsEntryBinding binding = ((BindingViewHolder<ListItemCreditsEntryBinding>)holder).binding;
        binding.setEntry(item);
        // Applying the bindings immediately keeps a reused row from showing the previous record
        // for a frame.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached; RecyclerView attaches it
        // itself.
        View view = getLayoutInflater().inflate(R.layout.list_item_credits_entry, parent, false);
        return new BindingViewHolder<>(view);
    }
}
