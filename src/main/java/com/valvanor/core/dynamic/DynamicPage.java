/*
 * Drives a DynamicBasePage from activity-style lifecycle callbacks without a view of its own.
 * onCreate builds the page layout. onPostCreate may attach the refresh controller, then starts the
 * first load. onDestroy releases the controller and the loader.
 */
package com.valvanor.core.dynamic;

import android.content.Context;

import com.gartatra.DynamicFactory;
import com.valvanor.contract.DataPresenter;
import com.valvanor.core.LifecycleDelegate;
import com.ralmebex.R;

public class DynamicPage<T> extends DynamicBasePage<T> implements LifecycleDelegate {

    public DynamicPage(Context context, DataPresenter provider) {
        super(context, provider);
    }

    private void initFactory(Context context) {
        pageLayout = DynamicFactory.createLayout(context, R.id.factory_container);
        // The layout is bound with a null view.
        pageLayout.bind(null);
    }

    protected void showFactory() {
        controller = DynamicFactory.createRefreshable(context, R.id.factory_container);
        controller.attachWithStyle(null, factoryKey);
        attachController();
    }

    @Override
    public void onCreate() {
        initFactory(context);
    }

    @Override
    public void onPostCreate() {
        // With loadMode left at "none", controller stays null, and attachController and loadData
        // skip it.
        if (!"none".equals(loadMode)) {
            showFactory();
        }
        refreshData();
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
        release();
    }
}
