/*
 * Binds the paged, footered list to fragment callbacks. onAttach creates the adapter, layout
 * manager and PagingList. onViewCreated wraps the inflated view in a refresh controller and a page
 * layout, sets up the RecyclerView, marks the page visible and adds the footer scroll listener.
 * onActivityCreated loads the first page. onDestroyView detaches the listener and the view, and
 * onDestroy drops subscriptions and marks the page released.
 */
package com.valvanor.core.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartatra.DynamicFactory;
import com.valvanor.contract.PagedDataSource;
import com.valvanor.core.FragmentPresenter;
import com.ralmebex.R;

public class FragmentRecyclerPage<T> extends FooterRecyclerPage<T> implements FragmentPresenter {
    private boolean visible;

    public FragmentRecyclerPage(Context context, PagedDataSource dataSource) {
        super(context, dataSource);
    }

    @Override
    public void onAttach() {
        initAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recycler, container, false);
    }

    @Override
    public void onViewCreated(View contentView) {
        // Order matters: initView needs refreshable for its refresh callback, and it needs the
        // bound pageLayout to find the RecyclerView.
        bindContentView(contentView);
        bindContent(contentView);
        initView();
        // Set before the first load so that isReleased is false and notifyDataChanged and
        // finishLoading update the UI.
        visible = true;

        attachScrollListener();
    }

    @Override
    public void onActivityCreated() {
        loadPage();
    }

    @Override
    protected void bindContent(View contentView) {
        pageLayout = DynamicFactory.createLayout(contentView.getContext(), R.id.factory_container);
        pageLayout.bind(contentView);
    }

    @Override
    protected void bindContentView(View contentView) {
        refreshable = DynamicFactory.createRefreshable(contentView.getContext(), R.id.factory_container);
        refreshable.attachWithStyle(contentView, refreshStyle);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {
        detachScrollListener();
        releaseView();
    }

    @Override
    public void onDestroy() {
        releaseAll();
        visible = false;
    }

    /**
     * True before onViewCreated and after onDestroy; during those times notifyDataChanged and
     * finishLoading leave the UI untouched.
     */
    @Override
    protected boolean isReleased() {
        return !visible;
    }
}
