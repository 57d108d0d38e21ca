/*
 * Shows a paginated list in a RecyclerView. A PagingList, with this page as its key provider and
 * paging callback, calls requestPage; the page subscribes to the provider's observable and feeds
 * successful responses into the PagingList, whose items then replace items. Every request outcome
 * ends in onRequestFinished, which stops the loading indicators and has notifyDataChanged push
 * items to the adapter and pick the error, empty or content state. Calls must run in order:
 * initAdapter, then bindContentView and bindContent, then initView, then loadPage. Subscriptions
 * collect in a CompositeSubscription that releaseAll clears.
 */
package com.valvanor.core.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gartatra.refresh.RefreshListener;
import com.gartatra.refresh.Refreshable;
import com.valvanor.contract.PagedDataSource;
import com.ralmebex.R;
import com.ralmebex.data.ApiResponse;
import com.ralmebex.data.NetworkUtils;
import com.ralmebex.data.PagingList;
import com.ralmebex.ui.adapter.ItemAdapter;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedListPage<T> extends ContextPage implements RefreshListener, PagingList.KeyProvider<T>, PagingList.PagingCallback<T> {
    private RecyclerView recyclerView;
    protected Refreshable refreshable;
    protected String refreshStyle;
    protected PagingList<T> pagingList;
    private LinearLayoutManager layoutManager;
    private ItemAdapter<T> pageAdapter;
    private PageListener<T> pageListener;
    /**
     * True when the last successful load or setItems left a non-empty list. Errors, unsuccessful
     * responses and null requests reset it to false, and loadPage refreshes only when it is false.
     */
    protected boolean hasMore = false;
    protected List<T> items = new ArrayList<>();

    /**
     * Holds every request subscription so releaseAll can unsubscribe them together.
     */
    private final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    protected PagedDataSource<T> pageProvider;

    public PagedListPage(Context context, PagedDataSource pageProvider) {
        super(context);
        this.pageProvider = pageProvider;
    }

    protected void initAdapter() {
        pageAdapter = pageProvider.getAdapter();
        layoutManager = new LinearLayoutManager(context);
        pagingList = new PagingList<>(this, this, 1L, 10L);
    }

    protected void initView() {
        findRecyclerView();
        setupRecyclerView();
        refreshable.setRefreshCallback(this);
    }

    protected abstract void bindContent(View contentView);

    protected abstract void bindContentView(View contentView);

    protected void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(pageAdapter);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void findRecyclerView() {
        recyclerView = (RecyclerView) pageLayout.getContentView().findViewById(R.id.recycler_view);
    }

    protected void loadPage() {
        // Items already held are shown at once. A network refresh runs only when hasMore is false.
        // For example, a view recreated after a successful load redisplays its items without a new
        // request.
        if (!items.isEmpty()) {
            notifyDataChanged();
        }
        if (!hasMore) {
            pageLayout.showLoading();
            pagingList.refresh();
        }
    }

    public void notifyDataChanged() {
        // After release this returns before touching the adapter, which releaseAll sets to null.
        if (isReleased()) {
            return;
        }

        pageAdapter.setData(items);
        if (items.isEmpty()) {
            // An empty list with no network shows the error state instead of the empty state.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                pageLayout.showError();
            } else {
                pageLayout.showEmpty();
            }
        } else {
            pageLayout.showContent();
        }
    }

    protected abstract boolean isReleased();

    protected void releaseView() {
        // Requires the recyclerView found in initView.
        clearRecyclerView();
        recyclerView = null;
        refreshable.detachView();
    }

    protected void releaseAll() {
        // Unsubscribes pending requests so their callbacks no longer reach a released page.
        subscriptions.clear();
        pagingList = null;
        pageAdapter = null;
    }

    private void clearRecyclerView() {
        recyclerView.setAdapter(null);
        recyclerView.setLayoutManager(null);
    }

    @Override
    public Object getKey(T item) {
        return pageProvider.toKey(item);
    }

    @Override
    public void requestPage(String page, String pageSize) {
        // A null observable means there is nothing to request; it is treated as a finished request
        // with no more items.
        if (pageProvider.requestPage(page, pageSize) == null) {
            hasMore = false;
            onRequestFinished();
        } else {
            addSubscription(pageProvider.requestPage(page, pageSize).subscribe(new Subscriber<ApiResponse<List<T>>>() {
                @Override
                public void onNext(ApiResponse<List<T>> result) {
                    onResult(result);
                }

                @Override
                public void onCompleted() {
                    // onCompleted follows only a normal end; Rx does not call it after onError, so
                    // onError calls onRequestFinished itself.
                    onRequestFinished();
                }

                @Override
                public void onError(Throwable th) {
                    hasMore = false;
                    onPageError(th);
                    onRequestFinished();
                }

                public void onResult(ApiResponse<List<T>> result) {
                    // Unsuccessful responses are not added to the PagingList; only the listener's
                    // onFinish hears of them.
                    if (result.isSuccess()) {
                        pagingList.onResult(result);
                        onPageLoaded(result);
                    } else {
                        hasMore = false;
                        onPageResult(result);
                    }
                }
            }));
        }
    }

    protected void onPageError(Throwable throwable) {
        if (pageListener != null) {
            pageListener.onFailure(throwable);
        }
    }

    protected void onPageResult(ApiResponse<List<T>> result) {
        if (pageListener != null) {
            pageListener.onFinish(result);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public T transform(T item) {
        return item;
    }

    public void onPageLoaded(ApiResponse<List<T>> result) {
        if (pageListener != null) {
            pageListener.onSuccess(result);
        }
        // Replaces the list reference with the PagingList's items, so hasMore reflects everything
        // loaded so far.
        items = pagingList.getItems();
        hasMore = !items.isEmpty();
    }

    public void onRequestFinished() {
        if (pageListener != null) {
            pageListener.onStart();
        }
        finishLoading();
        notifyDataChanged();
    }

    protected void finishLoading() {
        // Skipped once released, because pagingList and the view may already be gone.
        if (!isReleased()) {
            pagingList.setLoading(false);
            refreshable.stopRefreshing();
        }
    }

    public void setItems(List<T> items) {
        // Null is treated as an empty list, so hasMore becomes false and the empty or error state
        // is shown.
        if (items == null) {
            items = new ArrayList<>();
        }

        List<T> transformed = new ArrayList<>();
        for (T item : items) {
            transformed.add(transform(item));
        }

        // The existing list is refilled in place rather than replaced, so other references to it
        // see the new contents.
        this.items.clear();
        this.items.addAll(transformed);
        hasMore = !this.items.isEmpty();
        notifyDataChanged();
    }

    @Override
    public void onRefreshRequested() {
        // Pull-to-refresh reloads from the start without showing the loading state.
        pagingList.refresh();
    }

    public PagingList<T> getLoader() {
        return pagingList;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public Refreshable getRefreshable() {
        return refreshable;
    }

    public void setRefreshStyle(String refreshStyle) {
        this.refreshStyle = refreshStyle;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
