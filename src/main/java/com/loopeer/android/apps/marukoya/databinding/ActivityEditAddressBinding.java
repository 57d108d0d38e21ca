/*
 * Binds an address-editing screen. It fills three text fields from a ContactInfo and, after any
 * edit in one of them, asks the activity to refresh its save state. The setters record which input
 * changed as a bit in dirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits under the object's lock and updates only the views whose bits are set. Text watchers
 * are attached only on the full invalidation the constructor triggers, and each watcher reaches
 * the activity through the shared AfterTextChanged callback, told apart by a source id.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.loopeer.android.apps.marukoya.model.ContactInfo;
import com.loopeer.android.apps.marukoya.ui.activity.EditAddressActivity;

public class ActivityEditAddressBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Each wraps this binding with its own source id (1 name, 2 contact, 3 address), so
     * _internalCallbackAfterTextChanged can tell the fields apart.
     */
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged addressListener;
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged contactListener;
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged nameListener;

    /**
     * Bit 0x1 means addressInfo changed, 0x2 means activity changed and 0x4 means a full
     * invalidation. The field starts with every bit set, but the constructor's invalidateAll
     * replaces that with 0x4.
     */
    private long dirtyFlags = -1L;
    public final android.widget.EditText addressEdit;
    public final android.widget.EditText contactEdit;
    private final android.widget.LinearLayout container;
    public final android.widget.EditText nameEdit;
    // variables
    private EditAddressActivity activity;
    private ContactInfo addressInfo;

    public ActivityEditAddressBinding(android.databinding.DataBindingComponent bindingComponent, View viewRoot) {
        super(bindingComponent, viewRoot, 0);
        // Collects the four tagged views of the layout into an array indexed 0 to 3, and the casts
        // below must follow that order: 0 root, 1 name, 2 contact, 3 address.
        final Object[] bindings = mapBindings(bindingComponent, viewRoot, 4, sIncludes, sViewsWithIds);
        this.addressEdit = (android.widget.EditText) bindings[3];
        this.addressEdit.setTag(null);
        this.contactEdit = (android.widget.EditText) bindings[2];
        this.contactEdit.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[1];
        this.nameEdit.setTag(null);
        setRootTag(viewRoot);
        addressListener = new android.databinding.generated.callback.AfterTextChanged(this, 3);
        contactListener = new android.databinding.generated.callback.AfterTextChanged(this, 2);
        nameListener = new android.databinding.generated.callback.AfterTextChanged(this, 1);

        // Makes the first pass attach the text watchers and set the initial text.
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already enters every branch of
                // executeBindings that acts on views.
                dirtyFlags = 0x4L;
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

    public void setAddressInfo(ContactInfo addressInfo) {
        this.addressInfo = addressInfo;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // 3 is the variable id for addressInfo, the same id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setActivity(EditAddressActivity activity) {
        this.activity = activity;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any other id returns false, which tells the caller that the variable does not belong
            // to this layout.
            case 3: // addressInfo
                setAddressInfo((ContactInfo) variable);
                return true;
            case 2: // activity
                setActivity((EditAddressActivity) variable);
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
        // The copy and the clear happen under the same lock. A setter that runs during this pass
        // sets its bit in the freshly cleared field, so the next rebind picks it up.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String addressInfoAddress = null;
        java.lang.String addressInfoContact = null;
        java.lang.String addressInfoName = null;
        com.loopeer.android.apps.marukoya.model.ContactInfo addressInfo = this.addressInfo;
        com.loopeer.android.apps.marukoya.ui.activity.EditAddressActivity activity = this.activity;

        // 0x5 covers an addressInfo change (0x1) and a full invalidation (0x4). An activity change
        // alone (0x2) updates nothing here, because the callbacks read this.activity at the moment
        // they fire.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null addressInfo the three strings stay null and are still passed to setText
            // below, so the fields are not skipped.
            if (addressInfo != null) {
                // read addressInfo.address
                addressInfoAddress = addressInfo.address;
                // read addressInfo.contact
                addressInfoContact = addressInfo.contact;
                // read addressInfo.name
                addressInfoName = addressInfo.name;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressEdit, addressInfoAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactEdit, addressInfoContact);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, addressInfoName);
        }
        // Runs only on full invalidation, so the watchers are attached once and not again when
        // addressInfo or activity change.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, addressListener, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, contactListener, (android.databinding.InverseBindingListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, nameListener, (android.databinding.InverseBindingListener)null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable t) {
        // All three source ids lead to the same updateSaveState call. With no activity set, the
        // edit triggers nothing.
        switch(sourceId) {
            case 1: {
                boolean activityJavaLangObjectNull1 = false;
                EditAddressActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull1 = (activity) != (null);
                // if (activity != null)
                if (activityJavaLangObjectNull1) {

                    activity.updateSaveState();
                }
                break;
            }
            case 2: {
                boolean activityJavaLangObjectNull2 = false;
                EditAddressActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull2 = (activity) != (null);
                // if (activity != null)
                if (activityJavaLangObjectNull2) {

                    activity.updateSaveState();
                }
                break;
            }
            case 3: {
                boolean activityJavaLangObjectNull3 = false;
                EditAddressActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull3 = (activity) != (null);
                // if (activity != null)
                if (activityJavaLangObjectNull3) {

                    activity.updateSaveState();
                }
                break;
            }
        }
    }
    public static ActivityEditAddressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The literal comes first in equals, so a null tag also fails the check and throws with
        // "null" in the message.
        if (!"layout/activity_edit_address_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.loopeer.android.apps.marukoya.databinding.ActivityEditAddressBinding(bindingComponent, view);
    }
}
