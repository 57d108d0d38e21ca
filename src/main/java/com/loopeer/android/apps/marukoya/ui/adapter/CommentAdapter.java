/*
 * Binds Comment items into list_item_comment rows for the footer-aware base adapter, which calls
 * createItemHolder to build a row and bindView to fill it. Every holder also gets the hosting
 * activity as a binding variable, so this adapter must be constructed with a CommentActivity as
 * its context.
 */
package com.loopeer.android.apps.marukoya.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.ui.adapter.BaseFooterAdapter;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.databinding.ListItemCommentBinding;
import com.loopeer.android.apps.marukoya.model.Comment;
import com.loopeer.android.apps.marukoya.ui.activity.CommentActivity;
import com.loopeer.android.apps.marukoya.ui.holder.BindingViewHolder;

public class CommentAdapter extends BaseFooterAdapter<Comment> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(Comment item, int position, RecyclerView.ViewHolder holder) {
        bindComment(item, position, holder);
    }

    public void bindComment(Comment item, int position, RecyclerView.ViewHolder holder) {
        // The cast holds because every holder comes from createItemHolder below.
        final ListItemCommentBinding binding = ((BindingViewHolder<ListItemCommentBinding>)holder).binding;
        binding.setComment(item);
        // Runs the bindings now, so a recycled row shows the new comment before it is drawn.
        binding.executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_item_comment, parent, false);
        BindingViewHolder<ListItemCommentBinding> viewHolder = new BindingViewHolder<>(view);
        // A context that is not a CommentActivity fails here with ClassCastException.
        viewHolder.binding.setActivity((CommentActivity) getContext());
        return viewHolder;
    }
}
