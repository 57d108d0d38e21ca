/*
 * Fills list_item_notification_comment rows with Comment items; unlike CommentAdapter, it sets no
 * activity on the binding, so any Context works. The base adapter builds rows through
 * createItemHolder and fills them through bindView, which forwards to bindNotificationComment.
 */
package com.loopeer.android.apps.marukoya.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.ui.adapter.BaseFooterAdapter;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.databinding.ListItemNotificationCommentBinding;
import com.loopeer.android.apps.marukoya.model.Comment;
import com.loopeer.android.apps.marukoya.ui.holder.BindingViewHolder;

public class NotificationCommentAdapter extends BaseFooterAdapter<Comment> {

    public NotificationCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(Comment item, int position, RecyclerView.ViewHolder holder) {
        bindNotificationComment(item, position, holder);
    }

    public void bindNotificationComment(Comment item, int position, RecyclerView.ViewHolder holder) {
        // This cast works only for holders produced by createItemHolder below.
        final ListItemNotificationCommentBinding binding = ((BindingViewHolder<ListItemNotificationCommentBinding>)holder).binding;
        binding.setComment(item);
        // Flushes the binding at once, so the recycled row never draws stale comment data.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_item_notification_comment, parent, false);
        return new BindingViewHolder<>(view);
    }
}
