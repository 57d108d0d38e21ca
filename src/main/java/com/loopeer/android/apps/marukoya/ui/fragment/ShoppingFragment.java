/*
 * Runs the shop screen: a banner slider, category tabs over a ViewPager of CategoryFragment pages,
 * a punch action and a search entry. onCreateView starts the pager with only the recommendation
 * category and calls onRefreshRequested. That call fetches banners and categories and refreshes
 * every child page, and the fetched categories then replace the pager's list. The
 * SwipeRefreshLayout triggers the same refresh, but only while the app bar is fully expanded, and
 * each attached child gets this fragment as its RefreshListener.
 */
package com.loopeer.android.apps.marukoya.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartatra.refresh.RefreshListener;
import com.ralmebex.data.ApiResponse;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.service.BannerApis;
import com.loopeer.android.apps.marukoya.api.service.CategoryApis;
import com.loopeer.android.apps.marukoya.api.service.UserApis;
import com.loopeer.android.apps.marukoya.databinding.FragmentShoppingBinding;
import com.loopeer.android.apps.marukoya.model.Account;
import com.loopeer.android.apps.marukoya.model.Banner;
import com.loopeer.android.apps.marukoya.model.Category;
import com.loopeer.android.apps.marukoya.ui.adapter.CategoryPagerAdapter;
import com.loopeer.android.apps.marukoya.ui.activity.SearchActivity;
import com.loopeer.android.apps.marukoya.ui.holder.ProductBannerHolder;
import com.loopeer.android.apps.marukoya.util.AccountManager;
import com.loopeer.android.apps.marukoya.util.ToastUtils;

import java.util.Collections;
import java.util.List;

public class ShoppingFragment extends BaseRecyclerFragment implements RefreshListener {
    private FragmentShoppingBinding binding;
    private SwipeRefreshLayout swipeRefreshLayout;
    private AppBarLayout appBarLayout;
    private CategoryPagerAdapter adapter;
    private ProductBannerHolder bannerHolder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopping, container, false);
        // Starting with only the recommendation page gives the pager content before the category
        // request returns.
        adapter = new CategoryPagerAdapter(getChildFragmentManager(), Collections.singletonList(Category.RECOMMENDATION));
        binding.viewPager.setAdapter(adapter);
        binding.setListener(this);
        bannerHolder = new ProductBannerHolder(binding.sliderLayout);
        // The first load starts as soon as the binding and the banner holder exist, because the
        // fetch callbacks write to both.
        onRefreshRequested();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.slider_app_bar_layout);

        swipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested());
        appBarLayout.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    final void onAppBarOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and negative as it collapses. For
        // example, -120 after the bar is scrolled up 120 px disables the swipe, so a downward drag
        // reopens the bar instead of refreshing.
        if (verticalOffset >= 0) {
            swipeRefreshLayout.setEnabled(true); // Enabling Swipe Refresh
        } else {
            swipeRefreshLayout.setEnabled(false); // Disabling Swipe Refresh
        }
    }

    public void onPunchButtonClick() {
        tryPunch();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        // Every attached child must be a CategoryFragment, or the cast throws ClassCastException.
        super.onAttachFragment(childFragment);
        ((CategoryFragment) childFragment).setListener(this);
    }

    @Override
    public void onRefreshRequested() {
        fetchBanners();
        fetchCategories();
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // The support FragmentManager may return null here before any child is added, and the list
        // may hold null slots for removed fragments, hence both checks.
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) ((CategoryFragment) fragment).getRecycler().onRefreshRequested();
            }
        }
    }

    private void tryPunch() {
        // Proceeds only when requireLogin returns true.
        if (AccountManager.requireLogin(getContext(), EventTracker.LoginEvent.SHOP_PUNCH)) {
            showLoading("");
            // Every response is toasted, but only a successful one reaches extractData, the
            // analytics event and saveAccount. A filtered-out failure still completes, so
            // hideLoading runs either way, and an error hides the loading view in onPunchError.
            addSubscription(UserApis.UserApi.punch()
                .doOnNext(ShoppingFragment::showMessage)
                .filter(response -> response.isSuccess())
                .map(ShoppingFragment::extractData)
                .doOnNext(ShoppingFragment::logPunchClick)
                .subscribe(account -> AccountManager.saveAccount(account), throwable -> onPunchError(throwable), () -> hideLoading()));
        }
    }

    private void onPunchError(Throwable throwable) {
        throwable.printStackTrace();
        hideLoading();
        ToastUtils.showToast(throwable.getMessage());
    }

    private static void logPunchClick(final Account account) {
        EventTracker.trackEventWithUser("Shop_Punch_Click");
    }

    static Account extractData(final ApiResponse response) {
        // Unchecked cast: the punch response's mData must hold an Account.
        return (Account) response.mData;
    }

    static void showMessage(ApiResponse response) {
        ToastUtils.showToast(response.mMsg);
    }

    private void fetchBanners() {
        addSubscription(ResultTransformer.applySchedulers(BannerApis.BannerApi.getBanners())
            .subscribe(this::showBanners, throwable -> throwable.printStackTrace()));
    }

    private void showBanners(List<Banner> banners) {
        // The slider is shown only when at least one banner came back.
        binding.setSliderVisible(banners.size() > 0);
        bannerHolder.setBanners(banners);
    }

    private void fetchCategories() {
        addSubscription(ResultTransformer.applySchedulers(CategoryApis.CategoryApi.getCategories())
            .subscribe(this::showCategories, throwable -> throwable.printStackTrace()));
    }

    private void showCategories(final List<Category> categories) {
        // Recommendation is prepended only to a non-empty list, so [A, B] becomes [RECOMMENDATION,
        // A, B], while an empty list stays empty and hides the tabs. The list must be mutable for
        // add to succeed.
        if (!categories.isEmpty()) categories.add(0, Category.RECOMMENDATION);
        binding.setTabsVisible(!categories.isEmpty());
        adapter.setCategories(categories);
        // The pull-to-refresh spinner stops once categories arrive; banner results never touch it.
        swipeRefreshLayout.setRefreshing(false);
    }


    public void onSearchClick() {
        EventTracker.trackEvent("Shop_Search_Click");
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

}
