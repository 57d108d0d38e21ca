/*
 * Renders Notice items in list_item_notification_notice rows through the footer-aware base
 * adapter. createItemHolder inflates a row into a BindingViewHolder, and bindView routes through
 * bindNotice, which sets the notice on the binding.
 */
package com.loopeer.android.apps.marukoya.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.ui.adapter.BaseFooterAdapter;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.databinding.ListItemNotificationNoticeBinding;
import com.loopeer.android.apps.marukoya.model.Notice;
import com.loopeer.android.apps.marukoya.ui.holder.BindingViewHolder;

public class NotificationNoticeAdapter extends BaseFooterAdapter<Notice> {

    public NotificationNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(Notice item, int position, RecyclerView.ViewHolder holder) {
        bindNotice(item, position, holder);
    }

    public void bindNotice(Notice item, int position, RecyclerView.ViewHolder holder) {
        // Assumes the holder came from createItemHolder; any other holder type would fail this
        // cast.
        final ListItemNotificationNoticeBinding binding = ((BindingViewHolder<ListItemNotificationNoticeBinding>)holder).binding;
        binding.setNotice(item);
        // Without this immediate flush, the new notice would appear only on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_item_notification_notice, parent, false);
        return new BindingViewHolder<>(view);
    }
}
