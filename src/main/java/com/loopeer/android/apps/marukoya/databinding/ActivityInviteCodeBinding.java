package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.loopeer.android.apps.marukoya.ui.activity.InviteCodeActivity;

public class ActivityInviteCodeBinding extends android.databinding.n implements android.databinding.b.a.a_2.a_3 {
    private static final android.databinding.n.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.databinding.a.c_2.a_2 codeListener;

    private long dirtyFlags = -1L;
    public final android.widget.EditText codeEdit;
    private final android.widget.LinearLayout container;
    // variables
    private InviteCodeActivity activity;



    public ActivityInviteCodeBinding(android.databinding.d_2 bindingComponent, View viewRoot) {
        super(bindingComponent, viewRoot, 0);
        final Object[] bindings = a(bindingComponent, viewRoot, 2, sIncludes, sViewsWithIds);
        this.codeEdit = (android.widget.EditText) bindings[1];
        this.codeEdit.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        a(viewRoot);
        codeListener = new android.databinding.b.a.a_2(this, 1);
        h();
    }

    // Marks every binding dirty and schedules a rebind.
    public void h() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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

    public void setActivity(InviteCodeActivity activity) {
        this.activity = activity;
        synchronized(this) {
                dirtyFlags |= 0x1L;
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
        com.loopeer.android.apps.marukoya.ui.activity.InviteCodeActivity activity = this.activity;

        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.a.c_2.a(this.codeEdit, (android.databinding.a.c_2.b_2)null, (android.databinding.a.c_2.c_3)null, codeListener, (android.databinding.g)null);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void a(int flag, android.text.Editable t) {
        boolean activityJavaLangObjectNull1 = false;
        InviteCodeActivity activity = this.activity;
        // activity != null
        activityJavaLangObjectNull1 = (activity) != (null);
        // if (activity != null)
        if (activityJavaLangObjectNull1) {

            activity.refreshSubmitState();
        }
    }
    public static ActivityInviteCodeBinding bind(View view, android.databinding.d_2 bindingComponent) {
        final Object tag = view.getTag();
        if (!"layout/activity_invite_code_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.loopeer.android.apps.marukoya.databinding.ActivityInviteCodeBinding(bindingComponent, view);
    }
}
