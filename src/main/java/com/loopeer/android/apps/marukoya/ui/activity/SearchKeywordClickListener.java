/*
 * Click listener that remembers one keyword given at creation and, on each click, passes that
 * keyword with the clicked view to the SearchActivity's onHotKeywordClick.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class SearchKeywordClickListener implements OnClickListener {
    private final SearchActivity activity;
    /**
     * Fixed at creation, so every click on this listener reports the same keyword.
     */
    private final String keyword;

    private SearchKeywordClickListener(SearchActivity searchActivity, String keyword) {
        this.activity = searchActivity;
        this.keyword = keyword;
    }

    public static OnClickListener create(SearchActivity searchActivity, String keyword) {
        return new SearchKeywordClickListener(searchActivity, keyword);
    }

    @Override
    public void onClick(View view) {
        this.activity.onHotKeywordClick(this.keyword, view);
    }
}
