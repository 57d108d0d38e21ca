/*
 * Touch listener that hands every touch event on its view to onSearchTouch of the captured
 * SearchActivity.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class SearchTouchListener implements OnTouchListener {
    private final SearchActivity activity;

    private SearchTouchListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public static OnTouchListener create(SearchActivity searchActivity) {
        return new SearchTouchListener(searchActivity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The returned boolean goes back to Android, where true marks the event as consumed.
        return this.activity.onSearchTouch(view, motionEvent);
    }
}
