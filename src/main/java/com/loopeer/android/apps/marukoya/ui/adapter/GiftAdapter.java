/*
 * Binds Product gifts into list_item_gift rows and marks each one redeemable when the signed-in
 * account has enough credits. Holders are built with a GiftActivity as a binding variable, so the
 * adapter's context must be a GiftActivity. The price view is struck through once per holder.
 */
package com.loopeer.android.apps.marukoya.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.ui.adapter.BaseFooterAdapter;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.databinding.ListItemGiftBinding;
import com.loopeer.android.apps.marukoya.model.Product;
import com.loopeer.android.apps.marukoya.ui.activity.GiftActivity;
import com.loopeer.android.apps.marukoya.ui.holder.BindingViewHolder;
import com.loopeer.android.apps.marukoya.util.AccountManager;

public class GiftAdapter extends BaseFooterAdapter<Product> {

    public GiftAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(Product item, int position, RecyclerView.ViewHolder holder) {
        bindGift(item, position, holder);
    }

    public void bindGift(Product item, int position, RecyclerView.ViewHolder holder) {
        final ListItemGiftBinding binding = ((BindingViewHolder<ListItemGiftBinding>)holder).binding;
        binding.setGift(item);
        // With no account, setRedeemable is skipped for this bind. Example: 500 account credits
        // against a 500-credit gift gives true; against a 501-credit gift it gives false.
        if (AccountManager.getAccount() != null) {
            binding.setRedeemable(AccountManager.getAccount().credits >= item.credits);
        }
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_item_gift, parent, false);
        BindingViewHolder<ListItemGiftBinding> viewHolder = new BindingViewHolder<>(view);
        viewHolder.binding.setActivity((GiftActivity) getContext());
        // The paint belongs to the view and outlives rebinds, so setting the flag at creation
        // covers every item the holder later shows.
        viewHolder.binding.priceView.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        return viewHolder;
    }
}
