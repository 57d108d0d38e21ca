/*
 * Shows product search results in the two-column grid. setKeyword stores the query and requests a
 * refresh, which calls requestPage to search CollectionRepository with paging. Until a keyword is
 * set, requestPage returns null instead of a request. clearResults empties the list but keeps the
 * keyword, and the refresh style is set to "none" at creation.
 */
package com.loopeer.android.apps.marukoya.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.data.ApiResponse;
import com.ralmebex.ui.adapter.ItemAdapter;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent;
import com.loopeer.android.apps.marukoya.api.repository.CollectionRepository;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.ui.adapter.ProductCompactAdapter;

import rx.Observable;

import java.util.Collections;
import java.util.List;

public class SearchFragment extends GridFragment {

    /**
     * Stays null until setKeyword is first called.
     */
    private String keyword;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler, container, false);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before onCreateView builds the view.
        getRecycler().setRefreshStyle("none");
    }

    @Override
    public ItemAdapter<ProductDetail> getAdapter() {
        return new ProductCompactAdapter(getContext(), ProductEvent.SEARCH_RESULT);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecycler().showMessage(R.string.empty_search);
    }

    @Override
    public Observable<ApiResponse<List<ProductDetail>>> requestPage(final String page, final String pageSize) {
        // For example, after setKeyword("tea") a request for page "1" with size "20" becomes
        // search("tea", "1", "20").
        return keyword == null ? null : CollectionRepository.INSTANCE.search(keyword, page, pageSize);
    }

    /**
     * Stores the key before the refresh so requestPage sees the new value; a null key makes
     * requestPage return null.
     */
    public void setKeyword(final String key) {
        keyword = key;
        getRecycler().onRefreshRequested();
    }

    public void clearResults() {
        // The keyword is left as it is, so the next refresh runs the last search again.
        getRecycler().setItems(Collections.emptyList());
    }
}
