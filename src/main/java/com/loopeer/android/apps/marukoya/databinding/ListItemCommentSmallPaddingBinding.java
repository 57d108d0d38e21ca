/*
 * Binds one comment to a row layout with avatar, nickname, time and content. The bindings match
 * the standard comment row. setComment and setActivity set dirty bits 0x2 and 0x1 and request a
 * rebind. executeBindings then snapshots the bits under the lock and writes only the views
 * selected by the 0x6 mask, choosing plain or reply-format content text. A click and a
 * context-menu listener are attached once, on the constructor's full invalidation, and both read
 * the current comment and activity when the user acts.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.view.View;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.model.Comment;
import com.loopeer.android.apps.marukoya.ui.activity.CommentActivity;

public class ListItemCommentSmallPaddingBinding extends android.databinding.ViewDataBinding implements  android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnCreateContextMenuListener.Listener  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    public final TextView content;
    private final android.widget.RelativeLayout mboundView0;
    public final TextView nickname;
    public final TextView time;
    // variables
    private CommentActivity mActivity;
    /**
     * Bit 0x2 marks this changed. A null comment hides the root on the next bind.
     */
    private Comment mComment;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback4;
    private final View.OnCreateContextMenuListener mAndroidViewViewOnCreateContextMenuListener;

    public ListItemCommentSmallPaddingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five tagged views, indices 0 to 4 as cast below. Their tags are cleared after lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatar.setTag(null);
        this.content = (TextView) bindings[4];
        this.content.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickname = (TextView) bindings[2];
        this.nickname.setTag(null);
        this.time = (TextView) bindings[3];
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Both listeners must exist before invalidateAll, because executeBindings attaches them on
        // bit 0x4.
        mAndroidViewViewOnCreateContextMenuListener = new android.databinding.generated.callback.OnCreateContextMenuListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. The 0x4 bit is inside every view-writing mask, so it
                // covers both setters' bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any setter or invalidation is still waiting for executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 alone does not trigger any view write. The activity is only read by the listeners.
     */
    public void setActivity(CommentActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setComment(Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Id 2 goes to setActivity and id 8 to setComment. Unknown ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2 :
                setActivity((CommentActivity) variable);
                return true;
            case 8 :
                setComment((Comment) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are tracked, so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The lock covers both the copy and the reset. Bits set during the bind stay pending
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long commentCreatedAt = 0;
        java.lang.String commentAccountNickname = null;
        CommentActivity activity = mActivity;
        boolean commentReplyAccountNotNull = false;
        java.lang.String commentContent = null;
        Comment.CommentAccount commentReplyAccount = null;
        boolean commentNotNull = false;
        Comment comment = mComment;
        java.lang.String stringFormatCommentContentReplyNicknameCommentCommentContent = null;
        java.lang.String commentAccountAvatar = null;
        Comment.CommentAccount commentAccount = null;
        java.lang.String commentReplyAccountNickname = null;
        int commentContentViewVISIBLEViewGONE = 0;

        // The comment's fields are read only when it changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

                if (comment != null) {
                    // read comment.createdAt
                    commentCreatedAt = comment.createdAt;
                    // read comment.replyAccount
                    commentReplyAccount = comment.replyAccount;
                    // read comment.account
                    commentAccount = comment.account;
                }


                // read comment != null
                commentNotNull = (comment) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(commentNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read comment.replyAccount != null
                commentReplyAccountNotNull = (commentReplyAccount) != (null);
                // read comment != null ? View.VISIBLE : View.GONE
                commentContentViewVISIBLEViewGONE = ((commentNotNull) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x6L) != 0) {
                // 0x10 means a reply target exists and the content needs the reply format. 0x8
                // means the raw content is used.
                if(commentReplyAccountNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                if (commentAccount != null) {
                    // read comment.account.avatar
                    commentAccountAvatar = commentAccount.avatar;
                    // read comment.account.nickname
                    commentAccountNickname = commentAccount.nickname;
                }
        }

        // The reply target's nickname is fetched only on the reply branch.
        if ((dirtyFlags & 0x10L) != 0) {

                if (commentReplyAccount != null) {
                    // read comment.replyAccount.nickname
                    commentReplyAccountNickname = commentReplyAccount.nickname;
                }
        }
        // Either branch (0x18) needs the comment's content.
        if ((dirtyFlags & 0x18L) != 0) {

                if (comment != null) {
                    // read comment.content
                    commentContent = comment.content;
                }
            // For reply nickname n and content c, the text is comment_reply_format with (n, c).
            if((dirtyFlags & 0x10L) != 0) {
                // read @string/comment_reply_format
                stringFormatCommentContentReplyNicknameCommentCommentContent = content.getResources().getString(R.string.comment_reply_format, commentReplyAccountNickname, commentContent);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read comment != null ? (comment.replyAccount != null ? String.format(@string/comment_reply_format, comment.replyAccount.nickname, comment.content) : comment.content) : null
                if (!commentReplyAccountNotNull) {
                    stringFormatCommentContentReplyNicknameCommentCommentContent = commentContent;
                }
        }
        else {
            // Unused when 0x6 is clear, because the setText below is skipped as well.
            stringFormatCommentContentReplyNicknameCommentCommentContent = null;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar URI and nickname become null when the comment or its account is missing.
            this.avatar.setImageURI(commentAccountAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, stringFormatCommentContentReplyNicknameCommentCommentContent);
            this.mboundView0.setVisibility(commentContentViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, commentAccountNickname);
            // The time is shown as month-day hour:minute, and 0 is passed when the comment is
            // null.
            DateBindingAdapter.setDateText(this.time, commentCreatedAt, "MM-dd HH:mm");
        }
        // Listener attachment happens only on full invalidation. Later comment changes reuse the
        // same objects.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
            this.mboundView0.setOnCreateContextMenuListener(mAndroidViewViewOnCreateContextMenuListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int arg0, android.view.View arg1){
        // localize variables for thread safety
        // comment
        Comment comment = mComment;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // comment.product == null
        boolean commentProductNull = false;
        // comment != null
        boolean commentJavaLangObjectNull = false;
        // activity
        CommentActivity activity = mActivity;



        // No comment means the click is ignored.
        commentJavaLangObjectNull = (comment) != (null);
        if (commentJavaLangObjectNull) {

            // No product: the comment becomes the activity's reply target, if an activity is set.
            // With a product: the product's comments open using the root view's context, with no
            // activity needed.
            commentProductNull = (comment.product) == (null);
            if (commentProductNull) {

                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.setReplyTarget(comment);
                }
            }
            else {


                comment.openProductComments(getRoot().getContext());
            }
        }
    }
    @Override
    public final void _internalCallbackOnCreateContextMenu(int arg0, android.view.ContextMenu arg1, View arg2, android.view.ContextMenu.ContextMenuInfo arg3){
        // localize variables for thread safety
        // comment
        Comment comment = mComment;
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        CommentActivity activity = mActivity;



        // Menu entries are added only when an activity is set. A null comment is still passed
        // along.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.showCommentMenu(arg1, comment);
        }
    }
    public static ListItemCommentSmallPaddingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, or no tag, makes bind throw RuntimeException.
        if (!"layout/list_item_comment_small_padding_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCommentSmallPaddingBinding(bindingComponent, view);
    }
}
