/*
 * Renders a comment as one line of text in a single TextView. The text is either
 * comment_simple_reply_format, filled with the author's nickname, the reply target's nickname and
 * the content, or comment_simple_format, filled with the author's nickname and the content.
 * setComment marks bit 0x1 and invalidateAll sets 0x2, and executeBindings consumes both under the
 * same lock. Nothing here reacts to clicks or menus, and there is no activity variable.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.view.View;
import android.widget.TextView;

import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.model.Comment;

public class ListItemCommentSimpleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The only view, found at binding index 0, which is also the root.
     */
    private final TextView simpleText;
    // variables
    private Comment mComment;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ListItemCommentSimpleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.simpleText = (TextView) bindings[0];
        this.simpleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first bind fills the text even before a comment is supplied.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask that drives every view write, so this alone redraws
                // the row.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setComment(Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Only id 8, the comment, is known here. Every other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 8 :
                setComment((Comment) variable);
                return true;
        }
        return false;
    }

    /**
     * No observable fields are watched, so this never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock lets a setter called during the bind
            // schedule a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentReplyAccountContentViewVISIBLEViewGONE = 0;
        boolean commentReplyAccountNotNull = false;
        java.lang.String commentContent = null;
        java.lang.String stringFormatCommentSimpleFormatCommentAccountNicknameCommentContent = null;
        Comment comment = mComment;
        java.lang.String commentReplyAccountNickname = null;
        java.lang.String stringFormatCommentSimpleReplyFormatCommentAccountNicknameCommentReplyAccountNicknameCommentContent = null;
        Comment.CommentAccount commentReplyAccount = null;
        java.lang.String commentAccountNickname = null;
        Comment.CommentAccount commentAccount = null;
        boolean commentNotNull = false;

        // 0x3 means the comment changed (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // read comment != null
                commentNotNull = (comment) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(commentNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read comment != null ? comment.replyAccount : null
                commentReplyAccount = ((commentNotNull) ? (comment.replyAccount) : (null));


                // read comment != null ? comment.replyAccount != null : false
                commentReplyAccountNotNull = (commentReplyAccount) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 picks the three-argument reply format and 0x4 picks the two-argument one.
                // One of the two is always set whenever this block runs.
                if(commentReplyAccountNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read comment != null ? View.VISIBLE : View.GONE
                commentReplyAccountContentViewVISIBLEViewGONE = ((commentNotNull) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x8L) != 0) {
                if (commentReplyAccount != null) {
                    // read comment.replyAccount.nickname
                    commentReplyAccountNickname = commentReplyAccount.nickname;
                }
        }
        // 0xc matches either branch. The content and author are read for both formats.
        if ((dirtyFlags & 0xcL) != 0) {


                if (comment != null) {
                    // read comment.content
                    commentContent = comment.content;
                    // read comment.account
                    commentAccount = comment.account;
                }


                // A comment without an account leaves the author nickname null, and it is still
                // passed into the format.
                if (commentAccount != null) {
                    // read comment.account.nickname
                    commentAccountNickname = commentAccount.nickname;
                }
            // For example, author a, reply target r and content c give comment_simple_reply_format
            // filled with (a, r, c).
            if((dirtyFlags & 0x8L) != 0) {
                // read @string/comment_simple_reply_format
                stringFormatCommentSimpleReplyFormatCommentAccountNicknameCommentReplyAccountNicknameCommentContent = simpleText.getResources().getString(R.string.comment_simple_reply_format, commentAccountNickname, commentReplyAccountNickname, commentContent);
            }
            // Also taken when the comment itself is null. The format then gets null arguments, but
            // the view is hidden below.
            if((dirtyFlags & 0x4L) != 0) {
                // read @string/comment_simple_format
                stringFormatCommentSimpleFormatCommentAccountNicknameCommentContent = simpleText.getResources().getString(R.string.comment_simple_format, commentAccountNickname, commentContent);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read comment != null ? (comment.replyAccount != null ? String.format(@string/comment_simple_reply_format, comment.account.nickname, comment.replyAccount.nickname, comment.content) : String.format(@string/comment_simple_format, comment.account.nickname, comment.content)) : null
                if (!commentReplyAccountNotNull) {
                    // Moves the two-argument result into the variable that setText uses, so one
                    // variable serves both branches.
                    stringFormatCommentSimpleReplyFormatCommentAccountNicknameCommentReplyAccountNicknameCommentContent = stringFormatCommentSimpleFormatCommentAccountNicknameCommentContent;
                }
        }
        else {
            // Only reached when 0x3 is clear. The write below is skipped in that case.
            stringFormatCommentSimpleReplyFormatCommentAccountNicknameCommentReplyAccountNicknameCommentContent = null;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.simpleText, stringFormatCommentSimpleReplyFormatCommentAccountNicknameCommentReplyAccountNicknameCommentContent);
            // The view is GONE for a null comment and VISIBLE otherwise.
            this.simpleText.setVisibility(commentReplyAccountContentViewVISIBLEViewGONE);
        }
    }
    public static ListItemCommentSimpleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag. Otherwise RuntimeException is thrown, naming
        // the tag found.
        if (!"layout/list_item_comment_simple_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCommentSimpleBinding(bindingComponent, view);
    }
}
