/*
 * Binds the main tab screen and exposes its tab host, tab strip and content frame to callers. It
 * declares no variables and binds no data: setVariable rejects every id, and executeBindings only
 * clears the dirty flag.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class ActivityMainBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the framework ids android.R.id.tabcontent and android.R.id.tabs to array slots 1 and 2,
     * so mapBindings finds those two views by id rather than by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(android.R.id.tabcontent, 1);
        sViewsWithIds.put(android.R.id.tabs, 2);
    }
    private long dirtyFlags = -1L;
    public final android.widget.FrameLayout tabContent;
    public final com.loopeer.android.apps.marukoya.ui.widget.FragmentTabHost tabHost;
    public final android.widget.TabWidget tabs;


    public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View viewRoot) {
        super(bindingComponent, viewRoot, 0);
        final Object[] bindings = mapBindings(bindingComponent, viewRoot, 3, sIncludes, sViewsWithIds);
        this.tabContent = (android.widget.FrameLayout) bindings[1];
        this.tabHost = (com.loopeer.android.apps.marukoya.ui.widget.FragmentTabHost) bindings[0];
        // Only the root's tag is cleared. tabContent and tabs were found by id, so their tags are
        // not touched.
        this.tabHost.setTag(null);
        this.tabs = (android.widget.TabWidget) bindings[2];
        setRootTag(viewRoot);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses, and it is set only here.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout has no variables to set.
        return false;
    }

    // No observable fields are registered by this layout.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    protected void executeBindings() {
        // Clearing under the lock means hasPendingBindings reports false once this pass has run.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The literal comes first in equals, so a null tag also fails the check and throws.
        if (!"layout/activity_main_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.loopeer.android.apps.marukoya.databinding.ActivityMainBinding(bindingComponent, view);
    }
}
