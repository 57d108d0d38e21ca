/*
 * Binds an invite-code screen: one text field whose every edit asks the activity to refresh its
 * submit state. setActivity stores the activity and sets bit 0x1, but executeBindings acts only on
 * the full-invalidation bit 0x2, which attaches the text watcher once. The callback then looks up
 * the current activity each time it fires.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.loopeer.android.apps.marukoya.ui.activity.InviteCodeActivity;

public class ActivityInviteCodeBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created in the constructor with source id 1.
     */
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged codeListener;

    /**
     * Bit 0x1 means activity changed and 0x2 means a full invalidation. The field starts with
     * every bit set until invalidateAll assigns 0x2.
     */
    private long dirtyFlags = -1L;
    public final android.widget.EditText codeEdit;
    private final android.widget.LinearLayout container;
    // variables
    private InviteCodeActivity activity;



    public ActivityInviteCodeBinding(android.databinding.DataBindingComponent bindingComponent, View viewRoot) {
        super(bindingComponent, viewRoot, 0);
        // Two views: index 0 is the root layout and 1 is the code field.
        final Object[] bindings = mapBindings(bindingComponent, viewRoot, 2, sIncludes, sViewsWithIds);
        this.codeEdit = (android.widget.EditText) bindings[1];
        this.codeEdit.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(viewRoot);
        codeListener = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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

    public void setActivity(InviteCodeActivity activity) {
        this.activity = activity;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // 2 is the activity variable id, the one that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2: // activity
                setActivity((InviteCodeActivity) variable);
                return true;
        }
        return false;
    }

    // No observable fields are registered by this layout.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock keeps a bit set by a concurrent setActivity for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.loopeer.android.apps.marukoya.ui.activity.InviteCodeActivity activity = this.activity;

        // An activity change alone (0x1) does nothing here, since the callback looks up the
        // activity when it runs.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, codeListener, (android.databinding.InverseBindingListener)null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable t) {
        // sourceId is not checked, because codeListener is the only callback this binding creates.
        // With no activity set, the edit triggers nothing.
        boolean activityJavaLangObjectNull1 = false;
        InviteCodeActivity activity = this.activity;
        // activity != null
        activityJavaLangObjectNull1 = (activity) != (null);
        // if (activity != null)
        if (activityJavaLangObjectNull1) {

            activity.refreshSubmitState();
        }
    }
    public static ActivityInviteCodeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The literal comes first in equals, so a null tag also fails the check and throws.
        if (!"layout/activity_invite_code_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.loopeer.android.apps.marukoya.databinding.ActivityInviteCodeBinding(bindingComponent, view);
    }
}
