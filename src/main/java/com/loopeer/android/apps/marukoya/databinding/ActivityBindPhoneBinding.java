/*
 * Binds the bind-phone form: two text inputs and two buttons whose click and text events go to a
 * BindPhoneActivity, plus a confirm button whose label follows the isBound flag. setBound and
 * setActivity store a value, set a bit in dirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits and updates only the views they affect. Bit 0x1 marks isBound, 0x2
 * the activity and 0x4 a full rebind, which is the state the constructor leaves. The four listener
 * objects forward to the two _internalCallback methods by integer id; each reads the activity
 * field at event time, so it uses the last activity set and does nothing while that field is null.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.support.v7.widget.AppCompatButton;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.ui.activity.BindPhoneActivity;

public class ActivityBindPhoneBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener, android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public final AppCompatButton confirmButton;
    public final EditText codeInput;
    private final LinearLayout formLayout;
    public final EditText phoneInput;
    public final AppCompatButton sendCodeButton;
    private BindPhoneActivity activity;

    private boolean isBound;


    public ActivityBindPhoneBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // mapBindings locates the five tagged views: index 0 is the root LinearLayout and indices
        // 1 to 4 follow the order used below, so a change to the layout's bound views means
        // changing these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds);

        this.confirmButton = (AppCompatButton) bindings[4];
        // Clearing the tag removes the binding marker the view carried once it has been located.
        this.confirmButton.setTag(null);

        this.codeInput = (EditText) bindings[2];
        this.codeInput.setTag(null);

        this.formLayout = (LinearLayout) bindings[0];
        this.formLayout.setTag(null);

        this.phoneInput = (EditText) bindings[1];
        this.phoneInput.setTag(null);

        this.sendCodeButton = (AppCompatButton) bindings[3];
        this.sendCodeButton.setTag(null);

        setRootTag(root);

        // Ids 1 and 2 are the text-watcher ids and 3 and 4 the click ids that the callback
        // switches below dispatch on; the phone input watcher is id 1 and the code input watcher
        // id 2.
        this.codeTextWatcher = new android.databinding.generated.callback.AfterTextChanged(this, 2);
        this.phoneTextWatcher = new android.databinding.generated.callback.AfterTextChanged(this, 1);

        this.confirmClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.sendCodeClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);

        // Schedules the first binding pass, so the listeners and the confirm label are applied
        // once even before any variable is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs because bit 0x4 alone already reaches every view: the
            // masks 0x5 and 0x4 in executeBindings both include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 value the field starts with before
            // the constructor's invalidateAll.
            return dirtyFlags != 0;
        }
    }

    public void setBound(boolean isBound) {

        this.isBound = isBound;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 4 matches the case used for this variable in setVariable.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setActivity(BindPhoneActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 2 matches setVariable; no view reads the activity during binding, so the
        // rebind requested here changes nothing on screen.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 4 and 2; any other id gets false so a caller can tell this
        // layout does not use that variable. For id 4 a null or non-Boolean value throws on the
        // cast.
        switch (variableId) {
            case 4: // bound
                setBound((boolean) variable);
                return true;
            case 2: // activity
                setActivity((BindPhoneActivity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String confirmButtonAndroidStringOk = null;
        synchronized (this) {
            // Takes and clears the pending bits under the lock, so a setter called during this
            // pass raises its bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean isBound = this.isBound;
        BindPhoneActivity activity = this.activity;

        // Runs when isBound changed (0x1) or on a full rebind (0x4); an activity-only change (0x2)
        // skips the label.
        if ((dirtyFlags & 0x5L) != 0) {

                if ((dirtyFlags & 0x5L) != 0) {
                    if(isBound) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // Example: isBound true gives the platform OK string; false gives the
                // bind_phone_bind_now string.
                confirmButtonAndroidStringOk = isBound ? confirmButton.getResources().getString(android.R.string.ok) : confirmButton.getResources().getString(R.string.bind_phone_bind_now);
        }
        // Listeners are attached only on a full rebind because they are fixed objects that depend
        // on no variable.
        if ((dirtyFlags & 0x4L) != 0) {


            this.confirmButton.setOnClickListener(confirmClickListener);
                // Only the after-text-changed slot is filled; the before-change, on-change and
                // inverse-binding slots stay null.
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                     codeTextWatcher, (android.databinding.InverseBindingListener) null);
                android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                     phoneTextWatcher, (android.databinding.InverseBindingListener) null);

            this.sendCodeButton.setOnClickListener(sendCodeClickListener);
        }

        if ((dirtyFlags & 0x5L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, confirmButtonAndroidStringOk);
        }
    }
    // callback impls
    private final View.OnClickListener confirmClickListener;
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged codeTextWatcher;
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged phoneTextWatcher;
    private final View.OnClickListener sendCodeClickListener;
    // dirty flag
    private  long dirtyFlags = -1L;

    @Override
    public final void _internalCallbackAfterTextChanged(int id, Editable value) {
        // Both inputs share one reaction: an edit in either field asks the activity to refresh the
        // button state.
        switch(id) {
            case 1: {
                // localize variables for thread safety
                BindPhoneActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.updateButtonState();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BindPhoneActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.updateButtonState();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        switch(id) {
            // Send-code click: passes the phone input's current text to requestVerifyCode.
            case 3: {
                // localize variables for thread safety
                BindPhoneActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                        if (phoneInput != null) {
                            // read phoneInput.getText()
                            phoneInput.getText();

                            activity.requestVerifyCode(phoneInput.getText());
                        }

                }
                break;
            }
            // Confirm click: passes the phone and code texts, read at click time, to bindPhone.
            case 4: {
                // localize variables for thread safety
                BindPhoneActivity activity = this.activity;
                // activity != null
                boolean activityJavaLangObjectNull = false;
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {

                        if (phoneInput != null) {
                            // read phoneInput.getText()
                            phoneInput.getText();
                            if (codeInput != null) {
                                // read codeInput.getText()
                                codeInput.getText();

                                activity.bindPhone(phoneInput.getText(), codeInput.getText());
                            }
                        }
                }
                break;
            }
        }
    }
    public static ActivityBindPhoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's marker tag; a null or different tag fails equals
        // and throws.
        if (!"layout/activity_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindPhoneBinding(bindingComponent, view);
    }
}
