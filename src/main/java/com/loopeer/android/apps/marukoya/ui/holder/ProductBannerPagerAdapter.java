/*
 * ILoopAdapter for Banner pages. Each page is a SimpleDraweeView with a placeholder background
 * that shows banner.image. A click records "Shop_Banner_Click" with the banner id, then acts on
 * relationType. PRODUCT opens product detail and INNER_LINK opens the in-app web screen, each
 * given relationValue. OUTER_LINK opens relationValue as a URL through an ACTION_VIEW intent.
 */
package com.loopeer.android.apps.marukoya.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.model.Banner;
import com.loopeer.android.apps.marukoya.ui.activity.InnerWebActivity;
import com.loopeer.android.apps.marukoya.ui.activity.ProductDetailActivity;
import com.loopeer.android.librarys.autolooppager.ILoopAdapter;

class ProductBannerPagerAdapter implements ILoopAdapter<Banner> {
    final ProductBannerHolder holder;

    ProductBannerPagerAdapter(ProductBannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater, Context context) {
        SimpleDraweeView imageView = new SimpleDraweeView(context);
        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.placeholder));
        return imageView;
    }

    /**
     * A new click listener is set on every bind, replacing the old one, so a reused page view
     * always acts on the banner it last showed.
     */
    @Override
    public void bindView(View view, int position, Banner item) {
        ((SimpleDraweeView)view).setImageURI(item.image);
        view.setOnClickListener((clicked) -> {
            onBannerClick(item, view, clicked);
        });
    }

    /**
     * Static and given the page view, so it needs no adapter state; the context comes from the
     * bound view. After tracking, a relationType with no case only records the event.
     */
    static void onBannerClick(Banner banner, View view, View clickView) {
        EventTracker.trackBannerEvent("Shop_Banner_Click", banner.id);
        switch (banner.relationType) {
            case PRODUCT:
                ProductDetailActivity.launch(view.getContext(), banner.relationValue);
                break;
            case INNER_LINK:
                InnerWebActivity.launch(view.getContext(), banner.relationValue);
                break;
            case OUTER_LINK:
                // relationValue is parsed as a URI, and the system picks which app handles the
                // ACTION_VIEW intent.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.relationValue)));
        }

    }
}
