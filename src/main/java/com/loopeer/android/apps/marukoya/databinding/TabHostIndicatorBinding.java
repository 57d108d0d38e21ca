/*
 * Binds a main-screen tab indicator: an icon, a title and a red-dot view, all driven by one
 * MainActivity.MainTab. setTabItem sets dirtyFlags bit 0x1 and the constructor sets 0x2 for a full
 * rebind. When either bit is set, executeBindings copies the tab's icon resource, title resource
 * and red-dot key into the views. The red dot's state is delegated to RedDotPrefs, keyed by the
 * tab.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.ui.activity.MainActivity;
import com.loopeer.android.apps.marukoya.util.RedDotPrefs;

public class TabHostIndicatorBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public final ImageView iconView;
    private final RelativeLayout container;
    private final TextView titleView;
    private final View redDotView;
    private MainActivity.MainTab tabItem;
    // dirty flag
    private long dirtyFlags = -1L;

    public TabHostIndicatorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Four tagged views: index 0 is the RelativeLayout root, 1 the icon, 2 the title and 3 the
        // red dot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds);

        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);

        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);

        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);

        this.redDotView = (View) bindings[3];
        this.redDotView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone means a full rebind; the mask 0x3 in executeBindings includes it.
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

    public void setTabItem(MainActivity.MainTab tabItem) {
        this.tabItem = tabItem;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 32 matches the only case in setVariable.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 32 :
                setTabItem((MainActivity.MainTab) variable);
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
            // Reads and clears the pending bits under the lock, so a setTabItem call during this
            // pass raises its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int tabItemIconRes = 0;
        java.lang.String tabItemRedDotKey = null;
        int tabItemTitleRes = 0;
        MainActivity.MainTab tabItem = this.tabItem;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null tabItem leaves the icon and title ids at 0 and the red-dot key null.
                if (tabItem != null) {
                    tabItemIconRes = tabItem.iconRes;
                    tabItemRedDotKey = tabItem.redDotKey;
                    tabItemTitleRes = tabItem.titleRes;
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The icon is set by resource id with no tint list and no tint mode.
                ImageTintBindingAdapter.setImageTintRes(this.iconView, tabItemIconRes, (ColorStateList) null, (PorterDuff.Mode) null);

                this.titleView.setText(tabItemTitleRes);

                // The key chooses which stored red-dot state this view reflects; it is null when
                // no tab is set.
                RedDotPrefs.bindToView(this.redDotView, tabItemRedDotKey);
        }
    }
    public static TabHostIndicatorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag.
        if (!"layout/tab_host_indicator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TabHostIndicatorBinding(bindingComponent, view);
    }
}
