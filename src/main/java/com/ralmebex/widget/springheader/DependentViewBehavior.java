package com.ralmebex.widget.springheader;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Behavior of the view under a RefreshHeader: a pull past its top moves it (and the header) down,
 * scrolling back up moves it up first, letting go asks the header to refresh or spring back.
 */
public class DependentViewBehavior extends CoordinatorLayout.Behavior<View> {

    private RefreshHeader header;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Records the header and gives it this child to move along with it.
        if (dependency instanceof RefreshHeader) {
            header = (RefreshHeader) dependency;
            header.setTarget(child);
            return true;
        }
        return false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Vertical nested scrolls only, and none until a header has been found.
        return header != null && (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed) {
        // Scrolling up while pulled down shrinks the offset before the child scrolls, taking at
        // most the offset: dy 30 with offset 20 uses 20.
        if (dy > 0 && header.getOffset() > 0) {
            int used = Math.min(dy, header.getOffset());
            header.pull(-used);
            consumed[1] = used;
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0) {
            // Overscroll at the top pulls at half speed: 40 px of drag moves 20.
            header.pull(-dyUnconsumed / 2);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, View child, View target) {
        header.release();
    }
}
