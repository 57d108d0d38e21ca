/*
 * Runs the paged, footered list inside an activity lifecycle. Everything from adapter creation to
 * the first load happens in onPostCreate, with the layout and refresh controller built from the
 * context and bound to a null view. onDestroy detaches the scroll listener, then releases the view
 * and the data.
 */
package com.valvanor.core.recycler;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.gartatra.DynamicFactory;
import com.valvanor.contract.PagedDataSource;
import com.valvanor.core.LifecycleDelegate;
import com.ralmebex.R;

public class SimpleListPage<T> extends FooterRecyclerPage<T> implements LifecycleDelegate {
    public SimpleListPage(Context context, PagedDataSource dataSource) {
        super(context, dataSource);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onPostCreate() {
        // Same order as the fragment page: adapter first, then controller and layout, then the
        // RecyclerView, then the footer listener and the first load.
        initAdapter();

        bindContentView(null);
        bindContent(null);
        initView();

        attachScrollListener();
        loadPage();
    }

    @Override
    protected void bindContent(View contentView) {
        pageLayout = DynamicFactory.createLayout(context, R.id.factory_container);
        pageLayout.bind(contentView);
    }

    @Override
    protected void bindContentView(View contentView) {
        refreshable = DynamicFactory.createRefreshable(context, R.id.factory_container);
        refreshable.attachWithStyle(contentView, refreshStyle);
    }

    @Override
    protected boolean isReleased() {
        // The page counts as released once its activity is finishing; a context that is not an
        // Activity throws ClassCastException here.
        return ((Activity) super.context).isFinishing();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        detachScrollListener();
        releaseView();
        releaseAll();
    }
}
