/*
 * Binds the about screen layout, whose only changing content is a version line built from a string
 * resource. The constructor maps the two tagged views and then calls invalidateAll, which sets the
 * single dirty bit and schedules a rebind. executeBindings later takes and clears the flags under
 * the lock and, when that bit is present, writes the formatted text. There are no variables, so
 * the text is rewritten only when the binding is invalidated.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;

public class ActivityAboutBinding extends ViewDataBinding {

    /**
     * Both lookup tables are null because the layout has no includes and no id-only views, so
     * mapBindings finds views by their binding tags alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;

    private final TextView versionText;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 2 slots, with the root container in slot 0 and the version text in
        // slot 1; the tags are cleared afterwards so they no longer mark these views.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.versionText = (TextView) bindings[1];
        this.versionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known here, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent invalidateAll from being
            // lost, because its bit lands in the cleared field and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, this.versionText.getResources().getString(R.string.about_version_format, "2.0.0"));
        }
    }

    public static ActivityAboutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag from inflation; any other tag, or null, means the
        // view is a different layout and casting its children would fail.
        if (!"layout/activity_about_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityAboutBinding(bindingComponent, view);
    }
}
