/*
 * Rx callback that casts each emitted item to String[] and passes it to showHotKeywords on the
 * captured SearchActivity.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Action1;

final class SearchHistoryConsumer implements Action1 {
    private final SearchActivity activity;

    private SearchHistoryConsumer(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    public static Action1 create(SearchActivity searchActivity) {
        return new SearchHistoryConsumer(searchActivity);
    }

    @Override
    public void call(Object obj) {
        // Items of other types throw ClassCastException.
        this.activity.showHotKeywords((String[]) obj);
    }
}
