/*
 * Binds one gift list row to a Product, a GiftActivity and a redeemable flag, and pushes their
 * values into the row's views. Each setter stores its value, sets its own bit in mDirtyFlags under
 * the object lock and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The bit 0x8 stands for a full refresh: the
 * constructor sets it through invalidateAll, and it covers every view plus the button's click
 * listener. A click on the redeem button comes back through _internalCallbackOnClick, which hands
 * the current gift to the activity.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.ui.activity.GiftActivity;

public class ListItemGiftBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the credit label's view id to slot 6 of the bindings array, so that view is found by
     * its id and not by a binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.creditLabel, 6);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    // variables
    private GiftActivity activity;
    private boolean redeemable;
    private com.loopeer.android.apps.marukoya.model.Product gift;

    // listeners
    private final android.view.View.OnClickListener clickListener;
    public final android.support.v7.widget.AppCompatButton redeemButton;
    public final android.widget.TextView creditLabelView;
    public final android.widget.TextView creditsView;
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView priceView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ListItemGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the seven views of the row into an array by index: 0 is the root layout, 1 to 5
        // are the bound views, and 6 comes from sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds);
        this.redeemButton = (android.support.v7.widget.AppCompatButton) bindings[5];
        this.redeemButton.setTag(null);
        this.creditsView = (android.widget.TextView) bindings[3];
        this.creditsView.setTag(null);
        // Only this view skips setTag(null), because it was found by id and has no binding tag to
        // clear.
        this.creditLabelView = (android.widget.TextView) bindings[6];
        this.imageView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[4];
        this.priceView.setTag(null);
        // Stores this binding on the root view so the same binding can be fetched from the view
        // later.
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Clears the starting value of -1, which has every bit set, down to the full-refresh bit
        // alone, so the first pass binds everything.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit meanings: 0x1 activity, 0x2 gift, 0x4 redeemable, 0x8 full refresh;
                // assigning rather than OR-ing drops any single-variable bits, since 0x8 already
                // covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means some view still shows stale values.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setActivity(GiftActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // No branch of executeBindings tests 0x1, because the activity is read only when a
            // click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setRedeemable(boolean Redeemable) {
        this.redeemable = Redeemable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setGift(com.loopeer.android.apps.marukoya.model.Product Gift) {
        this.gift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The ids 2, 24 and 16 are the same ones each setter passes to notifyPropertyChanged; any
     * other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2 :
                setActivity((GiftActivity) variable);
                return true;
            case 24 :
                // A null value throws NullPointerException when it is unboxed, and a value of the
                // wrong type throws ClassCastException.
                setRedeemable((boolean) variable);
                return true;
            case 16 :
                setGift((com.loopeer.android.apps.marukoya.model.Product) variable);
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
        // Takes a copy of the bits and clears them under the lock, so a setter that runs during
        // binding marks its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String redeemText = null;
        java.lang.String priceStringValue = null;
        java.lang.String nameValue = null;
        java.lang.String imageValue = null;
        com.loopeer.android.apps.marukoya.model.Product gift = this.gift;
        GiftActivity activity = this.activity;
        int giftCredits = 0;
        boolean redeemable = this.redeemable;
        java.lang.String stringValueOfGiftCredits = null;

        // 0xa is gift or full refresh; for example, after only setGift the bits are 0x2, so 0x2 &
        // 0xa is nonzero and the gift views update, while 0x2 & 0xc is zero and the button is left
        // as it is.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null gift, credits stay 0 and show as "0", while name, price and image
                // are bound as null.
                if (gift != null) {
                    // read gift.credits
                    giftCredits = gift.credits;
                    // read gift.getPriceText()
                    priceStringValue = gift.getPriceText();
                    // read gift.name
                    nameValue = gift.name;
                    // read gift.image
                    imageValue = gift.image;
                }


                // read String.valueOf(gift.credits)
                stringValueOfGiftCredits = java.lang.String.valueOf(giftCredits);
        }
        // 0xc is redeemable or full refresh; the flag picks the gift_redeem or
        // gift_redeem_disabled string and also sets whether the button is enabled.
        if ((dirtyFlags & 0xcL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    if(redeemable) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read redeemable ? @string/gift_redeem : @string/gift_redeem_disabled
                redeemText = redeemable ? redeemButton.getResources().getString(R.string.gift_redeem) : redeemButton.getResources().getString(R.string.gift_redeem_disabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.redeemButton.setEnabled(redeemable);
            TextViewBindingAdapter.setText(this.redeemButton, redeemText);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.redeemButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.creditsView, stringValueOfGiftCredits);
            this.imageView.setImageURI(imageValue);
            TextViewBindingAdapter.setText(this.nameView, nameValue);
            TextViewBindingAdapter.setText(this.priceView, priceStringValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // gift
        com.loopeer.android.apps.marukoya.model.Product gift = this.gift;
        // activity
        GiftActivity activity = this.activity;

        boolean activityJavaLangObjectNull = false;



        // Clicks before setActivity has been called do nothing.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // The gift is passed as it stands, and it may still be null.
            activity.showRedeemDialog(gift);
        }
    }
    public static ListItemGiftBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for the list_item_gift layout; any other tag throws
        // RuntimeException.
        if (!"layout/list_item_gift_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemGiftBinding(bindingComponent, view);
    }
}
