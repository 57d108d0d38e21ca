/*
 * Shows one credit record as a list row with a type name, a date and a signed credit amount.
 * setEntry sets bit 0x1 and invalidateAll sets 0x2. executeBindings copies and clears these bits
 * under the lock, and when either is present it refills all three texts and picks the amount's
 * color. A positive amount uses theme_primary and zero or a negative amount uses theme_accent.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.view.View;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.model.CreditRecord;

public class ListItemCreditsEntryBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Binding index 2. It shows the record's creation time as a date.
     */
    private final TextView date;
    /**
     * Binding index 3. Its text and color both depend on the credit amount.
     */
    private final TextView creditsText;
    public final TextView typeText;
    // variables
    private CreditRecord mEntry;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ListItemCreditsEntryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four tagged views, indices 0 to 3 as cast below. Their tags are cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.date = (TextView) bindings[2];
        this.date.setTag(null);
        this.creditsText = (TextView) bindings[3];
        this.creditsText.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidation redraws every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setEntry(CreditRecord Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Only id 13, the entry, is known. Other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 13 :
                setEntry((CreditRecord) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are registered, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so a concurrent setEntry leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long entryCreatedAt = 0;
        int creditsTextViewCreditsTextViewColor = 0;
        int entryCredits = 0;
        CreditRecord entry = mEntry;
        java.lang.String stringFormatCreditsFormatEntryCredits = null;
        boolean entryCreditsGreaterThanInt0 = false;
        CreditRecord.CreditType entryType = null;
        java.lang.String entryTypeDisplayName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (entry != null) {
                    // read entry.type
                    entryType = entry.type;
                    // read entry.createdAt
                    entryCreatedAt = entry.createdAt;
                    // read entry.credits
                    entryCredits = entry.credits;
                }


                // A record without a type leaves the type text null.
                if (entryType != null) {
                    // read entry.type.displayName
                    entryTypeDisplayName = entryType.getDisplayName();
                }
                // read @string/credits_format
                stringFormatCreditsFormatEntryCredits = creditsText.getResources().getString(R.string.credits_format, entryCredits);


                // read entry.credits > 0
                entryCreditsGreaterThanInt0 = (entryCredits) > (0);
            // 0x8 and 0x4 record the sign test for this pass only.
            if((dirtyFlags & 0x3L) != 0) {
                if(entryCreditsGreaterThanInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read entry.credits > 0 ? @color/theme_primary : @color/theme_accent
                creditsTextViewCreditsTextViewColor = ((entryCreditsGreaterThanInt0) ? (getColorFromResource(creditsText, R.color.theme_primary)) : (getColorFromResource(creditsText, R.color.theme_accent)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The date uses the year-month-day pattern. A null entry passes 0 as the time.
            DateBindingAdapter.setDateText(this.date, entryCreatedAt, "yyyy-MM-dd");
            android.databinding.adapters.TextViewBindingAdapter.setText(this.creditsText, stringFormatCreditsFormatEntryCredits);
            this.creditsText.setTextColor(creditsTextViewCreditsTextViewColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, entryTypeDisplayName);
        }
    }
    public static ListItemCreditsEntryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // bind accepts only a root tagged for this layout and throws RuntimeException otherwise.
        if (!"layout/list_item_credits_entry_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCreditsEntryBinding(bindingComponent, view);
    }
}
