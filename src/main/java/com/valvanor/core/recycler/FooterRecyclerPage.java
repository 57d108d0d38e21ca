/*
 * Adds a load-more footer and endless scrolling to PagedListPage, used only when the page provider
 * is a CountedDataSource. attachScrollListener takes the RecyclerView's adapter, which must be a
 * BaseFooterAdapter, and registers a scroll listener. When the last row becomes visible and fewer
 * rows than the loader's total are shown, the listener sets loadingMore and asks the PagingList
 * for the next page. After each request the footer follows the loader's hasMore flag, and
 * notifyDataChanged clears loadingMore so a later scroll can trigger again.
 */
package com.valvanor.core.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvanor.contract.CountedDataSource;
import com.valvanor.contract.PagedDataSource;
import com.ralmebex.ui.adapter.BaseFooterAdapter;

import java.lang.ref.WeakReference;

public abstract class FooterRecyclerPage<T> extends PagedListPage<T> {
    private FooterScrollListener scrollListener;
    private BaseFooterAdapter<T> footerAdapter;
    /**
     * Set by the scroll listener when it starts a loadMore and cleared in notifyDataChanged; while
     * true, scrolling does not request another page.
     */
    protected boolean loadingMore = false;

    public FooterRecyclerPage(Context context, PagedDataSource dataSource) {
        super(context, dataSource);
    }

    /**
     * Must run after initView has given the RecyclerView its adapter, because setupFooter reads
     * that adapter.
     */
    protected void attachScrollListener() {
        if (hasCountedSource()) {
            setupFooter();
        }
    }

    protected void detachScrollListener() {
        if (hasCountedSource()) {
            removeScrollListener();
        }
    }

    private boolean hasCountedSource() {
        return pageProvider instanceof CountedDataSource;
    }

    private void setupFooter() {
        RecyclerView recyclerView = getRecyclerView();
        if (isFooterAdapter(recyclerView)) {
            footerAdapter = (BaseFooterAdapter) recyclerView.getAdapter();
            scrollListener = new FooterScrollListener(this, footerAdapter);
            recyclerView.addOnScrollListener(scrollListener);
            // The footer starts hidden until the first request finishes.
            hideLoadingMore();
        } else {
            throw new IllegalArgumentException("The Page adapter must be instanceof of the BaseFooterAdapter");
        }
    }

    private void removeScrollListener() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null && scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    private boolean isFooterAdapter(RecyclerView v) {
        return (v.getAdapter() instanceof BaseFooterAdapter);
    }

    /**
     * footerAdapter is set only in setupFooter. onRequestFinished calls this and hideLoadingMore
     * only when the source is counted.
     */
    public void showLoadingMore() {
        footerAdapter.showLoadMore();
    }

    public void hideLoadingMore() {
        footerAdapter.hideLoadMore();
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        if (hasCountedSource()) {
            if (getLoader().isHasMore()) {
                showLoadingMore();
            } else {
                hideLoadingMore();
            }
        }
    }

    @Override
    public void notifyDataChanged() {
        super.notifyDataChanged();
        loadingMore = false;
    }

    /**
     * Static, and holds the page through a WeakReference, so the RecyclerView's listener list does
     * not keep the page alive.
     */
    private static class FooterScrollListener extends RecyclerView.OnScrollListener {
        private final WeakReference<FooterRecyclerPage> pageRef;
        private final BaseFooterAdapter footerAdapter;

        public FooterScrollListener(FooterRecyclerPage page, BaseFooterAdapter adapter) {
            this.pageRef = new WeakReference<>(page);
            this.footerAdapter = adapter;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            FooterRecyclerPage page = pageRef.get();
            if (page == null) {
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            int count = ((CountedDataSource) page.pageProvider).getCount();

            // Subtracts the provider's count and one for a shown footer from the layout manager's
            // total. For example, 22 total, a count of 1 and a footer leave 20.
            int removedHeaderFooter = totalItemCount - count - (footerAdapter.hasFooter() ? 1 : 0);

            if (page != null && !page.isReleased() && !page.loadingMore && page.getLoader().canLoadMore()) {
                // A result of 0 means there are no list rows, so no further page is requested.
                if (removedHeaderFooter == 0) {
                    return;
                }
                int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
                // Loads only when the very last adapter position is visible, that is, once the
                // user has scrolled to the bottom.
                if (lastVisibleIndex == totalItemCount - 1) {
                    // Continuing the example, 20 rows against a loader total of 50 requests the
                    // next page; 50 against 50 does not.
                    if (removedHeaderFooter < page.getLoader().getTotalCount()) {
                        loadNextPage();
                    }
                }
            }
        }

        private void loadNextPage() {
            FooterRecyclerPage page = pageRef.get();
            // Checked again because the page may have been collected or the loader cleared since
            // onScrolled ran.
            if (page == null || page.getLoader() == null || !page.getLoader().canLoadMore()) {
                return;
            }
            page.loadingMore = true;
            page.getLoader().loadMore();
        }
    }
}
