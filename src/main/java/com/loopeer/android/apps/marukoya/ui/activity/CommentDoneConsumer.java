/*
 * Rx callback that forwards each emitted item, cast to Void, to onReplySuccess of the
 * CommentActivity supplied to create.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Action1;

final class CommentDoneConsumer implements Action1 {
    private final CommentActivity activity;

    private CommentDoneConsumer(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    /**
     * Each call returns a new instance, so no instance is shared between activities.
     */
    public static Action1 create(CommentActivity commentActivity) {
        return new CommentDoneConsumer(commentActivity);
    }

    @Override
    public void call(Object obj) {
        this.activity.onReplySuccess((Void) obj);
    }
}
