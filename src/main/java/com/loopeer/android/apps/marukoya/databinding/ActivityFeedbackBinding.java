/*
 * Two-way binds a feedback form of four text fields to a GoodsFeedback view model. Each edit flows
 * back through an InverseBindingListener, which reads the field's text and stores it on the view
 * model. Changes that the view model reports flow forward through onFieldChange into bits of
 * dirtyFlags. executeBindings reads and clears those bits under the object's lock and refreshes
 * only the fields whose bits are set, while the inverse listeners are attached only on full
 * invalidation. Replacing the model through setViewModel also moves the change registration to the
 * new object.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.loopeer.android.apps.marukoya.validator.GoodsFeedback;

public class ActivityFeedbackBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Writes the contact field's text back through setContact. When no view model is set, the text
     * is dropped.
     */
    private android.databinding.InverseBindingListener contactListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Backward conversion
            String contactEditTexttoString = android.databinding.adapters.TextViewBindingAdapter.getTextString(contactEdit);
            GoodsFeedback feedback = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (feedback) != (null);
            // if (viewModel != null)
            if (viewModelJavaLangObjectNull) {

                feedback.setContact(contactEditTexttoString);
            }
        }
    };
    /**
     * Unlike the other three listeners, this one assigns feedContent directly, so no setter on the
     * view model runs.
     */
    private android.databinding.InverseBindingListener contentListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Backward conversion
            String contentEditTexttoString = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            GoodsFeedback feedback = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (feedback) != (null);
            // if (viewModel != null)
            if (viewModelJavaLangObjectNull) {

                feedback.feedContent = contentEditTexttoString;
            }
        }
    };
    private android.databinding.InverseBindingListener goodsNameListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Backward conversion
            String goodsNameEdittoString = android.databinding.adapters.TextViewBindingAdapter.getTextString(goodsNameEdit);
            GoodsFeedback feedback = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (feedback) != (null);
            // if (viewModel != null)
            if (viewModelJavaLangObjectNull) {

                feedback.setName(goodsNameEdittoString);
            }
        }
    };
    private android.databinding.InverseBindingListener goodsLinkListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Backward conversion
            String goodsLinkEdittoString = android.databinding.adapters.TextViewBindingAdapter.getTextString(goodsLinkEdit);
            GoodsFeedback feedback = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (feedback) != (null);
            // if (viewModel != null)
            if (viewModelJavaLangObjectNull) {

                feedback.setLink(goodsLinkEdittoString);
            }
        }
    };

    /**
     * Bit 0x1 means the view model was replaced or fieldId 0 was reported. 0x4 is fieldId 19
     * (name), 0x8 is fieldId 18 (link), 0x10 is fieldId 10 (contact) and 0x20 is a full
     * invalidation. The field starts with every bit set until the constructor's invalidateAll
     * assigns 0x20.
     */
    private long dirtyFlags = -1L;
    public final android.widget.EditText contactEdit;
    public final android.widget.EditText contentEdit;
    private final android.widget.ScrollView scrollView;
    private final android.widget.EditText goodsNameEdit;
    private final android.widget.EditText goodsLinkEdit;
    // variables
    private com.loopeer.android.apps.marukoya.validator.GoodsFeedback viewModel;



    public ActivityFeedbackBinding(android.databinding.DataBindingComponent bindingComponent, View viewRoot) {
        // Reserves one observable slot, which setViewModel fills through updateRegistration(0,
        // ...).
        super(bindingComponent, viewRoot, 1);
        // Five views: index 0 is the scroll view, 1 the name, 2 the link, 3 the contact and 4 the
        // content field.
        final Object[] bindings = mapBindings(bindingComponent, viewRoot, 5, sIncludes, sViewsWithIds);
        this.contactEdit = (android.widget.EditText) bindings[3];
        this.contactEdit.setTag(null);
        this.contentEdit = (android.widget.EditText) bindings[4];
        this.contentEdit.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.goodsNameEdit = (android.widget.EditText) bindings[1];
        this.goodsNameEdit.setTag(null);
        this.goodsLinkEdit = (android.widget.EditText) bindings[2];
        this.goodsLinkEdit.setTag(null);
        setRootTag(viewRoot);
        // The first pass attaches the inverse listeners and fills every field.
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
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

    public void setActivity(com.loopeer.android.apps.marukoya.ui.activity.FeedbackActivity Activity) {
    }
    public void setViewModel(com.loopeer.android.apps.marukoya.validator.GoodsFeedback viewModel) {
        // Moves the change listener in slot 0 from the old model to the new one, so that
        // onFieldChange receives the new model's notifications.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        // 33 is the viewModel variable id, the same id that setVariable routes here.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2: // activity
                setActivity((com.loopeer.android.apps.marukoya.ui.activity.FeedbackActivity) variable);
                return true;
            case 33: // viewModel
                setViewModel((com.loopeer.android.apps.marukoya.validator.GoodsFeedback) variable);
                return true;
        }
        return false;
    }

    // Dispatches changes of the registered observable fields.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, the one made in setViewModel.
                return onViewModelChange((com.loopeer.android.apps.marukoya.validator.GoodsFeedback) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.loopeer.android.apps.marukoya.validator.GoodsFeedback viewModel, int fieldId) {
        // Maps each reported property to the bit of the one field that shows it. Any other
        // property returns false, so no rebind is requested.
        switch (fieldId) {
            // fieldId 0 sets the same bit as replacing the model, so all four texts are read
            // again.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 18: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 19: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    // Applies the dirty bindings to the views.
    @Override
    protected void executeBindings() {
        // The snapshot and the clear happen under the lock, so a change reported during this pass
        // stays set for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelFeedContent = null;
        java.lang.String viewModelLink = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelContact = null;
        com.loopeer.android.apps.marukoya.validator.GoodsFeedback viewModel = this.viewModel;

        // 0x3d is 0x1, 0x4, 0x8, 0x10 and 0x20 together, and each inner check pairs one field's
        // bit with 0x1 and 0x20. For example, fieldId 18 sets 0x8. 0x8 & 0x29 is nonzero, while
        // 0x8 & 0x21, 0x25 and 0x31 are all zero, so only the link is read and only goodsLinkEdit
        // is set below.
        if ((dirtyFlags & 0x3dL) != 0) {



                // feedContent has no bit of its own, so it is read again only when the model is
                // replaced, fieldId 0 is reported or the binding is invalidated. With a null model
                // every string stays null and is still passed to setText.
                if ((dirtyFlags & 0x21L) != 0 && viewModel != null) {
                    // read viewModel.feedContent
                    viewModelFeedContent = viewModel.feedContent;
                }
                if ((dirtyFlags & 0x29L) != 0 && viewModel != null) {
                    // read viewModel.link
                    viewModelLink = viewModel.getLink();
                }
                if ((dirtyFlags & 0x25L) != 0 && viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                if ((dirtyFlags & 0x31L) != 0 && viewModel != null) {
                    // read viewModel.contact
                    viewModelContact = viewModel.getContact();
                }
        }
        // Each write uses the same mask as its read above, so a field is written only when its
        // value was read in this pass.
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactEdit, viewModelContact);
        }
        // Runs only on full invalidation, so each field gets its inverse listener once.
        if ((dirtyFlags & 0x20L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contactListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.goodsNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, goodsNameListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.goodsLinkEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, goodsLinkListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, viewModelFeedContent);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameEdit, viewModelName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.goodsLinkEdit, viewModelLink);
        }
    }
    public static ActivityFeedbackBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The literal comes first in equals, so a null tag also fails the check and throws.
        if (!"layout/activity_feedback_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.loopeer.android.apps.marukoya.databinding.ActivityFeedbackBinding(bindingComponent, view);
    }
}
