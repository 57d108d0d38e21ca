package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.loopeer.android.apps.marukoya.validator.GoodsFeedback;

public class ActivityFeedbackBinding extends android.databinding.n {
    private static final android.databinding.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private android.databinding.g contactListener = new android.databinding.g() {
        @Override
        public void a() {
            // Backward conversion
            String contactEditTexttoString = android.databinding.a.c_2.a(contactEdit);
            GoodsFeedback t1 = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (t1) != (null);
            // if (viewModel != null)
            if (viewModelJavaLangObjectNull) {

                t1.setContact(contactEditTexttoString);
            }
        }
    };
    private android.databinding.g contentListener = new android.databinding.g() {
        @Override
        public void a() {
            // Backward conversion
            String contentEditTexttoString = android.databinding.a.c_2.a(contentEdit);
            GoodsFeedback t1 = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (t1) != (null);
            // if (viewModel != null)
            if (viewModelJavaLangObjectNull) {

                t1.feedContent = contentEditTexttoString;
            }
        }
    };
    private android.databinding.g phoneListener = new android.databinding.g() {
        @Override
        public void a() {
            // Backward conversion
            String phoneEdittoString = android.databinding.a.c_2.a(phoneEdit);
            GoodsFeedback t1 = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (t1) != (null);
            // if (viewModel != null)
            if (viewModelJavaLangObjectNull) {

                t1.setName(phoneEdittoString);
            }
        }
    };
    private android.databinding.g emailListener = new android.databinding.g() {
        @Override
        public void a() {
            // Backward conversion
            String emailEdittoString = android.databinding.a.c_2.a(emailEdit);
            GoodsFeedback t1 = viewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (t1) != (null);
            // if (viewModel != null)
            if (viewModelJavaLangObjectNull) {

                t1.setLink(emailEdittoString);
            }
        }
    };

    private long dirtyFlags = -1L;
    public final android.widget.EditText contactEdit;
    public final android.widget.EditText contentEdit;
    private final android.widget.ScrollView scrollView;
    private final android.widget.EditText phoneEdit;
    private final android.widget.EditText emailEdit;
    // variables
    private com.loopeer.android.apps.marukoya.validator.GoodsFeedback viewModel;



    public ActivityFeedbackBinding(android.databinding.d_2 bindingComponent, View viewRoot) {
        super(bindingComponent, viewRoot, 1);
        final Object[] bindings = a(bindingComponent, viewRoot, 5, sIncludes, sViewsWithIds);
        this.contactEdit = (android.widget.EditText) bindings[3];
        this.contactEdit.setTag(null);
        this.contentEdit = (android.widget.EditText) bindings[4];
        this.contentEdit.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.emailEdit = (android.widget.EditText) bindings[2];
        this.emailEdit.setTag(null);
        a(viewRoot);
        h();
    }

    // Marks every binding dirty and schedules a rebind.
    public void h() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        f();
    }

    // Reports whether any binding is still dirty.
    @Override
    public boolean c() {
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
        a(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        a(33);
        super.f();
    }

    // Dispatches changes of the registered observable fields.
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.loopeer.android.apps.marukoya.validator.GoodsFeedback) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(com.loopeer.android.apps.marukoya.validator.GoodsFeedback viewModel, int fieldId) {
        switch (fieldId) {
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
    protected void b() {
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

        if ((dirtyFlags & 0x3dL) != 0) {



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
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.a.c_2.a(this.contactEdit, viewModelContact);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            android.databinding.a.c_2.a(this.contactEdit, (android.databinding.a.c_2.b_2)null, (android.databinding.a.c_2.c_3)null, (android.databinding.a.c_2.a_2)null, contactListener);
            android.databinding.a.c_2.a(this.contentEdit, (android.databinding.a.c_2.b_2)null, (android.databinding.a.c_2.c_3)null, (android.databinding.a.c_2.a_2)null, contentListener);
            android.databinding.a.c_2.a(this.phoneEdit, (android.databinding.a.c_2.b_2)null, (android.databinding.a.c_2.c_3)null, (android.databinding.a.c_2.a_2)null, phoneListener);
            android.databinding.a.c_2.a(this.emailEdit, (android.databinding.a.c_2.b_2)null, (android.databinding.a.c_2.c_3)null, (android.databinding.a.c_2.a_2)null, emailListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.a.c_2.a(this.contentEdit, viewModelFeedContent);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.a.c_2.a(this.phoneEdit, viewModelName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.a.c_2.a(this.emailEdit, viewModelLink);
        }
    }
    public static ActivityFeedbackBinding bind(View view, android.databinding.d_2 bindingComponent) {
        final Object tag = view.getTag();
        if (!"layout/activity_feedback_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.loopeer.android.apps.marukoya.databinding.ActivityFeedbackBinding(bindingComponent, view);
    }
}
