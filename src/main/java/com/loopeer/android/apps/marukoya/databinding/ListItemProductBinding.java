/*
 * Binds a product card: cover image, category name, new badge, labels, title, like count, like and
 * collect icons, up to three comment previews, a more-comments button, and six click targets that
 * forward to ProductDetail actions along with the presenter and category id. Each of the four
 * variables has its own dirty bit: product 0x1, categoryId 0x2, editable 0x4 and presenter 0x8,
 * with 0x10 set by invalidateAll. executeBindings recomputes the product values when 0x1 or 0x10
 * is set, recomputes category visibility when editable changes as well, attaches the listeners
 * only on a full refresh, and then flushes the three nested comment bindings. categoryId and
 * presenter are read only when a tap happens.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.loopeer.android.apps.marukoya.model.Category;
import com.loopeer.android.apps.marukoya.model.Comment;
import com.loopeer.android.apps.marukoya.model.ProductDetail;

public class ListItemProductBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ListItemCommentSimpleBinding includedLayout0;
    private final ListItemCommentSimpleBinding includedLayout1;
    private final ListItemCommentSimpleBinding includedLayout2;
    /**
     * The labels container is the only public view; LabelBindingAdapter fills it from
     * product.labels.
     */
    public final LinearLayout labelsContainer;
    private final ForegroundLinearLayout rootLayout;
    private final SimpleDraweeView coverImage;
    private final ImageButton collectButton;
    private final ImageButton commentButton;
    private final ImageButton likeButton;
    private final TextView likeCountText;
    private final TextView categoryText;
    private final TextView newBadge;
    private final TextView contentText;
    private final LinearLayout commentsLayout;
    private final TextView moreButton;
    private final LinearLayout actionBar;
    private final ImageButton shareButton;
    // variables
    private EventTracker.ProductEvent presenter;
    private ProductDetail product;
    private String categoryId;
    /**
     * Combined with the product's category count, editable decides whether the category text is
     * visible.
     */
    private boolean editable;
    // listeners
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback38;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in any of the three nested previews also makes the card pending.
        if (includedLayout0.hasPendingBindings()) {
            return true;
        }
        if (includedLayout1.hasPendingBindings()) {
            return true;
        }
        if (includedLayout2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit; it is inside both the 0x11 and 0x15 masks and is
            // tested alone for listeners, so one pass redraws everything and also attaches the
            // listeners.
            mDirtyFlags = 0x10l;
        }
        includedLayout0.invalidateAll();
        includedLayout1.invalidateAll();
        includedLayout2.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new IncludedLayouts(17);
        // View slot 6, the comments layout, includes three comment-preview layouts whose bindings
        // go into slots 14, 15 and 16 of the 17-slot array.
        sIncludes.setIncludes(6, new String[] {"list_item_comment_simple", "list_item_comment_simple", "list_item_comment_simple"}, new int[] {14, 15, 16}, new int[] {R.layout.list_item_comment_simple, R.layout.list_item_comment_simple, R.layout.list_item_comment_simple});
        sViewsWithIds = null;
    }
    public ListItemProductBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Of the 17 slots, 0 is the root, 1 to 13 are plain views, and 14 to 16 are the nested
        // preview bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.labelsContainer = (LinearLayout) bindings[5];
        this.labelsContainer.setTag(null);
        this.rootLayout = (ForegroundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (SimpleDraweeView) bindings[1];
        this.coverImage.setTag(null);
        this.collectButton = (ImageButton) bindings[10];
        this.collectButton.setTag(null);
        this.commentButton = (ImageButton) bindings[11];
        this.commentButton.setTag(null);
        this.likeButton = (ImageButton) bindings[12];
        this.likeButton.setTag(null);
        this.likeCountText = (TextView) bindings[13];
        this.likeCountText.setTag(null);
        this.categoryText = (TextView) bindings[2];
        this.categoryText.setTag(null);
        this.newBadge = (TextView) bindings[3];
        this.newBadge.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.contentText.setTag(null);
        this.commentsLayout = (LinearLayout) bindings[6];
        this.commentsLayout.setTag(null);
        // These slots hold binding objects rather than views, so no tag is cleared for them.
        this.includedLayout0 = (ListItemCommentSimpleBinding) bindings[14];
        this.includedLayout1 = (ListItemCommentSimpleBinding) bindings[15];
        this.includedLayout2 = (ListItemCommentSimpleBinding) bindings[16];
        this.moreButton = (TextView) bindings[7];
        this.moreButton.setTag(null);
        this.actionBar = (LinearLayout) bindings[8];
        this.actionBar.setTag(null);
        this.shareButton = (ImageButton) bindings[9];
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback39 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback34 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback37 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback35 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback38 = new android.databinding.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 22 :
                setProduct((ProductDetail) variable);
                return true;
            case 6 :
                setCategoryId((String) variable);
                return true;
            case 27 :
                // The value must be a non-null Boolean, because unboxing null here throws
                // NullPointerException.
                setEditable((boolean) variable);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String[] productLabels = null;
        Comment productComments1 = null;
        // Each variable is read once into a local, so every value computed in this pass comes from
        // the same snapshot.
        ProductDetail product = this.product;
        java.lang.String categoryId = this.categoryId;
        Category productCategories0 = null;
        boolean editable = this.editable;
        EventTracker.ProductEvent presenter = this.presenter;
        int moreButtonVisibility;
        Comment productComments2;
        java.lang.String productLikeCountString;
        Comment productComments0;
        java.lang.String productTbTitle;
        int newBadgeVisibility;
        int commentsLayoutVisibility;
        java.lang.String productCategoryName;
        java.lang.String productTbPictUrl;
        Drawable collectDrawable;
        int likeCountVisibility;
        Drawable likeDrawable;
        Category[] productCategories;
        // Only a new product or a full refresh recomputes the product values. When only editable
        // changes, this block is skipped and the locals keep the defaults from the else branch,
        // which are not written because the 0x11 write block below is skipped as well.
        if ((dirtyFlags & 0x11l) != 0) {
            boolean productIsCollect;
            int productLikeCount;
            Comment[] productComments;
            boolean productIsNew;
            boolean productIsLike;
            boolean productIsMoreComments;
            boolean productIsHasComments;
            // With a null product every derived value falls back to null, false or 0, so the card
            // shows empty text, no badge, hidden comments and the plain icons.
            if (product != null) {
                // read product.labels
                productLabels = product.labels;
                // read product.comments
                productComments = product.comments;
                // read product.isLike
                productIsLike = product.isLike;
                // read product.categories
                productCategories = product.categories;
                // read product.isNew
                productIsNew = product.isNew;
                // hasMoreComments and hasComments are ProductDetail methods rather than fields;
                // their results drive the visibility of the more button and of the comments
                // layout.
                productIsMoreComments = product.hasMoreComments();
                // read product.tbPictUrl
                productTbPictUrl = product.tbPictUrl;
                // read product.tbTitle
                productTbTitle = product.tbTitle;
                productIsHasComments = product.hasComments();
                // read product.likeCount
                productLikeCount = product.likeCount;
                // read product.isCollect
                productIsCollect = product.isCollect;
            }
            else {
                productTbTitle = null;
                productTbPictUrl = null;
                productIsMoreComments = false;
                productIsNew = false;
                productCategories = null;
                productIsHasComments = false;
                productIsLike = false;
                productComments = null;
                productLikeCount = 0;
                productIsCollect = false;
            }
            // These branches only mark which way each condition went in the local flags copy;
            // mDirtyFlags itself is not touched.
            if ((dirtyFlags & 0x11l) != 0) {
                if (productIsLike) {
                        dirtyFlags |= 0x10000l;
                }
                else {
                        dirtyFlags |= 0x8000l;
                }
            }
            if ((dirtyFlags & 0x11l) != 0) {
                if (productIsNew) {
                        dirtyFlags |= 0x40l;
                }
                else {
                        dirtyFlags |= 0x20l;
                }
            }
            if ((dirtyFlags & 0x11l) != 0) {
                if (productIsMoreComments) {
                        dirtyFlags |= 0x400l;
                }
                else {
                        dirtyFlags |= 0x200l;
                }
            }
            if ((dirtyFlags & 0x11l) != 0) {
                if (productIsHasComments) {
                        dirtyFlags |= 0x1000l;
                }
                else {
                        dirtyFlags |= 0x800l;
                }
            }
            if ((dirtyFlags & 0x11l) != 0) {
                if (productIsCollect) {
                        dirtyFlags |= 0x4000l;
                }
                else {
                        dirtyFlags |= 0x2000l;
                }
            }
            // getFromArray returns null for an index past the end, so a product with one comment
            // gets a preview in slot 0 and null in slots 1 and 2.
            if (productComments != null) {
                productComments1 = getFromArray(productComments, 1);
                productComments2 = getFromArray(productComments, 2);
                productComments0 = getFromArray(productComments, 0);
            }
            else {
                // productComments1 keeps its null from the top of the method, so with no comments
                // all three previews receive null.
                productComments0 = null;
                productComments2 = null;
            }
            if (productIsLike) {
                    likeDrawable = getDrawableFromResource(this.likeButton, R.drawable.ic_product_like_highlight);
            }
            else {
                    likeDrawable = getDrawableFromResource(this.likeButton, R.drawable.ic_product_like);
            }
            // INVISIBLE keeps the badge's space so the card layout does not shift, while GONE
            // removes the more button and the comments layout entirely.
            newBadgeVisibility = productIsNew ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            moreButtonVisibility = productIsMoreComments ? android.view.View.VISIBLE : android.view.View.GONE;
            commentsLayoutVisibility = productIsHasComments ? android.view.View.VISIBLE : android.view.View.GONE;
            // For example, a like count of 0 gives the text "0" but the count view is GONE, while
            // 12 gives "12" and the view is VISIBLE.
            productLikeCountString = java.lang.String.valueOf(productLikeCount);
            boolean productLikeCountGreaterThanInt0 = (productLikeCount) > (0);
            if (productIsCollect) {
                    collectDrawable = getDrawableFromResource(this.collectButton, R.drawable.ic_product_collect_highlight);
            }
            else {
                    collectDrawable = getDrawableFromResource(this.collectButton, R.drawable.ic_product_collect);
            }
            if ((dirtyFlags & 0x11l) != 0) {
                if (productLikeCountGreaterThanInt0) {
                        dirtyFlags |= 0x100000l;
                }
                else {
                        dirtyFlags |= 0x80000l;
                }
            }
            // Only the first category's name is shown; null or empty categories give a null
            // element and therefore a null name.
            if (productCategories != null) {
                productCategories0 = getFromArray(productCategories, 0);
            }
            likeCountVisibility = productLikeCountGreaterThanInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            if (productCategories0 != null) {
                // read product.categories[0].name
                productCategoryName = productCategories0.name;
            }
            else {
                productCategoryName = null;
            }
        }
        else {
            productLabels = null;
            moreButtonVisibility = 0;
            productComments2 = null;
            likeDrawable = null;
            newBadgeVisibility = 0;
            productComments1 = null;
            commentsLayoutVisibility = 0;
            productCategoryName = null;
            collectDrawable = null;
            productLikeCountString = null;
            productTbTitle = null;
            likeCountVisibility = 0;
            productCategories = null;
            productComments0 = null;
            productTbPictUrl = null;
        }
        // 0x15 combines product, editable and full refresh, which are all the inputs to the
        // category text's visibility.
        if ((dirtyFlags & 0x15l) != 0) {
            if (editable) {
                    dirtyFlags |= 0x40000l;
            }
            else {
                    dirtyFlags |= 0x20000l;
            }
        }
        boolean editableProductCategoriesLengthGreaterThanInt0;
        // 0x40000 was just set exactly when editable is true. Categories are read again here for a
        // pass where only editable changed, since the 0x11 block above did not load them in that
        // case.
        if ((dirtyFlags & 0x40000l) != 0) {
            if (product != null) {
                // read product.categories
                productCategories = product.categories;
            }
            // read (product.categories.length) > (0)
            editableProductCategoriesLengthGreaterThanInt0 = ((productCategories != null) ? productCategories.length : 0) > (0);
        }
        else {
            editableProductCategoriesLengthGreaterThanInt0 = false;
        }
        int categoryTextVisibility;
        if ((dirtyFlags & 0x15l) != 0) {
            // read (editable) && ((product.categories.length) > (0))
            if (!editable) {
                editableProductCategoriesLengthGreaterThanInt0 = false;
            }
            // For example, editable true with 2 categories gives VISIBLE; editable false, or no
            // categories, gives INVISIBLE, which keeps the space.
            if (editableProductCategoriesLengthGreaterThanInt0) {
                    dirtyFlags |= 0x100l;
            }
            else {
                    dirtyFlags |= 0x80l;
            }
            categoryTextVisibility = editableProductCategoriesLengthGreaterThanInt0 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        else {
            categoryTextVisibility = 0;
        }

        // All product-derived writes depend on values computed in the 0x11 block, so they share
        // its mask.
        if ((dirtyFlags & 0x11l) != 0) {
            LabelBindingAdapter.setLabels(this.labelsContainer, productLabels);
            ImageViewBindingAdapter.setImageUri(this.coverImage, productTbPictUrl);
            // The tint list and mode are null, so the chosen highlighted or plain drawable is set
            // with no tint from this binding.
            ImageTintBindingAdapter.setImageTint(this.collectButton, collectDrawable, (ColorStateList) null, (PorterDuff.Mode) null);
            ImageTintBindingAdapter.setImageTint(this.likeButton, likeDrawable, (ColorStateList) null, (PorterDuff.Mode) null);
            TextViewBindingAdapter.setText(this.likeCountText, productLikeCountString);
            this.likeCountText.setVisibility(likeCountVisibility);
            TextViewBindingAdapter.setText(this.categoryText, productCategoryName);
            this.newBadge.setVisibility(newBadgeVisibility);
            TextViewBindingAdapter.setText(this.contentText, productTbTitle);
            this.commentsLayout.setVisibility(commentsLayoutVisibility);
            this.includedLayout0.setComment(productComments0);
            this.includedLayout1.setComment(productComments1);
            this.includedLayout2.setComment(productComments2);
            this.moreButton.setVisibility(moreButtonVisibility);
        }
        // The listener objects never change, so they are attached only on a full refresh, which
        // happens in the constructor and on any later invalidateAll.
        if ((dirtyFlags & 0x10l) != 0) {
            this.rootLayout.setOnClickListener(mCallback36);
            this.collectButton.setOnClickListener(mCallback39);
            this.commentButton.setOnClickListener(mCallback37);
            this.likeButton.setOnClickListener(mCallback38);
            this.moreButton.setOnClickListener(mCallback34);
            this.shareButton.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x15l) != 0) {
            this.categoryText.setVisibility(categoryTextVisibility);
        }
        // The previews are flushed after their setComment calls above, so they show the new
        // comments in this same pass.
        this.includedLayout0.executePendingBindings();
        this.includedLayout1.executePendingBindings();
        this.includedLayout2.executePendingBindings();
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies the fields to locals and does nothing when product is null, so a tap on
        // an empty card is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // product
                com.loopeer.android.apps.marukoya.model.ProductDetail product = this.product;
                // categoryId
                java.lang.String categoryId = this.categoryId;
                // product != null
                boolean productJavaLangObjectNull = false;
                // presenter
                com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent presenter = this.presenter;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {



                    // categoryId is passed as it is and may be null if it was never set.
                    product.openDetail(getRoot().getContext(), presenter, categoryId);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent presenter = this.presenter;
                // product != null
                boolean productJavaLangObjectNull = false;
                // product
                com.loopeer.android.apps.marukoya.model.ProductDetail product = this.product;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {



                    // The root context is cast to Activity, so a card inflated with a non-Activity
                    // context throws ClassCastException when share is tapped.
                    product.confirmShare((Activity) getRoot().getContext(), presenter);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent presenter = this.presenter;
                // product != null
                boolean productJavaLangObjectNull = false;
                // product
                com.loopeer.android.apps.marukoya.model.ProductDetail product = this.product;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {



                    product.openMoreComments(getRoot().getContext(), presenter);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent presenter = this.presenter;
                // product
                com.loopeer.android.apps.marukoya.model.ProductDetail product = this.product;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {



                    product.openComments(getRoot().getContext(), presenter);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // product
                com.loopeer.android.apps.marukoya.model.ProductDetail product = this.product;
                // presenter
                com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent presenter = this.presenter;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {



                    // Collect and like pass the tapped button, callbackArg_0, instead of a
                    // context.
                    product.confirmCollect(callbackArg_0, presenter);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // product
                com.loopeer.android.apps.marukoya.model.ProductDetail product = this.product;
                // presenter
                com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent presenter = this.presenter;
                // product != null
                boolean productJavaLangObjectNull = false;



                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {



                    product.confirmLike(callbackArg_0, presenter);
                }
                break;
            }
        }
    }
    public static ListItemProductBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/list_item_product_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ListItemProductBinding(bindingComponent, view);
    }
    /**
     * Bit 0x1 falls in both the 0x11 and 0x15 masks, so a new product redraws every product view
     * and also rechecks category visibility.
     */
    public void setProduct(ProductDetail product) {
        this.product = product;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in none of the masks in executeBindings, so the rebind draws nothing new; the id
     * takes effect at the next tap on the card.
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is only in the 0x15 mask, so only the category text's visibility is recomputed and
     * written.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    /**
     * Like categoryId, bit 0x8 is in no mask, so the new presenter is used only by later clicks.
     */
    public void setPresenter(EventTracker.ProductEvent presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

}
