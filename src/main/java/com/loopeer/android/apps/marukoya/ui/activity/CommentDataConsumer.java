/*
 * Rx callback created per CommentActivity that passes each emitted ApiResponse to the activity's
 * updateTitle.
 */
package com.loopeer.android.apps.marukoya.ui.activity;

import com.ralmebex.data.ApiResponse;

import rx.functions.Action1;

final class CommentDataConsumer implements Action1 {
    private final CommentActivity activity;

    private CommentDataConsumer(CommentActivity commentActivity) {
        this.activity = commentActivity;
    }

    public static Action1 create(CommentActivity commentActivity) {
        return new CommentDataConsumer(commentActivity);
    }

    @Override
    public void call(Object obj) {
        // Items of other types throw ClassCastException; null is passed through unchanged.
        this.activity.updateTitle((ApiResponse) obj);
    }
}
