/*
 * Keeps a paged list of items keyed by a caller-supplied key and tracks the page number, page
 * size, total and whether more pages exist. refresh and loadMore set the mode and ask the callback
 * to request a page. The caller must feed the reply back through onResult and then call
 * setLoading(false), because onResult does not clear the loading flag.
 */
package com.ralmebex.data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PagingList<T> {
    public enum LoadMode {
        REFRESH,
        LOAD_MORE
    }

    /**
     * Keys come from KeyProvider, and entries stay in insertion order. An item whose key is
     * already present replaces the value but keeps its original position.
     */
    protected final LinkedHashMap<Object, T> items = new LinkedHashMap<>();

    private LoadMode mode;
    private long totalCount = 0;
    /**
     * After onResult, this holds the next page to request while hasMore is true.
     */
    private long currentPage;
    private final long initialPage;
    private long pageSize;

    private boolean loading = false;
    private boolean hasMore;

    private final PagingCallback<T> dataSource;
    private final KeyProvider<T> keyProvider;
    private final boolean autoRefresh;

    public PagingList(PagingCallback<T> dataSource,
                      KeyProvider<T> keyProvider,
                      boolean autoRefresh,
                      long initialPage,
                      long pageSize) {
        this.dataSource = dataSource;
        this.keyProvider = keyProvider;
        this.autoRefresh = autoRefresh;
        this.currentPage = initialPage;
        this.initialPage = initialPage;
        this.pageSize = pageSize;
        this.hasMore = false;
        this.totalCount = 0;
        this.mode = LoadMode.REFRESH;
        this.loading = false;
    }

    public PagingList(PagingCallback<T> dataSource,
                      KeyProvider<T> keyProvider,
                      long initialPage,
                      long pageSize) {
        this(dataSource, keyProvider, false, initialPage, pageSize);
    }

    /**
     * A null or failed reply changes nothing. The page, size and total are taken from the reply
     * before the item list is rebuilt or extended.
     */
    public void onResult(ApiResponse<List<T>> response) {
        if (response == null || !response.isSuccess())
            return;

        List<T> data = response.mData;
        currentPage = response.mPage;
        // A page size of zero in the reply keeps the previously known size.
        pageSize = response.mPageSize == 0 ? pageSize : response.mPageSize;
        totalCount = response.mTotalSize;
        // The mode is set by the last refresh or loadMore call. It starts as REFRESH, so the first
        // reply also clears the map.
        if (isRefresh()) {
            items.clear();
        }
        // Example: total 45, page size 20, page 2 gives 45 > 40, so hasMore is true and
        // currentPage becomes 3. Page 3 gives 45 > 60, which is false, so the page number stays at
        // 3.
        hasMore = totalCount > (pageSize * currentPage);

        if (hasMore)
            ++currentPage;

        // A transform that returns null drops that item from the list.
        for (T item : data) {
            item = dataSource.transform(item);
            if (item != null) {
                Object key = keyProvider.getKey(item);
                items.put(key, item);
            }
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isRefresh() {
        return mode == LoadMode.REFRESH;
    }

    /**
     * A refresh is ignored while a load is in progress. Otherwise it always asks for the initial
     * page, whatever page was reached before.
     */
    public void refresh() {
        if (loading)
            return;

        loading = true;
        mode = LoadMode.REFRESH;
        dataSource.onRefresh();
        dataSource.requestPage(String.valueOf(initialPage), String.valueOf(pageSize));
    }

    /**
     * The page requested is currentPage, which onResult has already moved past the page it last
     * received.
     */
    public void loadMore() {
        if (!hasMore || loading)
            return;

        loading = true;
        mode = LoadMode.LOAD_MORE;
        dataSource.onLoadMore();
        dataSource.requestPage(String.valueOf(currentPage), String.valueOf(pageSize));
    }

    /**
     * Returns a new list on each call, so changes to it do not affect the stored items.
     */
    public ArrayList<T> getItems() {
        return new ArrayList<T>(items.values());
    }

    public long getTotalCount() {
        return totalCount;
    }

    public boolean canLoadMore() {
        return !loading && isHasMore();
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public interface PagingCallback<T> {
        T transform(T item);

        void onRefresh();

        void onLoadMore();

        void requestPage(String page, String pageSize);
    }

    public interface KeyProvider<T> {
        Object getKey(T item);
    }
}
