/*
 * Null-object refresh strategy whose methods all do nothing. It can stand in for a real strategy
 * before one is chosen, or when no style matches.
 */
package com.gartatra.refresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

public class NoOpRefresher implements SwipeRefreshLayout.OnRefreshListener, RefreshStrategy {

    public NoOpRefresher() {
    }

    @Override
    public void attachView(View view) {
        // no-op
    }

    @Override
    public void stopRefreshing() {
        // no-op
    }

    @Override
    public void setRefreshCallback(RefreshListener listener) {
        // no-op
    }

    @Override
    public void onRefresh() {
        // no-op
    }

    @Override
    public void detachView() {
        // no-op
    }
}
