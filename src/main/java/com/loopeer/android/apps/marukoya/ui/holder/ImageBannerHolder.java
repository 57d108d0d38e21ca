/*
 * Holds an AutoLoopLayout carousel that pages through image URLs. The constructor installs an
 * ILoopAdapter: createView makes a SimpleDraweeView with the placeholder color as background, and
 * bindView loads one URL into it. setImages passes the list to the layout, which drives creating
 * and binding the pages.
 */
package com.loopeer.android.apps.marukoya.ui.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.librarys.autolooppager.AutoLoopLayout;
import com.loopeer.android.librarys.autolooppager.ILoopAdapter;

import java.util.List;

public class ImageBannerHolder extends RecyclerView.ViewHolder {
    private AutoLoopLayout loopLayout;

    public ImageBannerHolder(AutoLoopLayout itemView) {
        super(itemView);
        loopLayout = itemView;
        // The adapter is installed once, in the constructor, so every later setImages call reuses
        // it.
        loopLayout.setILoopAdapter(new ILoopAdapter<String>() {
            @Override
            public View createView(ViewGroup parent, LayoutInflater inflater, Context context) {
                SimpleDraweeView imageView = new SimpleDraweeView(context);
                // The placeholder background shows until the image has loaded.
                imageView.setBackgroundColor(ContextCompat.getColor(context,R.color.placeholder));
                return imageView;
            }

            // Each item is a URI string given to the Fresco SimpleDraweeView.
            @Override
            public void bindView(View view, int position, String item) {
                ((SimpleDraweeView) view).setImageURI(item);
            }
        });
    }

    /**
     * The list goes to the layout as given; the layout decides how pages are created and bound.
     */
    public void setImages(List<String> banners) {
        loopLayout.setData(banners);
    }

}
