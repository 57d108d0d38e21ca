/*
 * Binds a share-channel item: one TextView shows the channel's name, with its logo as the top
 * drawable. setShareItem sets bit 0x1 and the constructor sets bit 0x2 for a full rebind. When
 * either bit is set, executeBindings reads both resource ids from the ShareChannel and applies
 * them.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.share.ShareChannel;

public class ListItemShareBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public final TextView nameText;
    private ShareChannel shareItem;
    // dirty flag
    private long dirtyFlags = -1L;

    public ListItemShareBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // The layout has a single bound view, which is also the root, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds);

        this.nameText = (TextView) bindings[0];
        this.nameText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setShareItem(ShareChannel shareItem) {
        this.shareItem = shareItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 7 matches the only case in setVariable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 7 :
                setShareItem((ShareChannel) variable);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int shareItemNameRes = 0;
        int shareItemLogoRes = 0;
        ShareChannel shareItem = this.shareItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null shareItem leaves both resource ids at 0; a logo id of 0 makes
                // TextViewDrawableAdapter clear the top drawable.
                if (shareItem != null) {
                    shareItemNameRes = shareItem.nameRes;
                    shareItemLogoRes = shareItem.logoRes;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The logo is loaded from the text view's own context and placed above the text.
                TextViewDrawableAdapter.setDrawableRes(this.nameText, shareItemLogoRes);

                // This overload takes a string resource id, so the name is looked up in resources
                // rather than passed as text.
                this.nameText.setText(shareItemNameRes);
        }
    }
    public static ListItemShareBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag.
        if (!"layout/list_item_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemShareBinding(bindingComponent, view);
    }
}
