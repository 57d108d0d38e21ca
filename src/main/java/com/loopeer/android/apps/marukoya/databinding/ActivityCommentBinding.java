/*
 * Binds the comment screen: an EnterActionEditText whose hint depends on replyTo and whose editor
 * actions go to a CommentActivity. setActivity sets bit 0x1 and setReplyTo bit 0x2 in dirtyFlags;
 * bit 0x4 marks a full rebind and is the constructor's starting state. executeBindings reads and
 * clears the bits, rebuilds the hint when replyTo changed or on a full rebind, and attaches the
 * editor listener only on a full rebind. The listener reads the activity field at event time, so
 * it returns false until an activity is set.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.ui.activity.CommentActivity;
import com.loopeer.android.apps.marukoya.ui.widget.EnterActionEditText;

public class ActivityCommentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnEditorActionListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public final EnterActionEditText commentInput;
    private final LinearLayout rootLayout;
    private final FrameLayout inputFrame;
    private CommentActivity activity;
    private String replyTo;

    public ActivityCommentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Three tagged views: index 0 is the root LinearLayout, 1 the FrameLayout and 2 the input.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds);

        this.commentInput = (EnterActionEditText) bindings[2];
        this.commentInput.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.inputFrame = (FrameLayout) bindings[1];
        this.inputFrame.setTag(null);

        setRootTag(root);

        // Id 1 comes back as the id argument of _internalCallbackOnEditorAction, which does not
        // branch on it because this is the only listener.
        this.editorActionListener = new android.databinding.generated.callback.OnEditorActionListener(this, 1);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone means a full rebind; the masks 0x6 and 0x4 below both include it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setActivity(CommentActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Property id 25 matches the replyTo case in setVariable.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2: // activity
                setActivity((CommentActivity) variable);
                return true;
            case 25: // replyTo
                setReplyTo((String) variable);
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
        String commentInputAndroidStringCommentInputHint = null;
        String commentInputHintJavaLangObjectNull = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean replyToJavaLangObjectNull = false;
        String replyTo = this.replyTo;
        CommentActivity activity = this.activity;

        // Mask 0x6 fires on a replyTo change or a full rebind; an activity-only change (0x1)
        // leaves the hint untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                replyToJavaLangObjectNull = (replyTo) != (null);

                if ((dirtyFlags & 0x6L) != 0) {
                    if(replyToJavaLangObjectNull) {
                            // Bit 0x10 records that replyTo is non-null; the formatted-hint step
                            // below tests it. Bit 0x8 marks the null branch.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // reply hint is only resolved when a reply target is set
        commentInputAndroidStringCommentInputHint = ((dirtyFlags & 0x10L) != 0) ? commentInput.getResources().getString(R.string.comment_reply_hint, replyTo) : null;
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: with replyTo set, the hint is comment_reply_hint formatted with replyTo;
            // with replyTo null, it is the plain comment_input_hint.
            commentInputHintJavaLangObjectNull = replyToJavaLangObjectNull ? commentInputAndroidStringCommentInputHint : commentInput.getResources().getString(R.string.comment_input_hint);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                commentInput.setHint(commentInputHintJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // The editor listener is a fixed object, so it is attached only on a full rebind.
                this.commentInput.setOnEditorActionListener(editorActionListener);
        }
    }
    // callback impls
    private final android.widget.TextView.OnEditorActionListener editorActionListener;
    // dirty flag
    private  long dirtyFlags = -1L;

    @Override
    public final boolean _internalCallbackOnEditorAction(int id, android.widget.TextView view, int actionId, KeyEvent event) {
        // False tells the editor the action was not consumed; that is the result whenever no
        // activity is set or the view is null.
        boolean result = false;
        // localize variables for thread safety
        CommentActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

                if (view != null) {
                    // read view.getText()
                    view.getText();
                    // The activity decides whether the action is consumed, given the editor text
                    // and the key event, which the platform passes as null for IME actions not
                    // triggered by the enter key.
                    result = activity.sendComment(view.getText(), event);
                }
        }
        return result;
    }
    public static ActivityCommentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's marker tag, including when the tag is null.
        if (!"layout/activity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentBinding(bindingComponent, view);
    }
}
