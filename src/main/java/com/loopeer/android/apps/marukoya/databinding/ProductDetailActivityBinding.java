/*
 * Binds a product detail screen's views to four variables (a ProductDetail, an
 * EventTracker.ProductEvent, a list of Comment and a show-action flag) and sends four kinds of
 * click back to the product. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and refreshes only the view
 * groups whose inputs changed. Bit 0x10 means a full refresh; invalidateAll sets it from the
 * constructor, and it is the only case that attaches click listeners and styles the toolbar. Three
 * included comment-row bindings show the first three comments and are flushed at the end of every
 * pass.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.analytics.EventTracker;
import com.loopeer.android.apps.marukoya.model.Comment;
import com.loopeer.android.apps.marukoya.model.ProductDetail;
import com.loopeer.android.librarys.autolooppager.AutoLoopLayout;

import java.util.List;

/**
 * Implements the click listener interface so that each of the four listener objects built in the
 * constructor reports back through _internalCallbackOnClick with its own source id.
 */
public class ProductDetailActivityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Describes the layouts included inside the tagged view at binding index 8: three copies of
     * the small-padding comment row, whose bindings go into slots 17, 18 and 19.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps views that are found only by resource id to their binding slot: the scroll view goes to
     * 20 and the related-products grid to 21. That is why the constructor does not clear the tags
     * of those two views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(8, new String[] { "list_item_comment_small_padding", "list_item_comment_small_padding", "list_item_comment_small_padding" }, new int[] { 17, 18, 19 }, new int[] { com.loopeer.android.apps.marukoya.R.layout.list_item_comment_small_padding, com.loopeer.android.apps.marukoya.R.layout.list_item_comment_small_padding, com.loopeer.android.apps.marukoya.R.layout.list_item_comment_small_padding });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.loopeer.android.apps.marukoya.R.id.scrollView, 20);
        sViewsWithIds.put(com.loopeer.android.apps.marukoya.R.id.relatedProducts, 21);
    }
    private ProductDetail mProduct;
    private EventTracker.ProductEvent mPresenter;
    private List<Comment> mComments;
    private boolean mShowAction;
    /**
     * Change bits are 0x1 product, 0x2 presenter, 0x4 comments, 0x8 showAction and 0x10 full
     * refresh. The masks 0x11, 0x14 and 0x18 each pair one variable with the full-refresh bit.
     * Reads and writes happen under this object's monitor, and the constructor replaces the
     * initial -1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mLabelsContainer;
    private final android.widget.LinearLayout mRootLayout;
    private final android.widget.LinearLayout mActionBar;
    private final android.support.v7.widget.Toolbar mToolbar;
    private final android.widget.LinearLayout mShareBar;
    private final android.widget.Button mBuyButton;
    private final android.widget.Button mCollectButton;
    private final android.widget.Button mCommentButton;
    private final android.widget.LinearLayout mInfoContainer;
    private final android.widget.TextView mTitleView;
    private final android.widget.TextView mPriceView;
    private final android.widget.TextView mDescriptionView;
    private final android.widget.LinearLayout mCommentsSection;
    private final android.widget.LinearLayout mCommentsContainer;
    private final ListItemCommentSmallPaddingBinding mPreviewOne;
    private final ListItemCommentSmallPaddingBinding mPreviewTwo;
    private final ListItemCommentSmallPaddingBinding mPreviewThree;
    private final android.widget.LinearLayout mPriceBar;
    public final android.widget.GridLayout mRelatedProducts;
    public final android.support.v4.widget.NestedScrollView mScrollView;
    public final AutoLoopLayout mBannerLayout;
    private final android.view.View.OnClickListener mOnCommentClick;
    private final android.view.View.OnClickListener mOnShareClick;
    private final android.view.View.OnClickListener mOnBuyClick;
    private final android.view.View.OnClickListener mOnCollectClick;

    public ProductDetailActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills a 22-slot array, indexes 0 to 21, by tag
        // or by id. Each cast below relies on its slot holding the view type declared in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.mLabelsContainer = (android.widget.LinearLayout) bindings[6];
        // Each view found by tag has its tag cleared after lookup. The included row bindings and
        // the two views mapped by id are skipped.
        this.mLabelsContainer.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mActionBar = (android.widget.LinearLayout) bindings[10];
        this.mActionBar.setTag(null);
        this.mToolbar = (android.support.v7.widget.Toolbar) bindings[11];
        this.mToolbar.setTag(null);
        this.mShareBar = (android.widget.LinearLayout) bindings[12];
        this.mShareBar.setTag(null);
        this.mBuyButton = (android.widget.Button) bindings[13];
        this.mBuyButton.setTag(null);
        this.mCollectButton = (android.widget.Button) bindings[14];
        this.mCollectButton.setTag(null);
        this.mCommentButton = (android.widget.Button) bindings[15];
        this.mCommentButton.setTag(null);
        this.mInfoContainer = (android.widget.LinearLayout) bindings[2];
        this.mInfoContainer.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[3];
        this.mTitleView.setTag(null);
        this.mPriceView = (android.widget.TextView) bindings[4];
        this.mPriceView.setTag(null);
        this.mDescriptionView = (android.widget.TextView) bindings[5];
        this.mDescriptionView.setTag(null);
        this.mCommentsSection = (android.widget.LinearLayout) bindings[7];
        this.mCommentsSection.setTag(null);
        this.mCommentsContainer = (android.widget.LinearLayout) bindings[8];
        this.mCommentsContainer.setTag(null);
        this.mPreviewOne = (ListItemCommentSmallPaddingBinding) bindings[17];
        this.mPreviewTwo = (ListItemCommentSmallPaddingBinding) bindings[18];
        this.mPreviewThree = (ListItemCommentSmallPaddingBinding) bindings[19];
        this.mPriceBar = (android.widget.LinearLayout) bindings[9];
        this.mPriceBar.setTag(null);
        this.mRelatedProducts = (android.widget.GridLayout) bindings[21];
        this.mScrollView = (android.support.v4.widget.NestedScrollView) bindings[20];
        this.mBannerLayout = (AutoLoopLayout) bindings[1];
        this.mBannerLayout.setTag(null);
        // Associates this binding with its root view.
        setRootTag(root);
        // Listener ids are buy 1, share 2, comment 3 and collect 4, each matching a case in
        // _internalCallbackOnClick. They are assigned before invalidateAll because the first
        // full-refresh pass attaches them.
        this.mOnCommentClick = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.mOnShareClick = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.mOnBuyClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mOnCollectClick = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Sets the full-refresh bit so the first pass fills every view, attaches all listeners and
        // sets the toolbar color.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x10 instead of OR-ing it in, which is safe because every view
     * mask includes 0x10. It also invalidates the three included comment rows so they are redrawn
     * too.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        mPreviewOne.invalidateAll();
        mPreviewTwo.invalidateAll();
        mPreviewThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding, or any of the three included comment rows, still
        // has dirty bits that no pass has consumed yet.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mPreviewOne.hasPendingBindings()) {
            return true;
        }
        if (mPreviewTwo.hasPendingBindings()) {
            return true;
        }
        if (mPreviewThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * The field is stored before the bit is set, so the pass that consumes bit 0x1 reads the new
     * product. The id 22 passed to notifyPropertyChanged matches the product case in setVariable.
     */
    public void setProduct(ProductDetail Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public ProductDetail getProduct() {
        return mProduct;
    }
    /**
     * Bit 0x2 belongs to no view mask, so changing only the presenter updates nothing on screen.
     * The new presenter is read only when a share, comment or collect click arrives.
     */
    public void setPresenter(EventTracker.ProductEvent Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * The list reference is kept as given and read again on each pass that has 0x4 or 0x10 set.
     * Only its size and its first three elements are ever used.
     */
    public void setComments(List<Comment> Comments) {
        this.mComments = Comments;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Affects only the action bar's visibility, through the 0x18 mask.
     */
    public void setShowAction(boolean ShowAction) {
        this.mShowAction = ShowAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Dispatches on the same numeric ids the setters pass to notifyPropertyChanged: 22 product, 23
     * presenter, 9 comments and 28 showAction. Any other id returns false, meaning the variable is
     * not part of this layout. For id 28 a null value throws NullPointerException when it is
     * unboxed to boolean.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 22 :
                setProduct((ProductDetail) variable);
                return true;
            case 23 :
                setPresenter((EventTracker.ProductEvent) variable);
                return true;
            case 9 :
                setComments((List<Comment>) variable);
                return true;
            case 28 :
                setShowAction((boolean) variable);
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
        // Copies and zeroes the dirty bits in one locked step. A setter that runs during this pass
        // then sets fresh bits for the next pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String[] productLabels = null;
        boolean productIsCollect = false;
        boolean productHasPrice = false;
        boolean productHasImages = false;
        boolean productJavaLangObjectNull = false;
        boolean productDescriptionIsEmpty = false;
        android.graphics.drawable.Drawable productIsCollectMCollectButtonIcProductCollectHighlightMCollectButtonIcProductCollect = null;
        java.lang.String productTbTitle = null;
        java.lang.String productDescription = null;
        java.lang.String productCurrencyFormattedPrice = null;
        int productHasPriceMPriceBarAndroidViewVISIBLEMPriceBarAndroidViewGONE = 0;
        int productHasImagesMBannerLayoutAndroidViewVISIBLEMBannerLayoutAndroidViewGONE = 0;
        int productJavaLangObjectNullMInfoContainerAndroidViewVISIBLEMInfoContainerAndroidViewGONE = 0;
        int productDescriptionIsEmptyMDescriptionViewAndroidViewGONEMDescriptionViewAndroidViewVISIBLE = 0;
        Comment commentsGet0 = null;
        Comment commentsGet1 = null;
        Comment commentsGet2 = null;
        int commentsSize = 0;
        boolean commentsSizeInt0 = false;
        int commentsSizeInt0MCommentsSectionAndroidViewVISIBLEMCommentsSectionAndroidViewGONE = 0;
        int showActionMActionBarAndroidViewVISIBLEMActionBarAndroidViewGONE = 0;
        // Reads each variable once into a local, so the whole pass works from one consistent set
        // of values even if a setter runs meanwhile.
        ProductDetail product = mProduct;
        EventTracker.ProductEvent presenter = mPresenter;
        List<Comment> comments = mComments;
        boolean showAction = mShowAction;

        // With a null product every derived value keeps its default. Labels, title, price and
        // description stay null, and the collect icon stays plain. The info container, price bar
        // and banner are GONE, and the null description also hides the description view.
        if ((dirtyFlags & 0x11L) != 0) {

            if (product != null) {
                // read product.labels
                productLabels = product.labels;
                // read product.hasPrice()
                productHasPrice = !android.text.TextUtils.isEmpty(product.tbZkFinalPrice);
                // read product.getCurrencyFormattedPrice()
                productCurrencyFormattedPrice = product.getFormattedPrice();
                // read product.hasImages()
                productHasImages = product.hasSmallImages();
                // read product.tbTitle
                productTbTitle = product.tbTitle;
                // read product.description
                productDescription = product.description;
                // read product.isCollect
                productIsCollect = product.isCollect;
            }
        // The bits OR-ed into the local dirtyFlags here and below only record which branch each
        // condition took in this pass. They are never written back to mDirtyFlags.
        if ((dirtyFlags & 0x11L) != 0) {
            if (productHasPrice) {
                    dirtyFlags |= 0x100L;
            } else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (productHasImages) {
                    dirtyFlags |= 0x400L;
            } else {
                    dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (productIsCollect) {
                    dirtyFlags |= 0x40L;
            } else {
                    dirtyFlags |= 0x20L;
            }
        }
            // read product != null
            productJavaLangObjectNull = product != null;
        if ((dirtyFlags & 0x11L) != 0) {
            if (productJavaLangObjectNull) {
                    dirtyFlags |= 0x4000L;
            } else {
                    dirtyFlags |= 0x2000L;
            }
        }

            // read product.hasPrice() ? VISIBLE : GONE
            productHasPriceMPriceBarAndroidViewVISIBLEMPriceBarAndroidViewGONE = productHasPrice ? android.view.View.VISIBLE : android.view.View.GONE;
            // read product.hasImages() ? VISIBLE : GONE
            productHasImagesMBannerLayoutAndroidViewVISIBLEMBannerLayoutAndroidViewGONE = productHasImages ? android.view.View.VISIBLE : android.view.View.GONE;
            // read product.description.isEmpty()
            productDescriptionIsEmpty = android.text.TextUtils.isEmpty(productDescription);
            // A collected product gets the highlighted collect icon and any other product the
            // plain one, both resolved through the collect button.
            productIsCollectMCollectButtonIcProductCollectHighlightMCollectButtonIcProductCollect = productIsCollect ? getDrawableFromResource(mCollectButton, R.drawable.ic_product_collect_highlight) : getDrawableFromResource(mCollectButton, R.drawable.ic_product_collect);
            // read product != null ? VISIBLE : GONE
            productJavaLangObjectNullMInfoContainerAndroidViewVISIBLEMInfoContainerAndroidViewGONE = productJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
        if((dirtyFlags & 0x11L) != 0) {
            if(productDescriptionIsEmpty) {
                    dirtyFlags |= 0x1000L;
            } else {
                    dirtyFlags |= 0x800L;
            }
        }
            // read product.description.isEmpty() ? GONE : VISIBLE
            productDescriptionIsEmptyMDescriptionViewAndroidViewGONEMDescriptionViewAndroidViewVISIBLE = productDescriptionIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // getFromList returns null for an index the list lacks. With two comments, size 2 > 0
        // makes the section VISIBLE, rows one and two get comments 0 and 1, and row three gets
        // null. A null or empty list leaves size at 0 and the section GONE.
        if((dirtyFlags & 0x14L) != 0) {

                if(comments != null) {
                    // read comments.get(2)
                    commentsGet2 = getFromList(comments, 2);
                    // read comments.size()
                    commentsSize = comments.size();
                    // read comments.get(0)
                    commentsGet0 = getFromList(comments, 0);
                    // read comments.get(1)
                    commentsGet1 = getFromList(comments, 1);
                }

                // read comments.size() > 0
                commentsSizeInt0 = commentsSize > 0;
                // read comments.size() > 0 ? VISIBLE : GONE
                commentsSizeInt0MCommentsSectionAndroidViewVISIBLEMCommentsSectionAndroidViewGONE = commentsSizeInt0 ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x14L) != 0) {
                if(commentsSizeInt0) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // True shows the action bar; false sets it to GONE so it takes no layout space.
        if((dirtyFlags & 0x18L) != 0) {
        if((dirtyFlags & 0x18L) != 0) {
            if(showAction) {
                    dirtyFlags |= 0x40000L;
            } else {
                    dirtyFlags |= 0x20000L;
            }
        }
                // read showAction ? VISIBLE : GONE
                showActionMActionBarAndroidViewVISIBLEMActionBarAndroidViewGONE = showAction ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Applies every product-derived value in one group, so labels, texts, icon and
        // visibilities always come from the same product snapshot.
        if ((dirtyFlags & 0x11L) != 0) {

            LabelBindingAdapter.setLabels(this.mLabelsContainer, productLabels);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mCollectButton, productIsCollectMCollectButtonIcProductCollectHighlightMCollectButtonIcProductCollect);
            this.mInfoContainer.setVisibility(productJavaLangObjectNullMInfoContainerAndroidViewVISIBLEMInfoContainerAndroidViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, productTbTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceView, productCurrencyFormattedPrice);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDescriptionView, productDescription);
            this.mDescriptionView.setVisibility(productDescriptionIsEmptyMDescriptionViewAndroidViewGONEMDescriptionViewAndroidViewVISIBLE);
            this.mPriceBar.setVisibility(productHasPriceMPriceBarAndroidViewVISIBLEMPriceBarAndroidViewGONE);
            this.mBannerLayout.setVisibility(productHasImagesMBannerLayoutAndroidViewVISIBLEMBannerLayoutAndroidViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mActionBar.setVisibility(showActionMActionBarAndroidViewVISIBLEMActionBarAndroidViewGONE);
        }
        // Runs only on a full refresh, because these listeners and the transparent toolbar title
        // color depend on no variable. The price bar shares the buy listener, so tapping it also
        // takes the buy path in case 1.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mToolbar.setTitleTextColor(getColorFromResource(this.mToolbar, android.R.color.transparent));
            this.mShareBar.setOnClickListener(mOnShareClick);
            this.mBuyButton.setOnClickListener(mOnBuyClick);
            this.mCollectButton.setOnClickListener(mOnCollectClick);
            this.mCommentButton.setOnClickListener(mOnCommentClick);
            this.mPriceBar.setOnClickListener(mOnBuyClick);
        }
        // Passes up to three comments into the included rows; a null clears that row's comment.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mCommentsSection.setVisibility(commentsSizeInt0MCommentsSectionAndroidViewVISIBLEMCommentsSectionAndroidViewGONE);
            this.mPreviewOne.setComment(commentsGet0);
            this.mPreviewTwo.setComment(commentsGet1);
            this.mPreviewThree.setComment(commentsGet2);
        }
        // Flushes the included rows on every pass, whatever bits were set, so that a setComment
        // above or a row's own invalidation is applied before this pass returns.
        this.mPreviewOne.executePendingBindings();
        this.mPreviewTwo.executePendingBindings();
        this.mPreviewThree.executePendingBindings();
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mProduct and mPresenter into locals first and does nothing until a
        // product has been bound.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // product
                com.loopeer.android.apps.marukoya.model.ProductDetail product = mProduct;
                // presenter
                com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent presenter = mPresenter;
                // product != null
                boolean productJavaLangObjectNull = false;


                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {
                    // Reached from both the buy button and the price bar; the product receives the
                    // root view's context.
                    product.openInTaobao(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // product
                com.loopeer.android.apps.marukoya.model.ProductDetail product = mProduct;
                // presenter
                com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent presenter = mPresenter;
                // product != null
                boolean productJavaLangObjectNull = false;


                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {
                    // Casts the root view's context to Activity, so a share click throws
                    // ClassCastException unless the layout was inflated with an Activity context.
                    product.confirmShare((android.app.Activity) (getRoot().getContext()), presenter);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // product
                com.loopeer.android.apps.marukoya.model.ProductDetail product = mProduct;
                // presenter
                com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent presenter = mPresenter;
                // product != null
                boolean productJavaLangObjectNull = false;


                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {
                    // Opens comments with the root context and the current presenter, which may be
                    // null if setPresenter was never called.
                    product.openComments(getRoot().getContext(), presenter);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // product
                com.loopeer.android.apps.marukoya.model.ProductDetail product = mProduct;
                // presenter
                com.loopeer.android.apps.marukoya.analytics.EventTracker.ProductEvent presenter = mPresenter;
                // product != null
                boolean productJavaLangObjectNull = false;


                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {
                    // Passes the clicked view itself, which is the collect button, together with
                    // the presenter.
                    product.confirmCollect(callbackArg_0, presenter);
                }
                break;
            }
        }
    }

    /**
     * Accepts only a root whose tag equals the activity_product_detail layout marker. Any other
     * tag, including null, throws RuntimeException before a binding is built.
     */
    public static ProductDetailActivityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductDetailActivityBinding(bindingComponent, view);
    }
}
