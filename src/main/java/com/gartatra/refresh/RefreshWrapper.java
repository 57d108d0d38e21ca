/*
 * Wraps a target view in a refresh container and forwards refresh calls to a chosen strategy.
 * attachWithStyle finds the target by containerId, in the given root or else in the Activity.
 * attachView then picks a SpringRefresher with a CoordinatorLayout or a SwipeRefresher with a
 * SwipeRefreshLayout. It moves the target into that container and hands the container to the
 * strategy. Until then, or when no style matches, the delegate is a NoOpRefresher. Because
 * attachView replaces the delegate, a callback set earlier stays on the old delegate, so
 * setRefreshCallback must follow attachment.
 */
package com.gartatra.refresh;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.gartatra.DynamicWidget;

import java.util.HashMap;

public class RefreshWrapper extends DynamicWidget implements Refreshable, RefreshStrategy {

    // Actual impl for one of the Refresh widget
    private RefreshStrategy delegate = new NoOpRefresher();
    private String style;
    private int containerId;

    public RefreshWrapper(Context context, @IdRes int containerId, HashMap<String, String> config) {
        super(context, config);
        this.containerId = containerId;
    }

    public void attachWithStyle(View root, String style) {
        this.style = style;
        // With a null root, context must be an Activity for this cast.
        View parent = root == null ? ((Activity) context).findViewById(containerId) :
                root.findViewById(containerId);
        attachIfPresent(parent);
    }

    private void attachIfPresent(View root) {
        if (root == null) return;

        attachView(root);
    }

    public void attachView(View parent) {

        // An explicit style wins over the config value. For example, a null style with config
        // "loopeer_refresh" set to "swipe_refresh" selects SwipeRefresher.
        String refreshStyle = style == null ? config.get("loopeer_refresh") : style;

        ViewGroup container;
        if ("spring_refresh".equals(refreshStyle)) {
            delegate = new SpringRefresher();
            container = new CoordinatorLayout(context);
        } else if ("swipe_refresh".equals(refreshStyle)) {
            delegate = new SwipeRefresher();
            container = new SwipeRefreshLayout(context);
        } else {
            delegate = new NoOpRefresher();
            // Unknown or missing styles leave the view hierarchy untouched.
            return;
        }

        // Put the container in the view's place and move the view into it
        ViewGroup parentView  = (ViewGroup) parent.getParent();
        // Index and params are read before removal so the container takes the target's exact slot
        // and sizing. The target must already sit inside a ViewGroup.
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        int ix = parentView.indexOfChild(parent);
        parentView.removeView(parent);
        parentView.addView(container, ix, layoutParams);

        // The target fills its new container.
        container.addView(parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Moves the container to the end of its parent's child list, so it draws above its
        // siblings.
        container.bringToFront();
        delegate.attachView(container);
    }

    @Override
    public void stopRefreshing() {
        delegate.stopRefreshing();
    }

    @Override
    public void setRefreshCallback(@NonNull RefreshListener refreshListener) {
        delegate.setRefreshCallback(refreshListener);
    }

    @Override
    public void detachView() {
        delegate.detachView();
    }

}
