/*
 * Binds a notification tab whose red-dot view tracks the key of a
 * NotificationFragment.NotificationTab. The title TextView is found by the platform id
 * android.R.id.text1 rather than by a binding tag, and no binding sets its text, so it is exposed
 * for callers to fill. setTabItem sets bit 0x1 and the constructor sets 0x2 for a full rebind.
 * When either bit is set, executeBindings passes the tab's key to RedDotPrefs.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.ui.fragment.NotificationFragment;
import com.loopeer.android.apps.marukoya.util.RedDotPrefs;

public class TabLayoutTabBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    static {
        // Maps the view with id android.R.id.text1 to bindings index 2, so mapBindings finds the
        // title by id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(android.R.id.text1, 2);
    }

    private final RelativeLayout root;
    private final View redDotView;
    public final TextView titleView;

    private NotificationFragment.NotificationTab tabItem;
    // dirty flag
    private long dirtyFlags = -1L;

    public TabLayoutTabBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Three views: index 0 the RelativeLayout root, 1 the red dot and 2 the title found
        // through viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);

        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);

        this.redDotView = (View) bindings[1];
        this.redDotView.setTag(null);

        // Its tag is not cleared; this view was found by id through viewsWithIds, not by a binding
        // tag.
        this.titleView = (TextView) bindings[2];

        // Here root is the constructor's View parameter, which shadows the RelativeLayout field of
        // the same name.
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

    public void setTabItem(NotificationFragment.NotificationTab tabItem) {
        this.tabItem = tabItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 21 matches the only case in setVariable.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 21 :
                setTabItem((NotificationFragment.NotificationTab) variable);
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

        java.lang.String tabItemRedDotKey = null;
        NotificationFragment.NotificationTab tabItem = this.tabItem;

        if ((dirtyFlags & 0x3L) != 0) {

                 // A null tabItem leaves the key null.
                 if (tabItem != null) {
                     tabItemRedDotKey = tabItem.redDotKey;
                 }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Only the red dot is bound; the title view is not touched here.
                RedDotPrefs.bindToView(this.redDotView, tabItemRedDotKey);
        }
    }
    public static TabLayoutTabBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag.
        if (!"layout/tab_layout_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabLayoutTabBinding(bindingComponent, view);
    }
}
