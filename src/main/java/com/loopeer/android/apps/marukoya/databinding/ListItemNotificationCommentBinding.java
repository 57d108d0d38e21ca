/*
 * Binds a comment notification row: the comment's product picture and title go into an avatar
 * image and a title text, the whole comment is handed to an included notify layout, and a tap on
 * the row opens the product's comments. setComment, or setVariable with id 8, stores the comment,
 * raises dirty bit 0x1 and requests a rebind. invalidateAll raises bit 0x2 and also invalidates
 * the included binding. executeBindings reads the comment fields with null checks, pushes them to
 * the views, and then runs the included binding's pending work in the same pass.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralmebex.widget.ForegroundLinearLayout;
import com.loopeer.android.apps.marukoya.R;
import com.loopeer.android.apps.marukoya.model.Comment;

public class ListItemNotificationCommentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ListItemCommentNotifyBinding includedLayout0;
    private final ForegroundLinearLayout rootLayout;
    private final SimpleDraweeView avatarImage;
    private final TextView titleText;
    // variables
    private Comment comment;
    // listeners
    private final View.OnClickListener mCallback21;

    // runtime
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included layout counts as well, so a caller that checks before
        // executePendingBindings also sees changes made there.
        if (includedLayout0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-refresh bit: with the 0x3 mask below it rewrites the comment
            // views and also attaches the click listener, while bit 0x1 from setComment only
            // rewrites the views.
            mDirtyFlags = 0x2l;
        }
        includedLayout0.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new IncludedLayouts(4);
        // The root, slot 0, holds one include of the notify layout, and its binding is placed in
        // slot 3 of the 4-slot array that mapBindings builds.
        sIncludes.setIncludes(0, new String[] {"list_item_comment_notify"}, new int[] {3}, new int[] {R.layout.list_item_comment_notify});
        sViewsWithIds = null;
    }
    public ListItemNotificationCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 3 holds the included layout's binding object, not a view, so no tag is cleared for
        // it.
        this.includedLayout0 = (ListItemCommentNotifyBinding) bindings[3];
        this.rootLayout = (ForegroundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (SimpleDraweeView) bindings[1];
        this.avatarImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 8 :
                setComment((Comment) variable);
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
        java.lang.String commentProductTbPictUrl = null;
        java.lang.String commentProductTbTitle = null;
        com.loopeer.android.apps.marukoya.model.Comment comment = null;
        com.loopeer.android.apps.marukoya.model.Comment.TaobaoProduct commentProduct = null;

        comment = this.comment;
        // Mask 0x3 covers both a new comment and a full refresh. A null comment or a null product
        // leaves the url and title null, so the image and text are cleared instead of keeping
        // values from an earlier comment.
        if ((dirtyFlags & 0x3l) != 0) {




                if (comment != null) {
                    // read comment.product
                    commentProduct = comment.product;
                }


                if (commentProduct != null) {
                    // read comment.product.tbPictUrl
                    commentProductTbPictUrl = commentProduct.tbPictUrl;
                    // read comment.product.tbTitle
                    commentProductTbTitle = commentProduct.tbTitle;
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {
            this.includedLayout0.setComment(comment);
            ImageViewBindingAdapter.setImageUri(this.avatarImage, commentProductTbPictUrl);
            TextViewBindingAdapter.setText(this.titleText, commentProductTbTitle);
        }
        // The listener object never changes, so it is attached only on a full refresh and not on
        // every comment change.
        if ((dirtyFlags & 0x2l) != 0) {
            this.rootLayout.setOnClickListener(mCallback21);
        }
        // Flushes the included binding now, so the row and its nested part show the same comment
        // in the same pass.
        this.includedLayout0.executePendingBindings();
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // comment
        com.loopeer.android.apps.marukoya.model.Comment comment = this.comment;
        // comment != null
        boolean commentJavaLangObjectNull = false;



        commentJavaLangObjectNull = (comment) != (null);
        // A tap made before any comment is set does nothing.
        if (commentJavaLangObjectNull) {



            // The root view's context is whatever context inflated this row.
            comment.openProductComments(getRoot().getContext());
        }
    }
    public static ListItemNotificationCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the root tag written at inflation for this layout; a mismatched or missing tag
        // throws before any cast is tried.
        if (!"layout/list_item_notification_comment_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ListItemNotificationCommentBinding(bindingComponent, view);
    }
    public void setComment(Comment comment) {
        // The field is written before the flag, so the next executeBindings, which reads the field
        // after taking the flags, sees the new comment.
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // Id 8 is the same id that setVariable maps to the comment, so observers of this property
        // are told about the change.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
