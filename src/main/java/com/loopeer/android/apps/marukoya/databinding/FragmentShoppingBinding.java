/*
 * Binds the shopping screen to a click handler and two visibility flags, and exposes the slider,
 * pager, refresh and app bar views for outside code. The setters mark bits 1, 2 and 4, and
 * invalidateAll marks bit 8. executeBindings shows or hides the slider for bit 2 or 8 and the tabs
 * for bit 4 or 8, and attaches the punch and search click listeners only on refresh passes. Clicks
 * come back through _internalCallbackOnClick with the listener's number and go to whichever
 * handler is set at that moment.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.ui.widget.VpSwipeRefreshLayout;
import com.loopeer.android.librarys.autolooppager.AutoLoopLayout;

public class FragmentShoppingBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These five ids fill slots 5 to 9 by lookup; slots 0 to 4 come from binding tags, and
        // only those views have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.toolbar_placeholder, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.pager_container, 7);
        sViewsWithIds.put(R.id.slider_app_bar_layout, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }

    public final AppBarLayout appBarLayout;
    public final ImageView punchButton;
    public final CoordinatorLayout pagerContainer;

    public final VpSwipeRefreshLayout swipeRefreshLayout;
    public final RelativeLayout toolbarPlaceholder;
    public final ViewPager viewPager;
    private final View.OnClickListener clickAction2;
    private final View.OnClickListener clickAction1;

    public final AutoLoopLayout sliderLayout;
    private final CoordinatorLayout rootCoordinator;
    private final ImageView searchButton;
    private final TabLayout tabs;
    private com.loopeer.android.apps.marukoya.ui.fragment.ShoppingFragment listener;
    private boolean sliderVisible;
    private boolean tabsVisible;
    /**
     * Bit 1 is the handler, bit 2 the slider flag, bit 4 the tabs flag and bit 8 a full refresh.
     */
    private long dirtyFlags = -1;

    public FragmentShoppingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Ten slots in total: tagged views at 0 to 4 and id-mapped views at 5 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.punchButton = (ImageView) bindings[1];
        this.punchButton.setTag(null);
        this.rootCoordinator = (CoordinatorLayout) bindings[0];
        this.rootCoordinator.setTag(null);
        this.searchButton = (ImageView) bindings[2];
        this.searchButton.setTag(null);
        this.tabs = (TabLayout) bindings[4];
        this.tabs.setTag(null);

        this.pagerContainer = (CoordinatorLayout) bindings[7];
        this.sliderLayout = (AutoLoopLayout) bindings[3];
        this.sliderLayout.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[8];

        this.swipeRefreshLayout = (VpSwipeRefreshLayout) bindings[6];
        this.toolbarPlaceholder = (RelativeLayout) bindings[5];
        this.viewPager = (ViewPager) bindings[9];

        setRootTag(root);
        // Number 1 goes with the punch button and number 2 with the search button when
        // executeBindings attaches them.
        this.clickAction2 = new OnClickListener(this, 2);
        this.clickAction1 = new OnClickListener(this, 1);
        // base class resolved the bindings
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with the refresh bit, which masks 8, 10 and 12 all
            // contain.
            dirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setListener(com.loopeer.android.apps.marukoya.ui.fragment.ShoppingFragment listener) {
        this.listener = listener;
        synchronized (this) {
            // No view update reads bit 1; the click callback reads the handler field at click
            // time, so a new handler applies to the next click.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setSliderVisible(boolean sliderVisible) {
        this.sliderVisible = sliderVisible;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setTabsVisible(boolean tabsVisible) {
        this.tabsVisible = tabsVisible;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 15: // listener
                // Values are cast without checks, so a wrong type for an id throws
                // ClassCastException.
                setListener((com.loopeer.android.apps.marukoya.ui.fragment.ShoppingFragment) variable);
                return true;
            case 30: // sliderVisible
                setSliderVisible((boolean) variable);
                return true;
            case 31: // tabsVisible
                setTabsVisible((boolean) variable);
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
            dirtyFlags = this.dirtyFlags;
            // Takes and clears the bits under the lock, so a setter during the pass causes another
            // pass instead of being dropped.
            this.dirtyFlags = 0;
        }
        com.loopeer.android.apps.marukoya.ui.fragment.ShoppingFragment listener = this.listener;
        boolean sliderVisible = this.sliderVisible;
        boolean tabsVisible = this.tabsVisible;


        int sliderLayoutAndroidVisibility = 0;
        int tabsTabsVisible = 0;

        // Mask 10 is the slider bit plus the refresh bit. Both flags start false, so the first
        // pass after construction hides both the slider and the tabs until a setter passes true.
        if ((dirtyFlags & 10) != 0) {
            if ((dirtyFlags & 10) != 0) {
                if (sliderVisible) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            sliderLayoutAndroidVisibility = sliderVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 12) != 0) {
            if ((dirtyFlags & 12) != 0) {
                if (tabsVisible) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }


            // Example: setTabsVisible(true) alone sets bit 4, which matches mask 12 but not 10, so
            // only the tabs turn VISIBLE and the slider keeps its state.
            tabsTabsVisible = tabsVisible ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 8) != 0) {

            this.punchButton.setOnClickListener(this.clickAction1);
            this.searchButton.setOnClickListener(this.clickAction2);
        }
        if ((dirtyFlags & 12) != 0) {

            this.tabs.setVisibility(tabsTabsVisible);
        }
        if ((dirtyFlags & 10) != 0) {

            this.sliderLayout.setVisibility(sliderLayoutAndroidVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Numbers other than 1 and 2 fall through with no action.
        switch (sourceId) {
            case 1: {
                // listener
                com.loopeer.android.apps.marukoya.ui.fragment.ShoppingFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                // A click while no handler is set, or after it was set to null, does nothing.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onPunchButtonClick();
                }
                break;
            }
            case 2: {
                // listener
                com.loopeer.android.apps.marukoya.ui.fragment.ShoppingFragment listener = this.listener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;


                // The same null check applies to the search button's number 2.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onSearchClick();
                }
                break;
            }
        }
    }

    public static FragmentShoppingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's root tag is accepted; otherwise an exception showing
        // the found tag is thrown.
        if (!"layout/fragment_shopping_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShoppingBinding(bindingComponent, view);
    }
}
