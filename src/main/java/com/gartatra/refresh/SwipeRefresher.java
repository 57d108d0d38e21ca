/*
 * Drives a SwipeRefreshLayout. attachView takes the layout, applies optional colors and registers
 * itself as its refresh listener, so a swipe reaches the stored RefreshListener.
 */
package com.gartatra.refresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

public class SwipeRefresher implements SwipeRefreshLayout.OnRefreshListener, RefreshStrategy {

    private RefreshListener listener;
    private SwipeRefreshLayout refreshLayout;

    public SwipeRefresher() {
    }

    @Override
    public void attachView(View view) {
        refreshLayout = (SwipeRefreshLayout) view;
        int[] colors = getColorSchemes();
        if (colors != null) {
            refreshLayout.setColorSchemeColors(colors);
        }
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Subclasses may return colors here. null keeps the layout's default scheme.
     */
    protected int[] getColorSchemes() {
        return null;
    }

    @Override
    public void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setRefreshCallback(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        // setRefreshCallback must run before the first swipe, since the listener is used without a
        // null check.
        listener.onRefreshRequested();
    }

    @Override
    public void detachView() {
        refreshLayout = null;
    }
}
