package com.loopeer.android.apps.marukoya.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.GridLayout;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.api.ResultTransformer;
import com.loopeer.android.apps.marukoya.api.repository.CollectionRepository;
import com.loopeer.android.apps.marukoya.databinding.ListItemProductCompactBinding;
import com.loopeer.android.apps.marukoya.databinding.ProductDetailActivityBinding;
import com.loopeer.android.apps.marukoya.event.ProductAction;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.apps.marukoya.ui.holder.ImageBannerHolder;
import com.loopeer.android.apps.marukoya.util.RxBus;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ProductDetailActivity extends AppCompatActivity {
    private static final String EXTRA_PRODUCT_ID = "extra_product_id";

    private ProductDetailActivityBinding binding;
    private ImageBannerHolder bannerHolder;
    private String productId;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        binding.setPresenter(EventTracker.ProductEvent.DETAIL);
        binding.setShowAction(true);
        bannerHolder = new ImageBannerHolder(binding.mBannerLayout);

        subscriptions.add(RxBus.getInstance().toObservable(ProductAction.class)
                .subscribe(ProductDetailItemConsumer.create(this)));
        subscriptions.add(ResultTransformer.applySchedulers(CollectionRepository.INSTANCE.getProduct(productId))
                .subscribe(this::bindProduct, ThrowablePrinter.getInstance()));
        subscriptions.add(ResultTransformer.applySchedulers(CollectionRepository.INSTANCE.getRecommendations(productId))
                .subscribe(ProductDetailListConsumer.create(this), ThrowablePrinter.getInstance()));
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    private void bindProduct(ProductDetail product) {
        binding.setProduct(product);
        binding.setComments(product.comments == null ? Collections.emptyList() : Arrays.asList(product.comments));
        if (product.hasSmallImages()) {
            bannerHolder.setImages(Arrays.asList(product.tbSmallImages));
        }
    }

    void bindRecommendations(List<ProductDetail> products) {
        GridLayout grid = binding.mRelatedProducts;
        grid.removeAllViews();
        for (ProductDetail product : products) {
            ListItemProductCompactBinding item = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.list_item_product_compact, grid, false);
            item.setProduct(product);
            item.setPresenter(EventTracker.ProductEvent.DETAIL_RECOMMEND);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(item.getRoot(), params);
            subscriptions.add(RxBus.getInstance().toObservable(ProductAction.class)
                    .subscribe(ProductDetailBoundItemConsumer.create(item)));
        }
    }

    static void onItemUpdated(ListItemProductCompactBinding binding, ProductAction action) {
        ProductDetail product = binding.getProduct();
        if (TextUtils.equals(action.productId, product.id)) {
            product.applyAction(action.action);
            binding.setProduct(product);
        }
    }

    void onProductUpdated(ProductAction action) {
        ProductDetail product = binding.getProduct();
        if (product != null && TextUtils.equals(action.productId, product.id)) {
            product.applyAction(action.action);
            binding.setProduct(product);
        }
    }
}
