/*
 * Binds a login screen's three sign-in buttons to the activity's startOauth, one platform per
 * button. The buttons share one callback path: each listener carries a source id, and
 * _internalCallbackOnClick maps that id to a SharePlatform and calls the activity held at click
 * time. Click listeners are set only during the full invalidation that the constructor triggers.
 * setActivity only swaps the stored activity.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.loopeer.android.apps.marukoya.model.SharePlatform;
import com.loopeer.android.apps.marukoya.ui.activity.LoginActivity;

public class ActivityLoginBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout container;
    private final com.loopeer.android.apps.marukoya.ui.widget.DrawableCenteredTextView wechatButton;
    /**
     * Source ids are assigned in the constructor: wechat 1, qq 2, weibo 3. The switch in
     * _internalCallbackOnClick depends on them.
     */
    private final android.view.View.OnClickListener wechatListener;
    private final android.view.View.OnClickListener weiboListener;
    private final android.view.View.OnClickListener qqListener;
    private final com.loopeer.android.apps.marukoya.ui.widget.DrawableCenteredTextView qqButton;
    private final com.loopeer.android.apps.marukoya.ui.widget.DrawableCenteredTextView weiboButton;


    /**
     * Bit 0x1 means activity changed and 0x2 means a full invalidation. The field starts with
     * every bit set until invalidateAll assigns 0x2.
     */
    private long dirtyFlags = -1L;

    // variables
    private LoginActivity activity;

    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View viewRoot) {
        super(bindingComponent, viewRoot, 0);
        // Four views: index 0 is the root layout, 1 the WeChat, 2 the QQ and 3 the Weibo button.
        final Object[] bindings = mapBindings(bindingComponent, viewRoot, 4, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.wechatButton = (com.loopeer.android.apps.marukoya.ui.widget.DrawableCenteredTextView) bindings[1];
        this.wechatButton.setTag(null);
        this.qqButton = (com.loopeer.android.apps.marukoya.ui.widget.DrawableCenteredTextView) bindings[2];
        this.qqButton.setTag(null);
        this.weiboButton = (com.loopeer.android.apps.marukoya.ui.widget.DrawableCenteredTextView) bindings[3];
        this.weiboButton.setTag(null);
        setRootTag(viewRoot);
        wechatListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The id, not the field order, selects the platform: weiboListener gets 3 and qqListener
        // gets 2.
        weiboListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        qqListener = new android.databinding.generated.callback.OnClickListener(this, 2);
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

    public void setActivity(LoginActivity activity) {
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
                setActivity((LoginActivity) variable);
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
        // The snapshot and the clear happen under the lock, so a setActivity during this pass
        // stays flagged for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.loopeer.android.apps.marukoya.ui.activity.LoginActivity activity = this.activity;

        // Only 0x2 counts here. After setActivity (0x1) the listeners stay as they were and reach
        // the new activity on the next click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.wechatButton.setOnClickListener(wechatListener);
            this.qqButton.setOnClickListener(qqListener);
            this.weiboButton.setOnClickListener(weiboListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // For example, a tap on the QQ button arrives with sourceId 2 and calls
        // startOauth(SharePlatform.QQ). With no activity set, a tap does nothing, and any other id
        // matches no case.
        switch(sourceId) {
            case 1: {
                boolean activityJavaLangObjectNull1 = false;
                com.loopeer.android.apps.marukoya.ui.activity.LoginActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull1 = (activity) != (null);
                // if (activity != null)
                if (activityJavaLangObjectNull1) {

                    activity.startOauth(SharePlatform.WECHAT);
                }
                break;
            }
            case 2: {
                boolean activityJavaLangObjectNull2 = false;
                com.loopeer.android.apps.marukoya.ui.activity.LoginActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull2 = (activity) != (null);
                // if (activity != null)
                if (activityJavaLangObjectNull2) {

                    activity.startOauth(SharePlatform.QQ);
                }
                break;
            }
            case 3: {
                boolean activityJavaLangObjectNull3 = false;
                com.loopeer.android.apps.marukoya.ui.activity.LoginActivity activity = this.activity;
                // activity != null
                activityJavaLangObjectNull3 = (activity) != (null);
                // if (activity != null)
                if (activityJavaLangObjectNull3) {

                    activity.startOauth(SharePlatform.WEIBO);
                }
                break;
            }
        }
    }
    public static ActivityLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The literal comes first in equals, so a null tag also fails the check and throws.
        if (!"layout/activity_login_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new com.loopeer.android.apps.marukoya.databinding.ActivityLoginBinding(bindingComponent, view);
    }

}
