package com.loopeer.android.apps.marukoya.ui.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class SearchKeywordClickListener implements OnClickListener {
    private final SearchActivity activity;
    private final String keyword;

    private SearchKeywordClickListener(SearchActivity searchActivity, String str) {
        this.activity = searchActivity;
        this.keyword = str;
    }

    public static OnClickListener create(SearchActivity searchActivity, String str) {
        return new SearchKeywordClickListener(searchActivity, str);
    }

    @Override
    public void onClick(View view) {
        this.activity.onHotKeywordClick(this.keyword, view);
    }
}
