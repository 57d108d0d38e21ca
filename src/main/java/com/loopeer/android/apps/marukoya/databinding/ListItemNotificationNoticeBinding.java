/*
 * Binds a notice row: a Notice's title, content and publish time go into three text views, with
 * the time formatted through DateBindingAdapter using the pattern "MM-dd HH:mm". setNotice, or
 * setVariable with id 20, stores the notice and sets dirty bit 0x1, and invalidateAll sets bit
 * 0x2. When either bit is set, executeBindings reads the notice and writes all three views
 * together. There are no listeners and no included layouts.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.model.Notice;

public class ListItemNotificationNoticeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final TextView contentText;
    private final RelativeLayout rootLayout;
    public final TextView timeText;
    public final TextView titleText;
    // variables
    private Notice notice;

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
            // The value 2 is the full-refresh bit, separate from bit 0x1 that setNotice sets;
            // either one passes the mask 3 in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public ListItemNotificationNoticeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 slots are 0 for the root, 1 for the title, 2 for the time and 3 for the content.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 20 :
                setNotice((Notice) variable);
                return true;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.loopeer.android.apps.marukoya.model.Notice notice = null;
        java.lang.String noticeTitle = null;
        java.lang.String noticeContent = null;
        // Starts at 0, so a null notice still gives the date adapter a value.
        long noticePublishTime = 0;

        notice = this.notice;

        // With a null notice the title and content stay null and the publish time stays 0, and all
        // three are still written, so stale text is cleared from a reused row.
        if ((dirtyFlags & 3) != 0) {
            if (notice != null) {
                // read notice.title
                noticeTitle = notice.title;
                // read notice.content
                noticeContent = notice.content;
                // read notice.publishTime
                noticePublishTime = notice.publishTime;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.contentText, noticeContent);
            // The long timestamp is passed on unchanged; its scale and how it is formatted are
            // left to DateBindingAdapter.
            DateBindingAdapter.setDateText(this.timeText, noticePublishTime, "MM-dd HH:mm");
            TextViewBindingAdapter.setText(this.titleText, noticeTitle);
        }
    }

    public static ListItemNotificationNoticeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding a view that lacks this layout's tag throws a RuntimeException that names the tag
        // it found.
        if (!"layout/list_item_notification_notice_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ListItemNotificationNoticeBinding(bindingComponent, view);
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
        synchronized(this) {
            // Uses OR, so a full-refresh bit that is still pending is kept.
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
