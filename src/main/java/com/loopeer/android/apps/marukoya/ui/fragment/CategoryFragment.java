/*
 * Shows one category's products as a paged list, reading the Category from its arguments and
 * feeding a ProductListAdapter. As the list's CountedDataSource, requestPage picks the repository
 * call by category: the recommendation category uses the call without an id, while any other
 * passes category.id. A parent hands in a RefreshListener through setListener, and onViewCreated
 * passes it to the refreshable view. Each DefaultSettings event on RxBus scrolls the list to the
 * top and reloads it.
 */
package com.loopeer.android.apps.marukoya.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartatra.refresh.RefreshListener;
import com.valvanor.contract.CountedDataSource;
import com.valvanor.core.recycler.PagedListPage;
import com.ralmebex.data.ApiResponse;
import com.ralmebex.ui.adapter.ItemAdapter;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.api.repository.CollectionRepository;
import com.loopeer.android.apps.marukoya.event.DefaultSettings;
import com.loopeer.android.apps.marukoya.model.Category;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.ui.adapter.ProductListAdapter;
import com.loopeer.android.apps.marukoya.util.RxBus;

import rx.Observable;

import java.util.List;

public class CategoryFragment extends BaseRecyclerFragment implements CountedDataSource<ProductDetail> {
    private RefreshListener listener;
    private Category category;

    /**
     * The category travels as a Serializable argument under "key_category", so it comes back with
     * the fragment's arguments when the fragment is recreated.
     */
    public static CategoryFragment newInstance(@NonNull Category category) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("key_category", category);
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so category is already set when any base-class setup runs;
        // getAdapter and requestPage both dereference it.
        category = (Category) getArguments().getSerializable("key_category");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Applied before super.onViewCreated so the style is already in place when the base-class
        // view setup runs.
        getRecycler().setRefreshStyle("none");
        super.onViewCreated(view, savedInstanceState);
        int padding = getResources().getDimensionPixelOffset(R.dimen.half_small_padding);
        PagedListPage page = getRecycler();
        page.getRecyclerView().setPadding(padding, padding, padding, padding);
        // listener stays null unless setListener ran earlier; ShoppingFragment calls it from
        // onAttachFragment, which comes before this method in the fragment lifecycle.
        page.getRefreshable().setRefreshCallback(listener);
        addSubscription(RxBus.getInstance()
            .toObservable(DefaultSettings.class)
            .doOnNext((settings) -> scrollToTopAndRefresh(settings))
            .subscribe());
    }

    /**
     * Scrolling to position 0 before the refresh means the reloaded list is shown from its top
     * rather than at the old scroll position.
     */
    private void scrollToTopAndRefresh(DefaultSettings settings) {
        getRecycler().getRecyclerView().getLayoutManager().scrollToPosition(0);
        getRecycler().onRefreshRequested();
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public ItemAdapter<ProductDetail> getAdapter() {
        return new ProductListAdapter(getContext(), category);
    }

    @Override
    public Object toKey(ProductDetail productDetail) {
        // Products are keyed by id, so two products with equal ids produce equal keys.
        return productDetail.id;
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public Observable<ApiResponse<List<ProductDetail>>> requestPage(String pageIndex, String pageSize) {
        CollectionRepository repository = CollectionRepository.INSTANCE;
        return category.isRecommendation() ? repository.requestPage(pageIndex, pageSize)
            : repository.requestPage(category.id, pageIndex, pageSize);
    }
}
