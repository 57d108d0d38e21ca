/*
 * Gives code direct access to the share dialog's title and grid views; no variables are bound, so
 * setVariable declines every id and a rebind pass only clears the pending bit.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.widget.GridLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;

public class DialogShareBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The title and grid are found by id into slots 1 and 2 rather than by binding tags, which is
     * why only the slot-0 container has its tag cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.gridLayout, 2);
    }

    public final GridLayout gridLayout;
    public final TextView title;
    private final LinearLayout titleContainer;
    private long dirtyFlags = -1;

    public DialogShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.gridLayout = (GridLayout) bindings[2];
        this.titleContainer = (LinearLayout) bindings[0];
        this.titleContainer.setTag(null);
        this.title = (TextView) bindings[1];

        setRootTag(root);
        // base class resolved the bindings
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers that no variables can be set here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bit is read here; clearing them makes hasPendingBindings report false after the first
        // pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // batch finished
    }

    public static DialogShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareBinding(bindingComponent, view);
    }
}
