/*
 * Base RecyclerView adapter that owns its item list and leaves the row work to subclasses.
 * createItemHolder builds holders for each view type, and bindView fills a holder with the item at
 * its position. setData replaces the whole list. The inflater is made once from the given context
 * for subclasses to reuse.
 */
package com.ralmebex.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private final List<T> data = new ArrayList<>();

    public ItemAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract void bindView(T item, int position, RecyclerView.ViewHolder holder);

    public abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent, int viewType);

    public void setData(List<T> items) {
        data.clear();
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach the adapter.
        data.addAll(items);
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    /** The item at the position, or null past the items (a footer). */
    public T getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    public LayoutInflater getLayoutInflater() {
        return inflater;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Past the data, getItem yields null, so bindView must accept a null item.
        bindView(getItem(position), position, holder);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
