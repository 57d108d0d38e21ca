/*
 * RecyclerView holder for a carousel of Banner models in an AutoLoopLayout. It hands page
 * creation, binding and click handling to ProductBannerPagerAdapter, and setBanners passes the
 * banner list to the layout.
 */
package com.loopeer.android.apps.marukoya.ui.holder;

import android.support.v7.widget.RecyclerView;

import com.loopeer.android.apps.marukoya.model.Banner;
import com.loopeer.android.librarys.autolooppager.AutoLoopLayout;

import java.util.List;

public class ProductBannerHolder extends RecyclerView.ViewHolder {
    private AutoLoopLayout loopLayout;

    public ProductBannerHolder(AutoLoopLayout itemView) {
        super(itemView);
        loopLayout = itemView;
        // Installed once per holder; the adapter receives this holder.
        loopLayout.setILoopAdapter(new ProductBannerPagerAdapter(this));
    }

    public void setBanners(List<Banner> banners) {
        loopLayout.setData(banners);
    }
}
