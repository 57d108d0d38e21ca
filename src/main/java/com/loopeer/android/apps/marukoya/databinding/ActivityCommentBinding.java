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

public class ActivityCommentBinding extends android.databinding.n implements android.databinding.b.a.d_2.a_2 {

    private static final android.databinding.n.b_2 includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public final EnterActionEditText commentInput;
    private final LinearLayout rootLayout;
    private final FrameLayout inputFrame;
    private CommentActivity activity;
    private String replyTo;

    public ActivityCommentBinding(android.databinding.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = a(bindingComponent, root, 3, includedLayouts, viewsWithIds);

        this.commentInput = (EnterActionEditText) bindings[2];
        this.commentInput.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.inputFrame = (FrameLayout) bindings[1];
        this.inputFrame.setTag(null);

        a(root);

        this.editorActionListener = new android.databinding.b.a.d_2(this, 1);

        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        f();
    }
    @Override
    public boolean c() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setActivity(CommentActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        a(2);
        super.f();
    }
    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        a(25);
        super.f();
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void b() {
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

        if ((dirtyFlags & 0x6L) != 0) {

                replyToJavaLangObjectNull = (replyTo) != (null);

                if ((dirtyFlags & 0x6L) != 0) {
                    if(replyToJavaLangObjectNull) {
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
            commentInputHintJavaLangObjectNull = replyToJavaLangObjectNull ? commentInputAndroidStringCommentInputHint : commentInput.getResources().getString(R.string.comment_input_hint);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                commentInput.setHint(commentInputHintJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                this.commentInput.setOnEditorActionListener(editorActionListener);
        }
    }
    // callback impls
    private final android.widget.TextView.OnEditorActionListener editorActionListener;
    // dirty flag
    private  long dirtyFlags = -1L;

    @Override
    public final boolean a(int id, android.widget.TextView view, int actionId, KeyEvent event) {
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
                    result = activity.sendComment(view.getText(), event);
                }
        }
        return result;
    }
    public static ActivityCommentBinding bind(View view, android.databinding.d_2 bindingComponent) {
        if (!"layout/activity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommentBinding(bindingComponent, view);
    }
}
