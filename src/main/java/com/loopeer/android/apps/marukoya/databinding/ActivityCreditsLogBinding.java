/*
 * Shows an integer credits value as text in one TextView under a CoordinatorLayout root.
 * setCredits stores the value and sets dirtyFlags bit 0x1, while the constructor sets bit 0x2 for
 * a full rebind. executeBindings clears the bits and rewrites the text when either is set.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class ActivityCreditsLogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    private final CoordinatorLayout rootLayout;
    private final TextView creditsText;
    private int credits;
    // dirty flag
    private long dirtyFlags = -1L;

    public ActivityCreditsLogBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Two tagged views: index 0 is the CoordinatorLayout root and 1 the credits text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds);

        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.creditsText = (TextView) bindings[1];
        this.creditsText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind bit; the mask 0x3 in executeBindings covers it together
            // with the credits bit.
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

    public void setCredits(int credits) {

        this.credits = credits;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 12 matches the only case in setVariable.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 12: // credits
                // Unboxes the Object; a null or non-Integer value throws instead of returning
                // false.
                setCredits((int) variable);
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
        java.lang.String creditsJavaLangString = null;
        synchronized (this) {
            // Reads and clears the pending bits under the lock, so a setCredits call during this
            // pass raises its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int credits = this.credits;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: credits 120 becomes "120", and the default 0 shows "0" rather than
                // empty text.
                creditsJavaLangString = String.valueOf(credits);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.creditsText, creditsJavaLangString);
        }
    }
    public static ActivityCreditsLogBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag.
        if (!"layout/activity_credits_log_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreditsLogBinding(bindingComponent, view);
    }
}
