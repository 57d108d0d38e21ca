/*
 * Binds one compact product row: image, title, formatted price, a like button whose icon shows the
 * like state, and a like count hidden at zero. setProduct sets dirtyFlags bit 0x1 and setPresenter
 * bit 0x4, and the constructor sets 0x8 for a full rebind. executeBindings refreshes every
 * product-driven view when 0x1 or 0x8 is set and attaches the two click listeners only on 0x8. The
 * click callbacks read product, presenter and categoryId from the fields at click time, so a
 * presenter change needs no view update and clicks do nothing while product is null.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.widget.ForegroundLinearLayout;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.model.ProductDetail;

public class ListItemProductCompactBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    private final ForegroundLinearLayout rootLayout;
    private final SimpleDraweeView productImage;
    private final TextView titleText;
    private final LinearLayout container;
    private final TextView descriptionText;
    private final ImageButton likeButton;
    private final TextView likeCountText;
    private ProductDetail product;

    private String categoryId;

    private EventTracker.ProductEvent presenter;

    public ListItemProductCompactBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Seven tagged views: index 0 is the ForegroundLinearLayout root and 1 to 6 follow the
        // order assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds);

        this.rootLayout = (ForegroundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.productImage = (SimpleDraweeView) bindings[1];
        this.productImage.setTag(null);

        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);

        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);

        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);

        this.likeButton = (ImageButton) bindings[5];
        this.likeButton.setTag(null);

        this.likeCountText = (TextView) bindings[6];
        this.likeCountText.setTag(null);

        setRootTag(root);

        // Id 1 is the row click and id 2 the like-button click, matching the cases in
        // _internalCallbackOnClick.
        this.rootClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.likeClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 alone means a full rebind; the masks 0x9 and 0x8 in executeBindings both
            // include it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setProduct(ProductDetail product) {
        this.product = product;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public ProductDetail getProduct() {
        return product;
    }

    public void setPresenter(EventTracker.ProductEvent presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Property id 23 matches setVariable. A rebind with only bit 0x4 set matches neither mask
        // 0x9 nor 0x8, so no view changes; the presenter is used only when a click happens.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Accepts only ids 22 and 23; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 22 :
                setProduct((ProductDetail) variable);
                return true;
            case 23 :
                setPresenter((EventTracker.ProductEvent) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the pending bits under the lock, so a setter called during this
            // pass raises its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean productIsLike = false;
        String productFormattedPrice = null;
        String productTbPictUrl = null;
        String productTbTitle = null;
        int productLikeCount = 0;
        ProductDetail product = this.product;
        String categoryId = this.categoryId;
        EventTracker.ProductEvent presenter = this.presenter;
        Drawable likeButtonAndroidDrawableIcProductLike = null;
        int likeCountTextViewVISIBLEViewGONE = 0;
        java.lang.String productLikeCountJavaLangString = null;

        // Mask 0x9 fires for a product change or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null product every local keeps its default: not liked, null URL and
                // texts, and a count of 0.
                if (product != null) {
                    productIsLike = product.isLike;
                    productFormattedPrice = product.getFormattedPrice();
                    productTbPictUrl = product.tbPictUrl;
                    productTbTitle = product.tbTitle;
                    productLikeCount = product.likeCount;
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if(productIsLike) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // The like state picks the highlighted or the plain small like icon.
            likeButtonAndroidDrawableIcProductLike = productIsLike
                    ? getDrawableFromResource(likeButton, R.drawable.ic_product_like_small_highlight)
                    : getDrawableFromResource(likeButton, R.drawable.ic_product_like_small);

                productLikeCountJavaLangString = String.valueOf(productLikeCount);

                if ((dirtyFlags & 0x9L) != 0) {
                    if(productLikeCount > 0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

            // Example: a likeCount of 3 shows "3" with VISIBLE; 0, or a null product, gives GONE,
            // which also removes the count's space from the layout.
            likeCountTextViewVISIBLEViewGONE = productLikeCount > 0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are fixed objects, so they are attached only on a full rebind.
            this.rootLayout.setOnClickListener(rootClickListener);

            this.likeButton.setOnClickListener(likeClickListener);
        }

        if ((dirtyFlags & 0x9L) != 0) {

                // Each setter below receives the values computed above, including the null and
                // zero defaults from a null product.
                this.productImage.setImageURI(productTbPictUrl);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productTbTitle);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, productFormattedPrice);

                // The chosen drawable is passed with no tint list and no tint mode.
                ImageTintBindingAdapter.setImageTint(this.likeButton, likeButtonAndroidDrawableIcProductLike, (ColorStateList) null, (PorterDuff.Mode) null);

                this.likeCountText.setVisibility(likeCountTextViewVISIBLEViewGONE);

                android.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, productLikeCountJavaLangString);
        }
    }
    // callback impls
    private final View.OnClickListener likeClickListener;
    // callback impls
    private final View.OnClickListener rootClickListener;
    // dirty flag
    private  long dirtyFlags = -1L;

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        switch(id) {
            // Row click calls openDetail with the root view's context, the presenter and
            // categoryId.
            case 1: {
                // localize variables for thread safety
                ProductDetail product = this.product;
                String categoryId = this.categoryId;
                EventTracker.ProductEvent presenter = this.presenter;
                // product != null
                boolean productJavaLangObjectNull = false;
                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.openDetail(getRoot().getContext(), presenter, categoryId);
                }
                break;
            }
            // Like click hands the clicked view and the presenter to confirmLike.
            case 2: {
                // localize variables for thread safety
                ProductDetail product = this.product;
                EventTracker.ProductEvent presenter = this.presenter;
                // product != null
                boolean productJavaLangObjectNull = false;
                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    product.confirmLike(view, presenter);
                }
                break;
            }
        }
    }
    public static ListItemProductCompactBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag.
        if (!"layout/list_item_product_compact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemProductCompactBinding(bindingComponent, view);
    }
}
