package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.loopeer.android.apps.marukoya.model.ContactInfo;
import com.loopeer.android.apps.marukoya.ui.activity.EditAddressActivity;

public class ActivityEditAddressBinding extends android.databinding.n implements android.databinding.b.a.a_2.a_3 {
    private static final android.databinding.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.databinding.a.c_2.a_2 addressListener;
    private final android.databinding.a.c_2.a_2 contactListener;
    private final android.databinding.a.c_2.a_2 nameListener;

    private long dirtyFlags = -1L;
    public final android.widget.EditText addressEdit;
    public final android.widget.EditText contactEdit;
    private final android.widget.LinearLayout container;
    public final android.widget.EditText nameEdit;
    // variables
    private EditAddressActivity activity;
    private ContactInfo addressInfo;

    public ActivityEditAddressBinding(android.databinding.d_2 bindingComponent, View viewRoot) {
        super(bindingComponent, viewRoot, 0);
        final Object[] bindings = a(bindingComponent, viewRoot, 4, sIncludes, sViewsWithIds);
        this.addressEdit = (android.widget.EditText) bindings[3];
        this.addressEdit.setTag(null);
        this.contactEdit = (android.widget.EditText) bindings[2];
        this.contactEdit.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[1];
        this.nameEdit.setTag(null);
        a(viewRoot);
        addressListener = new android.databinding.b.a.a_2(this, 3);
        contactListener = new android.databinding.b.a.a_2(this, 2);
        nameListener = new android.databinding.b.a.a_2(this, 1);

        h();
    }

    // Marks every binding dirty and schedules a rebind.
    public void h() {
        synchronized(this) {
                dirtyFlags = 0x4L;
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

    public void setAddressInfo(ContactInfo addressInfo) {
        this.addressInfo = addressInfo;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        a(3);
        super.f();
    }
    public void setActivity(EditAddressActivity activity) {
        this.activity = activity;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        a(2);
        super.f();
    }

    // No observable fields are registered by this layout.
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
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
        java.lang.String addressInfoAddress = null;
        java.lang.String addressInfoContact = null;
        java.lang.String addressInfoName = null;
        com.loopeer.android.apps.marukoya.model.ContactInfo addressInfo = this.addressInfo;
        com.loopeer.android.apps.marukoya.ui.activity.EditAddressActivity activity = this.activity;

        if ((dirtyFlags & 0x5L) != 0) {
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
            android.databinding.a.c_2.a(this.addressEdit, addressInfoAddress);
            android.databinding.a.c_2.a(this.contactEdit, addressInfoContact);
            android.databinding.a.c_2.a(this.nameEdit, addressInfoName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.a.c_2.a(this.addressEdit, (android.databinding.a.c_2.b_2)null, (android.databinding.a.c_2.c_3)null, addressListener, (android.databinding.g)null);
            android.databinding.a.c_2.a(this.contactEdit, (android.databinding.a.c_2.b_2)null, (android.databinding.a.c_2.c_3)null, contactListener, (android.databinding.g)null);
            android.databinding.a.c_2.a(this.nameEdit, (android.databinding.a.c_2.b_2)null, (android.databinding.a.c_2.c_3)null, nameListener, (android.databinding.g)null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void a(int flag, android.text.Editable t) {
        switch(flag) {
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
    public static ActivityEditAddressBinding bind(View view, android.databinding.d_2 bindingComponent) {
        final Object tag = view.getTag();
        if (!"layout/activity_edit_address_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.loopeer.android.apps.marukoya.databinding.ActivityEditAddressBinding(bindingComponent, view);
    }
}
