/*
 * Loads one data value through a DataLoader and hands it to a DataPresenter, switching the page
 * layout between loading, empty and content states. The page passes itself to the loader as both
 * the data source and the load listener. refreshData shows the loading state and starts a load.
 * When the loader reports onFinished, any extra listener is told first, then loadData stops the
 * refresh indicator and shows either the empty state or the content. Subclasses create pageLayout
 * and controller; attachController registers the page so a pull-to-refresh reloads.
 */
package com.valvanor.core.dynamic;

import android.content.Context;

import com.gartatra.refresh.RefreshListener;
import com.gartatra.refresh.Refreshable;
import com.valvanor.contract.DataPresenter;
import com.valvanor.core.recycler.ContextPage;
import com.ralmebex.data.ApiResponse;
import com.ralmebex.data.DataLoadListener;
import com.ralmebex.data.DataLoader;
import com.ralmebex.utilities.CollectionUtils;

import rx.Observable;

import java.util.Collection;

public abstract class DynamicBasePage<T> extends ContextPage implements RefreshListener, DataLoader.DataSource<T>, DataLoadListener<T> {
    Refreshable controller;
    DataPresenter provider;
    protected DataLoader<T> dataLoader;

    /**
     * DynamicPage creates a refresh controller only when this is changed from "none".
     */
    String loadMode = "none";
    /**
     * Optional listener that receives every load callback forwarded from this page; null means no
     * one is notified.
     */
    DataLoadListener<T> listener;
    /**
     * Style key that subclasses pass to the controller's attachWithStyle.
     */
    String factoryKey;

    public DynamicBasePage(Context context, DataPresenter provider) {
        super(context);
        this.provider = provider;
        // The loader is built in the constructor, so it exists before any subclass lifecycle
        // callback uses it.
        initDataLoader();
    }

    protected void attachController() {
        if (controller != null) {
            controller.setRefreshCallback(this);
        }
    }

    private void initDataLoader() {
        // This page is passed for every argument because it implements both DataLoader.DataSource
        // and DataLoadListener. The loader gets its observable from getObservable and reports
        // results back through onSuccess, onFailure and onFinished.
        dataLoader = new DataLoader<>(this, this, this);
    }

    public void loadData() {
        if (controller != null) {
            controller.stopRefreshing();
        }
        T data = dataLoader.getData();
        if (isEmpty(data)) {
            pageLayout.showEmpty();
        } else {
            pageLayout.showContent();
            provider.accept(data);
        }
    }

    /**
     * A Collection counts as empty when CollectionUtils says so; any other value counts as empty
     * only when null. For example, an empty list shows the empty state, while any non-null
     * non-collection object is shown as content.
     */
    public boolean isEmpty(T data) {
        return data instanceof Collection ?
                CollectionUtils.isEmpty((Collection) data) :
                data == null;
    }

    protected void refreshData() {
        pageLayout.showLoading();
        dataLoader.load();
    }

    @Override
    public void showLoading() {

    }

    protected void release() {
        if (controller != null) {
            controller.detachView();
            controller = null;
        }
        if (dataLoader != null) {
            dataLoader.cancel();
            dataLoader = null;
        }
    }

    @Override
    public Observable<ApiResponse<T>> getObservable() {
        return provider.getObservable();
    }

    /**
     * Pull-to-refresh starts a load without switching the layout to its loading state, unlike
     * refreshData.
     */
    @Override
    public void onRefreshRequested() {
        dataLoader.load();
    }

    @Override
    public void onSuccess(ApiResponse<T> apiResponse) {
        if (listener != null) {
            listener.onSuccess(apiResponse);
        }
    }

    @Override
    public void onFailure(ApiResponse<T> apiResponse, String errorMessage) {
        if (listener != null) {
            listener.onFailure(apiResponse, errorMessage);
        }
    }

    /**
     * The listener runs before loadData, so the UI is updated after every finished load, whether
     * it succeeded or failed.
     */
    @Override
    public void onFinished() {
        if (listener != null) {
            listener.onFinished();
        }
        loadData();
    }

    public ApiResponse<T> convert(ApiResponse<T> response) {
        return response;
    }
}
