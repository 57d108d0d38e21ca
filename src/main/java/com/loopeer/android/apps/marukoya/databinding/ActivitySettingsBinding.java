/*
 * Connects the settings layout's five tagged views to two values, a cache size and a has-cache
 * flag. Each setter stores its value, sets its own bit in dirtyFlags under the object lock and
 * asks for a rebind. invalidateAll marks the full refresh bit instead. executeBindings takes and
 * clears the bits, then updates only the views whose inputs changed: the size text for the size,
 * and the clear text's visibility for the flag. bind wraps an already inflated root and refuses
 * roots tagged for another layout.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;

public class ActivitySettingsBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout cacheLayout;
    private final LinearLayout sizeLayout;
    private final TextView cacheSizeText;
    private final LinearLayout clearLayout;
    private final TextView clearText;
    private double cacheSize;
    private boolean hasCache;
    /**
     * Bit 1 is the cache size, bit 2 the has-cache flag and bit 4 a full refresh; the -1 start
     * value is replaced by invalidateAll before the constructor returns.
     */
    private long dirtyFlags = -1;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Fills five slots from the layout's binding tags; with no id map, slots 0 to 4 come only
        // from those tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cacheLayout = (LinearLayout) bindings[0];
        this.cacheLayout.setTag(null);
        this.sizeLayout = (LinearLayout) bindings[1];
        this.sizeLayout.setTag(null);
        this.cacheSizeText = (TextView) bindings[2];
        this.cacheSizeText.setTag(null);
        this.clearLayout = (LinearLayout) bindings[3];
        this.clearLayout.setTag(null);
        this.clearText = (TextView) bindings[4];
        this.clearText.setTag(null);

        setRootTag(root);
        // base class resolved the bindings
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending field bits fold into the refresh bit, which both
            // update masks in executeBindings include.
            dirtyFlags = 4;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setCacheSize(double cacheSize) {
        this.cacheSize = cacheSize;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setHasCache(boolean hasCache) {
        this.hasCache = hasCache;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5: // cacheSize
                setCacheSize((double) variable);
                return true;
            case 17: // hasCache
                setHasCache((boolean) variable);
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter running during this pass sets
            // a fresh bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        double cacheSize = this.cacheSize;
        boolean hasCache = this.hasCache;
        int clearTextAndroidVisibility = 0;
        String cacheSizeCacheSizeText = null;

        // Mask 5 is the size bit plus the refresh bit; on the first pass cacheSize is still 0.0,
        // so the text is the format filled with 0.0.
        if ((dirtyFlags & 5) != 0) {
            cacheSizeCacheSizeText = cacheSizeText.getResources().getString(R.string.settings_cache_size_format, cacheSize);
        }
        if ((dirtyFlags & 6) != 0) {
            if ((dirtyFlags & 6) != 0) {
                if (hasCache) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // Example: setHasCache(false) alone sets bit 2, which matches mask 6 but not 5, so
            // only the clear text becomes GONE.
            clearTextAndroidVisibility = hasCache ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.cacheSizeText, cacheSizeCacheSizeText);
        }
        if ((dirtyFlags & 6) != 0) {
            this.clearText.setVisibility(clearTextAndroidVisibility);
        }
    }

    public static ActivitySettingsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a root not tagged as this layout's root, showing the tag found.
        if (!"layout/activity_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingsBinding(bindingComponent, view);
    }
}
