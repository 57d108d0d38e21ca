/*
 * Lists the user's collected products in the two-column grid from GridFragment, loaded from
 * CollectionRepository.getCollections. A ProductAction of type COLLECT posted on RxBus triggers a
 * full refresh, so collecting or uncollecting a product elsewhere updates this list. An empty
 * result shows the empty_collection message, and the toolbar title is set to the collection tab
 * name.
 */
package com.loopeer.android.apps.marukoya.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralmebex.data.ApiResponse;
import com.ralmebex.ui.adapter.ItemAdapter;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent;
import com.loopeer.android.apps.marukoya.api.repository.CollectionRepository;
import com.loopeer.android.apps.marukoya.event.ProductAction;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.ui.adapter.ProductCompactAdapter;
import com.loopeer.android.apps.marukoya.util.RxBus;

import rx.Observable;

import java.util.List;

public class CollectionFragment extends GridFragment {

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collection, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so the recycler and grid setup already exist.
        getRecycler().showMessage(R.string.empty_collection);
        addSubscription(RxBus.getInstance().toObservable(ProductAction.class)
                .filter(CollectionFragment::isCollect)
                .subscribe(this::onCollectChanged));
    }

    /**
     * Returns a Boolean so it fits RxJava's filter function; being static, it can be passed as a
     * method reference.
     */
    static Boolean isCollect(final ProductAction action) {
        return action.action == ProductAction.ActionType.COLLECT;
    }

    /**
     * The action's details are ignored; the whole list is requested again.
     */
    void onCollectChanged(final ProductAction action) {
        getRecycler().onRefreshRequested();
    }

    @Override
    public ItemAdapter<ProductDetail> getAdapter() {
        // Tags the adapter with ProductEvent.COLLECT, unlike the SEARCH_RESULT tag used by the
        // search grid.
        return new ProductCompactAdapter(getContext(), ProductEvent.COLLECT);
    }

    @Override
    protected void setupToolbar(final Toolbar toolbar) {
        toolbar.setTitle(R.string.main_tab_collection);
    }

    @Override
    public Observable<ApiResponse<List<ProductDetail>>> requestPage(final String page, final String pageSize) {
        return CollectionRepository.INSTANCE.getCollections();
    }
}
