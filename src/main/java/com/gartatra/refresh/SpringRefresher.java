/*
 * Spring-style refresh built on a CoordinatorLayout. The target child gets a
 * DependentViewBehavior, and a SimpleRefreshHeader with a fixed height is inserted before it. The
 * header's refresh event is relayed to the stored RefreshListener.
 */
package com.gartatra.refresh;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.R;
import com.ralmebex.widget.springheader.DependentViewBehavior;
import com.ralmebex.widget.springheader.RefreshHeader;
import com.ralmebex.widget.springheader.SimpleRefreshHeader;

public class SpringRefresher implements RefreshStrategy, RefreshHeader.OnRefreshListener {

    private CoordinatorLayout container;
    private RefreshListener listener;
    private RefreshHeader header;

    @Override
    public void attachView(View view) {
        container = (CoordinatorLayout) view;
        // A container with more than one child is left alone, so a repeated attach adds no second
        // header or behavior.
        if (container.getChildCount() > 1) return;

        ((CoordinatorLayout.LayoutParams) container.getChildAt(0).getLayoutParams())
                .setBehavior(new DependentViewBehavior());

        SimpleRefreshHeader refreshHeader = new SimpleRefreshHeader(view.getContext());
        // Header height comes from a dimension resource, in pixels.
        int height = view.getContext().getResources().getDimensionPixelSize(R.dimen.ralmebex_spring_refresh_height);
        refreshHeader.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        addHeader(refreshHeader);
    }

    @Override
    public void stopRefreshing() {
        // Needs both a container and a header, so it does nothing after detachView.
        if (container != null && header != null) {
            header.setRefreshing(false);
        }
    }

    @Override
    public void setRefreshCallback(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void detachView() {
        // Only the container is cleared; the header and listener are kept.
        container = null;
    }

    public void addHeader(View header) {
        if (header != null) {
            if (container != null) {
                // Index 0 places the header before the target. Without a container the header is
                // still registered for refresh events.
                container.addView(header, 0);
            }
            // The view must implement RefreshHeader, or this cast fails.
            this.header = (RefreshHeader) header;
            this.header.setOnRefreshListener(this);
        }
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.onRefreshRequested();
        }
    }
}
