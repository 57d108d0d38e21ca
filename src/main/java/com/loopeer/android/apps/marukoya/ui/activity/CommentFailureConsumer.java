/*
 * Rx callback built per CommentActivity whose call forwards each emitted item, cast to Void, to
 * the activity's onDeleteSuccess.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import rx.functions.Action1;

final class CommentFailureConsumer implements Action1 {
    private final CommentActivity activity;

    private CommentFailureConsumer(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    public static Action1 create(CommentActivity commentActivity) {
        return new CommentFailureConsumer(commentActivity);
    }

    @Override
    public void call(Object obj) {
        // Non-Void items throw ClassCastException before the activity is reached.
        this.activity.onDeleteSuccess((Void) obj);
    }
}
